package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of one entry in an earnings range: the ad involved and when the entry was created.
 */
class RangeDetail {
    @SerializedName("ad_details")
    @Expose
    var adDetails: AdDetails? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

}
