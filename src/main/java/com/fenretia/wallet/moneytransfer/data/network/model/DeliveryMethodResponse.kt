/*
 * Holds two required strings, type and processingTime, plus an optional operatorName and two
 * optional flags, each taken from the JSON key of the same name.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryMethodResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "processingTime")
    val processingTime: String,
    @Json(name = "operatorName")
    val operatorName: String?,
    @Json(name = "underMaintenance")
    val underMaintenance: Boolean?,
    @Json(name = "corridorRestricted")
    val corridorRestricted: Boolean?,
)
