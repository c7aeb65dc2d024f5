/*
 * Holds a form read from JSON: title, fieldsets, fieldsPerPage and regulation are non-null with no
 * defaults, while disclaimers, values and repeatAfter may be null; only the fieldsets key differs
 * in spelling from its property.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "disclaimers")
    val disclaimers: Disclaimers?,
    @Json(name = "fieldsets")
    val fieldSets: List<FieldSet>,
    @Json(name = "fieldsPerPage")
    val fieldsPerPage: Int,
    @Json(name = "regulation")
    val regulation: String,
    @Json(name = "values")
    val values: List<Value>?,
    @Json(name = "repeatAfter")
    val repeatAfter: RepeatAfter?
)
