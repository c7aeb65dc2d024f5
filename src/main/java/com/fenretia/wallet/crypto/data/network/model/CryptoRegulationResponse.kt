/*
 * Holds one regulation entry read from a JSON object by Moshi; enforced defaults to true when the
 * JSON omits it, while requiredDocuments and documentValueOptions may be null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoRegulationResponse(
    @Json(name = "regulation") val regulation : String,
    @Json(name = "enforced") val enforced : Boolean = true,
    @Json(name = "requiredActions") val requiredActions: List<RequiredActionResponse>,
    @Json(name = "requiredDocuments") val requiredDocuments: List<String>?,
    @Json(name = "documentValueOptions") val documentValueOptions: DocumentsValueOptionsResponse?
)
