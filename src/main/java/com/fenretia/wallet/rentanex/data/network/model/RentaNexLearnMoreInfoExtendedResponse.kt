/*
 * Holds one decoded response whose title and header are required with no defaults, while main and
 * footer may be absent or null and then default to null.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexLearnMoreInfoExtendedResponse(
    @Json(name = "title") val title: String,
    @Json(name = "header") val header: RentaNexLearnMoreInfoLayoutResponse,
    @Json(name = "main") val main: RentaNexLearnMoreInfoMainResponse? = null,
    @Json(name = "footer") val footer: RentaNexLearnMoreInfoLayoutResponse? = null
)
