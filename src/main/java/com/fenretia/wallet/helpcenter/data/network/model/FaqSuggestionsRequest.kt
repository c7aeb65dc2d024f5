/*
 * Carries the single query string, sent as a one-key JSON object.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqSuggestionsRequest(@Json(name = "query") val query: String)
