/*
 * Request body for a transfer summary, serialised by a Moshi-generated adapter under the listed
 * JSON keys. The corridor fields, the delivery and payment option types, and bonusIncluded are
 * required. The operator name, both amounts and the timestamp default to null. direction,
 * senderAmount and recipientAmount are var, so they can be changed after construction.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SummaryRequest(
    @Json(name = "direction") var direction: String,
    @Json(name = "senderCurrency") val senderCurrency: String,
    @Json(name = "senderCountry") val senderCountry: String,
    @Json(name = "recipientCurrency") val recipientCurrency: String,
    @Json(name = "recipientCountry") val recipientCountry: String,
    @Json(name = "deliveryMethodType") val deliveryMethodType: String,
    @Json(name = "remittanceOperatorName") val remittanceOperatorName: String? = null,
    @Json(name = "paymentOptionType") val paymentOptionType: String,
    @Json(name = "senderAmount") var senderAmount: BigDecimal? = null,
    @Json(name = "recipientAmount") var recipientAmount: BigDecimal? = null,
    @Json(name = "bonusIncluded") val bonusIncluded: Boolean,
    @Json(name = "timestamp") val timestamp: String? = null
)
