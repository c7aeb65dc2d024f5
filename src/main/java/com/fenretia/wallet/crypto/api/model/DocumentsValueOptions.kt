/*
 * Carries the allowed ID document types from JSON key ID_DOC_TYPE; null when absent.
 */
package com.fenretia.wallet.crypto.api.model

import app.crypto3.IdDocType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentsValueOptions(
    @Json(name = "ID_DOC_TYPE")
    val idDocTypes: List<IdDocType>?
)
