/*
 * Holds three required strings returned by the multi-document KYC call; its adapter rejects the
 * response if any of them is missing or null.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KycMultidocResponse(
    @Json(name = "merchantIdScanReference")
    val merchantIdScanReference: String,

    @Json(name = "callbackUrl")
    val callbackUrl: String,

    @Json(name = "country")
    val country: String,
)
