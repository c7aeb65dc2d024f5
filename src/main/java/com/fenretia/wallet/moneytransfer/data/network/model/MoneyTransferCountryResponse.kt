/*
 * Holds one country's transfer data read from JSON: isoCode, currency and dialPrefix are required
 * strings, while paymentOptions and deliveryMethods may be null or absent.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoneyTransferCountryResponse(
    @Json(name = "isoCode") val isoCode: String,
    @Json(name = "currency") val currency: String,
    @Json(name = "dialPrefix") val dialPrefix: String,
    @Json(name = "paymentOptions") val paymentOptions: List<String>?,
    @Json(name = "deliveryMethods") val deliveryMethods: List<DeliveryMethodResponse>?
)
