/*
 * Response carrying one required status, typed as FeatureState under the local alias
 * RapidAccountValidityStatus.
 */
package com.fenretia.wallet.deposit.api.network.model

import app.feature.state.FeatureState as RapidAccountValidityStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckRapidBankValidityResponse(
    @Json(name = "status") val status: RapidAccountValidityStatus,
)
