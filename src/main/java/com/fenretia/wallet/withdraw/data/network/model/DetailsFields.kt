/*
 * Holds one field description decoded by Moshi through a generated adapter; valueChoice and
 * valuePattern may be absent and default to null, while the other four keys are required.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import withdrawcommon.FieldType

@JsonClass(generateAdapter = true)
data class DetailsFields(
    @Json(name = "field") val field: String,
    @Json(name = "type") val type: FieldType,
    @Json(name = "valueChoice") val valueChoice: List<Value>? = null,
    @Json(name = "valuePattern") val valuePattern: String? = null,
    @Json(name = "translationKey") val translationKey: String,
    @Json(name = "defaultTranslation") val defaultTranslation: String
)
