/*
 * Holds item details read from JSON, with an optional name, itemId and type that are each null
 * when their key is absent.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexItemDetailsActionResponse(
    @Json(name = "name") val name: String? = null,
    @Json(name = "itemId") val itemId: String? = null,
    @Json(name = "type") val type: String? = null
)
