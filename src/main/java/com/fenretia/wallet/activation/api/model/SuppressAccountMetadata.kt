/*
 * Holds three optional identifiers for a suppressed account: category, content and country. Each
 * may be null.
 */
package com.fenretia.wallet.activation.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuppressAccountMetadata(
	@Json(name = "categoryId")
	val categoryId: String?,
	@Json(name = "contentId")
	val contentId: String?,
	@Json(name = "countryId")
	val countryId: String?,
)
