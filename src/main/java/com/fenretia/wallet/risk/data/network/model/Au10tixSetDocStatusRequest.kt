/*
 * Request body carrying one required string under the JSON key merchantIdScanReference.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Au10tixSetDocStatusRequest(
    @Json(name = "merchantIdScanReference")
    val merchantIdScanReference: String
)
