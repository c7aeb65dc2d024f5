/*
 * Carries a FAQ search query string and an integer length, serialized under the JSON keys query
 * and length.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqSearchRequest(
    @Json(name = "query") val query: String,
    @Json(name = "length") val length: Int
)
