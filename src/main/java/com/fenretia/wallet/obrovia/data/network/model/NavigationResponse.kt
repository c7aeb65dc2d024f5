/*
 * Navigation entry parsed from JSON: name and localizationKey are required; metadata and target
 * may be null or absent.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationResponse(
    @Json(name = "name") val name: String,
    @Json(name = "localizationKey") val localizationKey: String,
    @Json(name = "metadata") val metadata: List<MetadataObjectResponse>?,
    @Json(name = "target") val target: String?
)
