/*
 * Models one card payment instrument as exchanged in JSON. Every property has a default, so a
 * payload that lacks keys still builds an object. The generated Moshi adapter reads and writes the
 * properties under the names given in the Json annotations.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's code generator produces CardPaymentInstrumentJsonAdapter.
 * remainingLimits and totalLimits share the RemainingLimits type, and each defaults to a new
 * RemainingLimits() per construction.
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
    @Json(name = "totalLimits")
    val totalLimits: RemainingLimits = RemainingLimits(),
    @Json(name = "bankName")
    val bankName: String = "",
    @Json(name = "cardType")
    val cardType: String = "",
    @Json(name = "nickname")
    val nickname: String? = null,
    @Json(name = "isLastUsed")
    val isLastUsed: Boolean = false
)
