/*
 * Gson target for the top members answer: a status code, a message and the member list, each null
 * when absent.
 */
package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response of userops/users/topten.
 */
class ResponseTopMember {
    @SerializedName("data")
    @Expose
    var data: List<TopMember>? = null

    @SerializedName("response")
    @Expose
    var response: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null
}
