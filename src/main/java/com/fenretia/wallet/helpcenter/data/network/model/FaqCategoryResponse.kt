/*
 * Describes one FAQ category as a tree: each category holds its own list of child categories,
 * which may be empty.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqCategoryResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "children") val children: List<FaqCategoryResponse>
)
