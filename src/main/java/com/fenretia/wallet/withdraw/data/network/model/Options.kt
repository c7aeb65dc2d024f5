/*
 * Holds one withdrawal option: a required id and instrument list, plus a kycRequirement that may
 * be null.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Options(
    @Json(name = "id")
    val id: String,
    @Json(name = "instruments")
    val instruments: List<WithdrawFundsInstrumentResponse>,
    @Json(name = "kycRequirement")
    val kycRequirement: String?
)
