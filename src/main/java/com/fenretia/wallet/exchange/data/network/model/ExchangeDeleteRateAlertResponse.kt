/*
 * Response to deleting a rate alert, holding one required string id.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeDeleteRateAlertResponse(
    @Json(name = "id")
    val id: String,
)
