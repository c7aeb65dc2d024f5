/*
 * Holds an arrival time read by Moshi's generated adapter; both the integer time and the
 * granularity string are required.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArrivalTime(
    @Json(name = "time")
    val time: Int,
    @Json(name = "granularity")
    val granularity: String
)
