package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Plain status answer of the team and password calls; response carries the server's message.
 */
class ResponseJoinTeam {
    @SerializedName("response")
    @Expose
    var response: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null
}
