/*
 * Describes one withdraw form field for JSON. The name, type and translation texts are required,
 * while valueChoice, valuePattern and value may be absent and then default to null.
 */
package com.fenretia.wallet.withdraw.data.network.model

import withdrawcommon.FieldType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawField(
        @Json(name = "field")
        val field: String,
        @Json(name = "type")
        val type: FieldType,
        @Json(name = "valueChoice")
        val valueChoice: List<Value>? = null,
        @Json(name = "valuePattern")
        val valuePattern: String? = null,
        @Json(name = "translationKey")
        val translationKey: String,
        @Json(name = "defaultTranslation")
        val defaultTranslation: String,
        @Json(name = "value")
        val value: String? = null
)
