/*
 * Models a verification response: a required VerificationStatus state, nullable BigDecimal used
 * and limit amounts, a currency string and an optional VerificationFeatures list, each mapped to
 * its same-named JSON key.
 */
package com.fenretia.wallet.risk.data.network.model.kyc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import app.risk.status.VerificationStatus

@JsonClass(generateAdapter = true)
data class KycVerificationAndFeaturesResponse(
    @Json(name = "state")
    val state: VerificationStatus,
    @Json(name = "used")
    val used: BigDecimal?,
    @Json(name = "limit")
    val limit: BigDecimal?,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "features")
    val features: List<VerificationFeatures>?
)
