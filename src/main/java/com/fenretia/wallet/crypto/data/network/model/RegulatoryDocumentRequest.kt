/*
 * Request body pairing a string value with its RequiredDocument type. Both JSON keys are required
 * and must be non-null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.crypto3.RequiredDocument

@JsonClass(generateAdapter = true)
data class RegulatoryDocumentRequest(
    @Json(name = "value")
    val value: String,
    @Json(name = "type")
    val type: RequiredDocument
)
