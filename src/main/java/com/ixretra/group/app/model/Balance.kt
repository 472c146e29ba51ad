package com.ixretra.group.app.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A user's current balance, sent as a string.
 */
class Balance : Serializable {
    @SerializedName("balance")
    @Expose
    var balance: String? = null
}
