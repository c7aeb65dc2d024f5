/*
 * Holds one province's id and name, read from JSON under those exact keys.
 */
package com.fenretia.wallet.shared.country.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProvinceResponse(@Json(name = "id") val id: String, @Json(name = "name") val name: String)
