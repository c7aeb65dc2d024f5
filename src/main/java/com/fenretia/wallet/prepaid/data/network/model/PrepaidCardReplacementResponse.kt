/*
 * Response model with one required string, cardIdToNavigate, read and written by a generated Moshi
 * adapter.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardReplacementResponse(
    @Json(name = "cardIdToNavigate") val cardIdToNavigate: String,
)
