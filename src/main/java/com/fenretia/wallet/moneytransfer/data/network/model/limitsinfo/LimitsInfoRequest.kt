/*
 * JSON model naming a currency and the sender and recipient countries as strings; none has a
 * default, so all three keys are required.
 */
package com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LimitsInfoRequest(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "senderCountry")
    val senderCountry: String,
    @Json(name = "recipientCountry")
    val recipientCountry: String
)
