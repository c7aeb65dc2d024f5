/*
 * Moshi-mapped response body holding the one required cardId string.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardApplyVirtualResponse(
    @Json(name = "cardId") val cardId: String,
)
