/*
 * Holds one required key and value string pair, read from the JSON names key and value.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataObjectResponse(
  @Json(name = "key") val key: String,
  @Json(name = "value") val value: String,
)
