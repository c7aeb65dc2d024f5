/*
 * Holds three string values that map to the JSON keys PaReq, MD and TermUrl.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Parameters(
    @Json(name = "PaReq") val paReq: String,
    @Json(name = "MD") val md: String,
    @Json(name = "TermUrl") val termUrl: String
)
