/*
 * Describes one personal-info form field. Every property has a default, so an object missing any
 * key still decodes: both enum-typed values fall back to UNKNOWN and the rest fall back to null.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.FormFieldType
import app.cards3.KycField
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PrepaidCardPersonalInfoField(
    @Json(name = "fieldName")
    val fieldName: KycField = KycField.UNKNOWN,
    @Json(name = "fieldType")
    val fieldType: FormFieldType = FormFieldType.UNKNOWN,
    @Json(name = "pattern")
    val pattern: String? = null,
    @Json(name = "range")
    val range: List<String>? = null,
    @Json(name = "value")
    val value: String? = null,
)
