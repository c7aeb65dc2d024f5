/*
 * Holds polling settings in which both the interval and the enabled flag may be absent.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollingConfigResponse(
    @Json(name = "oddsInterval") val oddsInterval: Int?,
    @Json(name = "enabled") val enabled: Boolean?
)
