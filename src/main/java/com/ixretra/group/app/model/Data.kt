package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of the sign-in payload: the access token with its type and expiry as strings, an FCM
 * update flag and the user's details, each null when the JSON omits it.
 */
class Data {
    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null

    @SerializedName("expires_at")
    @Expose
    var expiresAt: String? = null

    @SerializedName("fcm_updated")
    @Expose
    var fcmUpdated: Boolean? = null

    @SerializedName("token_type")
    @Expose
    var tokenType: String? = null

    @SerializedName("user_details")
    @Expose
    var userDetails: UserDetails? = null

}
