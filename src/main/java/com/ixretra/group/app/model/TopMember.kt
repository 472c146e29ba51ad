/*
 * Gson model of a top member: sales as a string, plus that member's user details.
 */
package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TopMember {
    @SerializedName("sales")
    @Expose
    var sales: String? = null

    @SerializedName("user_details")
    @Expose
    var userDetails: UserDetails? = null

}
