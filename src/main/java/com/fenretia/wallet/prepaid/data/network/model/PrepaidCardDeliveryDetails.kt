/*
 * A Moshi-serialised delivery record for a prepaid card; deliveryDays must be supplied, while the
 * other three fields fall back to their defaults when absent.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.DeliveryType

@JsonClass(generateAdapter = true)
data class PrepaidCardDeliveryDetails(
    @Json(name = "deliveryType")
    val deliveryType: DeliveryType = DeliveryType.UNKNOWN,
    @Json(name = "deliveryDays")
    val deliveryDays: Int,
    @Json(name = "trackingUrl")
    val trackingUrl: String? = null,
    @Json(name = "phone")
    val phone: String? = null
)
