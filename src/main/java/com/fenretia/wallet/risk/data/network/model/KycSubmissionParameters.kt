/*
 * Holds the status and two scan references of a KYC submission. All three are optional, so a
 * payload that has none of them still parses.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KycSubmissionParameters(
    @Json(name = "statusCode")
    val statusCode: String?,

    @Json(name = "merchantIdScanReference")
    val merchantIdScanReference: String?,

    @Json(name = "ixrerexIdScanReference")
    val ixrerexIdScanReference: String?,
)
