/*
 * Gson model of one ad's details, mapping snake_case JSON keys such as ad_id and shorten_url to
 * Kotlin properties. Every field is a nullable val defaulting to null, so a key absent from the
 * JSON stays null.
 */
package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdDetails {
    @SerializedName("ad_id")
    @Expose
    val adId: Int? = null

    @SerializedName("cpa")
    @Expose
    val cpa: String? = null

    @SerializedName("created_at")
    @Expose
    val createdAt: String? = null

    @SerializedName("description")
    @Expose
    val description: String? = null

    @SerializedName("link")
    @Expose
    val link: String? = null

    @SerializedName("name")
    @Expose
    val name: String? = null

    @SerializedName("shorten_url")
    @Expose
    val shortenUrl: String? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

    @SerializedName("updated_at")
    @Expose
    val updatedAt: String? = null

    @SerializedName("user_id")
    @Expose
    val userId: Int? = null

}
