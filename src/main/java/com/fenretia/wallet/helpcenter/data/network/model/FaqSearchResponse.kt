/*
 * Holds one FAQ search hit. Title and answer may be null, and the answer arrives under the JSON
 * key answerText.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqSearchResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String?,
    @Json(name = "answerText") val answer: String?,
    @Json(name = "tracking") val tracking: FaqTrackingResponse
)
