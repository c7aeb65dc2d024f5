/*
 * Describes one personal info form field: its name and type default to UNKNOWN when the JSON omits
 * them, and its optional pattern, allowed range and value are each null when absent.
 */
package com.fenretia.wallet.prepaid.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.KycField as FieldName
import app.cards3.FormFieldType as FieldType

@JsonClass(generateAdapter = true)
data class PrepaidCardPersonalInfoField(
    @Json(name = "fieldName")
    val fieldName: FieldName = FieldName.UNKNOWN,
    @Json(name = "fieldType")
    val fieldType: FieldType = FieldType.UNKNOWN,

    @Json(name = "pattern")
    val pattern: String? = null,
    @Json(name = "range")
    val range: List<String>? = null,
    @Json(name = "value")
    val value: String? = null
)
