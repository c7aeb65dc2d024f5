package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.AddressField
import app.cards3.FormFieldType

/**
 * Data entity for address field item for prepaid card.
 */
@JsonClass(generateAdapter = true)
data class PrepaidCardAddressFieldItem(
    @Json(name = "fieldName")
    val fieldName: AddressField = AddressField.UNKNOWN,
    @Json(name = "value")
    val value: String? = null,
    @Json(name = "isEnabled")
    val isEnabled: Boolean = false,
    @Json(name = "minLength")
    val minLength: Int,
    @Json(name = "maxLength")
    val maxLength: Int,
    @Json(name = "pattern")
    val pattern: String? = null,
    @Json(name = "isRequired")
    val isRequired: Boolean = false,
    @Json(name = "fieldType")
    val fieldType: FormFieldType = FormFieldType.UNKNOWN,
    @Json(name = "range")
    val range: List<String>? = null
)
