/*
 * Describes one match with a required type and status code and an optional translation key read as
 * IdDocumentType.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import app.enums2.IdDocumentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Matches(
    @Json(name = "type") val type: String,
    @Json(name = "translationKey") val translationKey: IdDocumentType?,
    @Json(name = "statusCode") val statusCode: String,
)
