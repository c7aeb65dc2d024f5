/*
 * Response model holding five required strings, each bound to a JSON key of the same name.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use the matching generated adapter class.
 */
@JsonClass(generateAdapter = true)
internal data class Au10tixCredentialsResponse(
    @Json(name = "sessionUrl")
    val sessionUrl: String,
    @Json(name = "successUrl")
    val successUrl: String,
    @Json(name = "errorUrl")
    val errorUrl: String,
    @Json(name = "merchantIdScanReference")
    val merchantIdScanReference: String,
    @Json(name = "userReference")
    val userReference: String
)
