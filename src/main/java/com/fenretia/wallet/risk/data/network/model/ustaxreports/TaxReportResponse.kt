/*
 * One tax report entry as the server sends it: a string key and a string year.
 */
package com.fenretia.wallet.risk.data.network.model.ustaxreports

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxReportResponse(
    @Json(name = "key")
    val key: String,
    @Json(name = "year")
    val year: String
)
