package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One ad of the ad list, with its images and the signed-in user's referral link for it.
 */
class Datum {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("ad_images")
    @Expose
    var adImages: List<AdImage>? = null

    @SerializedName("referral_link")
    @Expose
    var referralLink: String? = null
}
