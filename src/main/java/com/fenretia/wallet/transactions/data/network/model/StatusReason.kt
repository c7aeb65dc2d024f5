/*
 * Explains a payment's status; the JSON key translationKey fills the property type, which defaults
 * to PaymentStatus.UNKNOWN when that key is absent.
 */
package com.fenretia.wallet.transactions.data.network.model

import app.model6.PaymentStatus
import app.model6.ValueType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusReason(
    @Json(name = "translationKey") val type: PaymentStatus = PaymentStatus.UNKNOWN,
    @Json(name = "detailsType") val detailsType: ValueType?,
    @Json(name = "details") val details: String?
)
