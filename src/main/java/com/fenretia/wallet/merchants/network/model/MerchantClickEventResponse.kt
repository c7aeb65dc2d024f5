/*
 * Click event details; action is null when absent from JSON.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantClickEventResponse(
    @Json(name = "action") val action: String?
)
