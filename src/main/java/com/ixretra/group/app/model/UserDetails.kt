package com.ixretra.group.app.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A user as the server sends it. Serializable, since a Team carries its owner and members in an
 * Intent.
 */
class UserDetails : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("birth_date")
    @Expose
    var birthDate: String? = null

    @SerializedName("user_image")
    @Expose
    var userImage: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("balance")
    @Expose
    var balance: Balance? = null
}
