package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson envelope of the sign-in response: a numeric status plus the Data payload.
 */
class ResponseSignin {
    @SerializedName("data")
    @Expose
    var data: Data? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

}
