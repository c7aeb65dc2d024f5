/*
 * A JSON-mapped delivery choice for a prepaid card; deliveryDate and phoneNumber are required,
 * while type, company, feeType and trackingUrl take their defaults when missing from the input.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.DeliveryType
import app.cards3.FeeType
import app.cards3.ShippingCarrier

@JsonClass(generateAdapter = true)
data class PrepaidCardDeliveryOption(
    @Json(name = "type")
    val type: DeliveryType = DeliveryType.UNKNOWN,
    @Json(name = "deliveryDate")
    val deliveryDate: String,
    @Json(name = "phoneNumber")
    val phoneNumber: String,
    @Json(name = "company")
    val company: ShippingCarrier = ShippingCarrier.UNKNOWN,
    @Json(name = "feeType")
    val feeType: FeeType = FeeType.UNKNOWN,
    @Json(name = "trackingUrl")
    val trackingUrl: String? = null
)
