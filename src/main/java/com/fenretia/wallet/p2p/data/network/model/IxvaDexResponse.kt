/*
 * Wraps the list stored under the JSON key "requests", which stays null when that key is absent.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxvaDexResponse(
    @Json(name = "requests")
    val ixvaDexItems: List<IxvaDexItem>? = null,
)
