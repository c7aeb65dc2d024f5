/*
 * Request body holding a card PIN, sent under the JSON key cardPin.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardPinRequest(
    @Json(name = "cardPin") val pin: String,
)
