/*
 * Holds lists of required documents and actions plus allowed document value options, mapped from
 * three JSON keys; each is null when its key is missing.
 */
package com.fenretia.wallet.crypto.api.model

import app.crypto3.ActionType as RegulatoryAction
import app.crypto3.RequiredDocument as RequiredDocuments
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegulatoryActionsResponse(
    @Json(name = "requiredDocuments")
    val requiredDocuments: List<RequiredDocuments>?,
    @Json(name = "requiredActions")
    val requiredActions: List<RegulatoryAction>?,
    @Json(name = "documentValueOptions")
    val documentValueOptions: DocumentsValueOptions?
)
