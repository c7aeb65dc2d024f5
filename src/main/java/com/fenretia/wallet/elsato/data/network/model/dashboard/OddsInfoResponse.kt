/*
 * Pairs optional bookie details with odds metadata read from JSON key odds; both may be absent.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OddsInfoResponse(
    @Json(name = "bookie") val bookie: BookieResponse?,
    @Json(name = "odds") val metadata: OddsMetadataResponse?
)
