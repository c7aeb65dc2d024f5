/*
 * Holds an action's item id and type, each null when the JSON omits it.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexActionDetailsResponse(
    @Json(name = "itemId")
    val itemId: String? = null,
    @Json(name = "type")
    val type: String? = null,
)
