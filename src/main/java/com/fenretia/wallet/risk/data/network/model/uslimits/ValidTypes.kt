/*
 * Holds one accepted document type. type and translationKey are required, and subtype may be null.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import app.enums2.IdDocumentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidTypes(
    @Json(name = "type") val type: String,
    @Json(name = "subtype") val subtype: String?,
    @Json(name = "translationKey") val translationKey: IdDocumentType,
)
