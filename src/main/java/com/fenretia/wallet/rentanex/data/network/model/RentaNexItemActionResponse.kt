/*
 * Holds an item action read from JSON, with an optional name and itemId that are both null when
 * their key is absent.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexItemActionResponse(
    @Json(name = "name") val name: String? = null,
    @Json(name = "itemId") val itemId: String? = null
)
