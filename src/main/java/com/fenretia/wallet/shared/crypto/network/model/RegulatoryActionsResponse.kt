/*
 * Groups three optional parts of a regulatory-actions reply: required documents, required actions
 * and document value options, each null when absent or JSON null.
 */
package com.fenretia.wallet.shared.crypto.network.model

import b40.RegulatoryAction
import c40.RequiredDocument
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegulatoryActionsResponse(
    @Json(name = "requiredDocuments") val requiredDocuments: List<RequiredDocument>?,
    @Json(name = "requiredActions") val requiredActions: List<RegulatoryAction>?,
    @Json(name = "documentValueOptions") val documentValueOptions: DocumentsValueOptions?
)
