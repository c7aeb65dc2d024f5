/*
 * Describes the checks for one address field: length bounds, a pattern with description lines and
 * a required flag. When fieldName, isRequired or patternDescription is absent, it falls back to a
 * default.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.AddressField
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressValidation(
    @Json(name = "fieldName")
    val fieldName: AddressField = AddressField.UNKNOWN,
    @Json(name = "minLength")
    val minLength: Int,
    @Json(name = "maxLength")
    val maxLength: Int,
    @Json(name = "pattern")
    val pattern: String,
    @Json(name = "isRequired")
    val isRequired: Boolean = false,
    @Json(name = "patternDescription")
    val patternDescription: List<String>? = null
)
