package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The currency field is required. A missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class DeleteCryptoFavouriteRequest(
    @Json(name = "currency") val currency: String
)
