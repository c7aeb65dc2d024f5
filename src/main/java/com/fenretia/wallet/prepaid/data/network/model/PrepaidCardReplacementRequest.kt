package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The request for card replacement
 */
@JsonClass(generateAdapter = true)
data class PrepaidCardReplacementRequest(
    @Json(name = "deliveryAddress") val deliveryAddress: DeliveryAddress,
    @Json(name = "phoneNumber") val phoneNumber: String? = null
)
