/*
 * Gson target for the balance answer: a status code and one Earning, null when absent.
 */
package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response of userops/balance.
 */
class ResponseEarning {
    @SerializedName("data")
    @Expose
    var data: Earning? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null
}
