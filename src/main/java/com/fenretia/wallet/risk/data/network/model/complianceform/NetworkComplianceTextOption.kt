/*
 * Moshi model of one text option, made of an id and its text, where both values are required.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkComplianceTextOption(
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String,
)
