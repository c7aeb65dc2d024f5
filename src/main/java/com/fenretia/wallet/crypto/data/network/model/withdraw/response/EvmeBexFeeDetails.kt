/*
 * Fee breakdown: a required total plus a required list of individual WithdrawFee entries.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvmeBexFeeDetails(

    @Json(name = "totalFees")
    val totalFees : EvmeBexTotalAmount,

    @Json(name = "fees")
    val fees : List<WithdrawFee>
)
