/*
 * JSON request body holding a single currency string.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCryptoFavouriteRequest(
    @Json(name = "currency") val currency: String,
)
