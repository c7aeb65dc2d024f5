/*
 * Holds one required key and value string pair, serialized under the JSON names key and value.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormFieldObjectRequest(
  @Json(name = "key") val key: String,
  @Json(name = "value") val value: String,
)
