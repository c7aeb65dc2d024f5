/*
 * Holds one validation entry: a required ValidationRule type plus optional value, name and label
 * strings, each stored under the JSON key of the same name.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model4.ValidationRule

@JsonClass(generateAdapter = true)
data class Validation(
    @Json(name = "type") val type: ValidationRule,
    @Json(name = "value") val value: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "label") val label: String?
)
