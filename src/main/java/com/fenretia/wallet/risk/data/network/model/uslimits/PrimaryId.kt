/*
 * Holds a primary ID entry: two required strings and an optional document type.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums2.IdDocumentType

/**
 * The generateAdapter flag pairs this class with PrimaryIdJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class PrimaryId(
    @Json(name = "type") val type: String,
    @Json(name = "translationKey") val translationKey: IdDocumentType?,
    @Json(name = "statusCode") val statusCode: String
)
