package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Codegen pairs this class with RentaNexLearnMoreInfoResponseJsonAdapter; each absent key
 * leaves its field null.
 */
@JsonClass(generateAdapter = true)
data class RentaNexLearnMoreInfoResponse(
    @Json(name = "description")
    val description: String? = null,

    @Json(name = "highlight")
    val highlight: String? = null,

    @Json(name = "url")
    val url: String? = null
)
