/*
 * Holds one perk from the network: a title key and an optional, possibly null list of parameters.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerkResponse(
    @Json(name = "title") val titleKey: String,
    @Json(name = "values") val parameters: List<ParameterResponse>? = emptyList(),
)
