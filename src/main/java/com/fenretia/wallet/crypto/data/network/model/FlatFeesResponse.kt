/*
 * Wraps the fee ranges found under the JSON key ranges; an absent key yields an empty list.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlatFeesResponse(
    @Json(name = "ranges")
    val feeRanges: List<FlatFeeDetails> = listOf()
)
