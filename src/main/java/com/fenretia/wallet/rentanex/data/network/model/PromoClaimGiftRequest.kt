/*
 * Two required string fields, language and countryId, read from and written to JSON under those
 * same keys.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoClaimGiftRequest(

    @Json(name = "language") val language: String,

    @Json(name = "countryId") val countryId: String,

)
