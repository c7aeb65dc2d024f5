/*
 * Top-level body pairing a list of case items with an integer waitingTime. Neither field is
 * nullable.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCaseResponse(
    @Json(name = "cases")
    val cases: List<MyCaseItemResponse>,
    @Json(name = "waitingTime")
    val waitingTime: Int
)
