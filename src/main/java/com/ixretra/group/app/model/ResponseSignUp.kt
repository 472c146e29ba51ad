package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response of userops/signup: the new user and its access token.
 */
class ResponseSignUp {
    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null

    @SerializedName("user_details")
    @Expose
    var userDetails: UserDetails? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null
}
