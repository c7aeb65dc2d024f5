/*
 * Models one card payment instrument for Moshi JSON; each property maps to the key in its @Json
 * annotation, with cardHolder reading the lower-case key "cardholder".
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.p2p.data.network.model.RemainingLimits

/**
 * Every property has a default, so a JSON object missing any key still builds an instance with
 * empty strings, zero, false or an empty RemainingLimits.
 */
@JsonClass(generateAdapter = true)
data class CardPaymentInstrument(

    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "type")
    val type: String = "",

    @Json(name = "brand")
    val brand: String = "",

    @Json(name = "num")
    val num: String = "",

    @Json(name = "cardholder")
    val cardHolder: String = "",

    @Json(name = "status")
    val status: String = "",

    @Json(name = "expiry")
    val expiry: String = "",

    @Json(name = "primary")
    val primary: Boolean = false,

    @Json(name = "supportedPurpose")
    val supportedPurpose: String = "",

    @Json(name = "bin")
    val bin: String = "",

    @Json(name = "remainingLimits")
    val remainingLimits: RemainingLimits = RemainingLimits(),

    @Json(name = "bankName")
    val bankName: String = "",

    @Json(name = "cardType")
    val cardType: String = "",

    @Json(name = "isLastUsed")
    val isLastUsed: Boolean = false
)
