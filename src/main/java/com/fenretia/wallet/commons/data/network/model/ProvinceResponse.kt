/*
 * Holds a province's id and name from JSON; both are required and have no defaults.
 */
package com.fenretia.wallet.commons.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProvinceResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String
)
