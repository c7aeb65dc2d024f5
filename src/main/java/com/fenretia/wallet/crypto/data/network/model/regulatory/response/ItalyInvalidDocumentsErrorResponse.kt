/*
 * Error payload listing per-document validation results under the JSON key "documents".
 */
package com.fenretia.wallet.crypto.data.network.model.regulatory.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItalyInvalidDocumentsErrorResponse(
    @Json(name = "documents") val documents: List<ValidateDocumentResponse>
)
