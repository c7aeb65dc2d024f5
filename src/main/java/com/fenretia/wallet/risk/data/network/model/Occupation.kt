/*
 * Holds an id and a name, both non-null, mapped from JSON keys of the same names.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Occupation(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String
)
