/*
 * Wraps an optional list of CategoryResponse entries read from the categories key.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsDecoratedResponse(
    @Json(name = "categories") val categories: List<CategoryResponse>? = null
)
