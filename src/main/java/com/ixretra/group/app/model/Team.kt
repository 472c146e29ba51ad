package com.ixretra.group.app.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A team with its owner and memberships; passed to TeamDetailActivity as a Serializable extra.
 */
class Team : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("owner")
    @Expose
    var teamOwner: UserDetails = UserDetails()

    @SerializedName("members")
    @Expose
    var teamMembersList: MutableList<TeamMember> = ArrayList()
}
