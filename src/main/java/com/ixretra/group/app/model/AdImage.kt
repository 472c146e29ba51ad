package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of one ad image, tying an image link and name to its ad through ad_id; every field is
 * nullable.
 */
class AdImage {
    @SerializedName("ad_id")
    @Expose
    var adId: Int? = null

    @SerializedName("image_link")
    @Expose
    var imageLink: String? = null

    @SerializedName("image_name")
    @Expose
    var imageName: String? = null
}
