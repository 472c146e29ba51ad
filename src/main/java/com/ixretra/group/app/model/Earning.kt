package com.ixretra.group.app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of an earnings report: the overall balance and visitor and payout counts, plus a
 * balance and per-ad detail list for the range from filter_from to filter_to. The list and each of
 * its entries may be null.
 */
class Earning {
    @SerializedName("balance")
    @Expose
    val balance: Double? = null

    @SerializedName("filter_from")
    @Expose
    val filterFrom: String? = null

    @SerializedName("filter_to")
    @Expose
    val filterTo: String? = null

    @SerializedName("payouts")
    @Expose
    val payouts: Int? = null

    @SerializedName("range_balance")
    @Expose
    val rangeBalance: Double? = null

    @SerializedName("range_details")
    @Expose
    val rangeDetails: List<RangeDetail?>? = null

    @SerializedName("visitors")
    @Expose
    val visitors: Int? = null

}
