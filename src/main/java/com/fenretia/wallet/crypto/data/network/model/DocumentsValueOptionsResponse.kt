/*
 * Holds the ID_DOC_TYPE string list, which may be null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentsValueOptionsResponse(
    @Json(name = "ID_DOC_TYPE") val idDocTypes: List<String>?
)
