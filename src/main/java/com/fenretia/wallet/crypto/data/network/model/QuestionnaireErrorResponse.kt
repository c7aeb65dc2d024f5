/*
 * Holds the required fieldErrors list parsed from an error reply's JSON.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionnaireErrorResponse(
    @param:Json(name = "fieldErrors")
    val fieldErrors: List<FieldError>,
)
