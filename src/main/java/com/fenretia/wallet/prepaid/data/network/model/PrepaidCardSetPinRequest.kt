/*
 * Request body carrying the card PIN as one required JSON string.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardSetPinRequest(
    @Json(name = "cardPin") val cardPin: String,
)
