package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "get rate alert" response.
 *
 */
@JsonClass(generateAdapter = true)
data class GetRalviLorResponse(
    /**
     * Target rate alerts
     */
    @Json(name = "targetRates") val targetRates: List<RateAlertResponse>,
    /**
     * Daily alerts
     */
    @Json(name = "dailyRates") val dailyRates: List<RateAlertResponse>,
)
