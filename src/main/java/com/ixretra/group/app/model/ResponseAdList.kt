/*
 * Gson target for the ad list answer: a status code and the ads, null when absent.
 */
package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response of ad/all.
 */
class ResponseAdList {
    @SerializedName("data")
    @Expose
    var data: List<Datum>? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null
}
