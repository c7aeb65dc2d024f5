/*
 * Holds an optional list of IdDocType values read from the ID_DOC_TYPE JSON key.
 */
package com.fenretia.wallet.shared.crypto.network.model

import app.crypto3.IdDocType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentsValueOptions(@Json(name = "ID_DOC_TYPE") val idDocTypes: List<IdDocType>?)
