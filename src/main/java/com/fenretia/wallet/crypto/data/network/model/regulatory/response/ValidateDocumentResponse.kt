/*
 * One validation outcome: a RequiredDocument kind paired with whether that document passed.
 */
package com.fenretia.wallet.crypto.data.network.model.regulatory.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.crypto3.RequiredDocument

@JsonClass(generateAdapter = true)
data class ValidateDocumentResponse(
    @Json(name = "type") val type: RequiredDocument,
    @Json(name = "isValid") val isValid: Boolean
)
