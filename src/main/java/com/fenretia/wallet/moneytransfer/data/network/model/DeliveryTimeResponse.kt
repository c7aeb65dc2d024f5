/*
 * Describes a delivery time from the network: a required type string plus optional upper and lower
 * bounds, either of which may be null.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryTimeResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "upperBound")
    val upperBound: DeliveryBoundResponse?,
    @Json(name = "lowerBound")
    val lowerBound: DeliveryBoundResponse?
)
