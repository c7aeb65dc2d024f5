/*
 * Holds a required key and type plus an optional list of metadata entries read from JSON.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetDefinitionResponse(
    @Json(name = "key") val key: String,
    @Json(name = "type") val type: String,
    @Json(name = "metadata") val metadata: List<MetadataObjectResponse>?
)
