/*
 * Holds a regex pattern and its message as required strings under JSON keys of the same names.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldValidationResponse(
  @Json(name ="regexPattern") val regexPattern: String,
  @Json(name ="regexMessage") val regexMessage: String
)
