/*
 * Holds optional minimum and maximum amounts and two verification flags read from JSON; every
 * property defaults to null, so an empty JSON object yields an instance whose properties are all
 * null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AccountLimitsResponse(
    @Json(name = "minAmount") val minAmount: InstrumentAmountResponse? = null,
    @Json(name = "maxAmount") val maxAmount: InstrumentAmountResponse? = null,
    @Json(name = "isAccountVerified") val isAccountVerified: Boolean? = null,
    @Json(name = "requiresUsKycVerification") val requiresUsKycVerification: Boolean? = null
)
