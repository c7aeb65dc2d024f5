/*
 * Groups the fields of one category together with optional disclaimers. The list of fields is
 * required and must be non-null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldSet(
    @Json(name = "category")
    val category: String,
    @Json(name = "disclaimers")
    val disclaimers: Disclaimers?,
    @Json(name = "fields")
    val fields: List<Field>
)
