/*
 * Declares the Email entry held in a customer's emails list, with each property mapped to the same
 * JSON key under both Gson and Moshi annotations.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so Moshi's generated adapter can build an Email when any key is
 * absent.
 */
@JsonClass(generateAdapter = true)
data class Email(
    @SerializedName("id")
    @Json(name = "id")
    val id: Long = 0,

    @SerializedName("email")
    @Json(name = "email")
    val email: String? = null,

    @SerializedName("disabled")
    @Json(name = "disabled")
    val disabled: Boolean = false,

    @SerializedName("primary")
    @Json(name = "primary")
    val isPrimary: Boolean = false,

    @SerializedName("quickCheckout")
    @Json(name = "quickCheckout")
    val quickCheckout: Boolean = false
)
