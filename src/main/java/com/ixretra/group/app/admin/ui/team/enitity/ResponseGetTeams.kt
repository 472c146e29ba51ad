/*
 * Gson maps the reply's data, response and status keys onto these fields, and data starts as an
 * empty list until a reply fills it.
 */
package com.ixretra.group.app.admin.ui.team.enitity

import com.ixretra.group.app.model.Team
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseGetTeams {
    @Expose
    @SerializedName("data")
    var data: List<Team> = mutableListOf()
    @Expose
    @SerializedName("response")
    var response: String? = null
    @Expose
    @SerializedName("status")
    var status: Int? = null
}
