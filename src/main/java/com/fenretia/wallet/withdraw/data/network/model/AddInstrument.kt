/*
 * Holds the fields of one JSON object, which the generated AddInstrumentJsonAdapter parses;
 * daysForProcessing and processingTimeGroups fall back to null and an empty list when their keys
 * are absent.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddInstrument(
    @Json(name = "supportedBrands") val supportedBrands: List<String>?,
    @Json(name = "processingTime") val processingTime: String,
    @Json(name = "daysForProcessing") val daysForProcessing: Int? = null,
    @Json(name = "kycRequirement") val kycRequirement: String,
    @Json(name = "processingTimeGroups") val processingTimeGroups: List<ProcessingTimeGroupResponse> = emptyList(),
)
