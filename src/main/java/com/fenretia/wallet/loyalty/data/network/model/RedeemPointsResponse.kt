/*
 * Result of a redemption: new balance and deducted points as decimals, a numeric transaction id,
 * voucher details and a status string, all nullable so any may be absent.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RedeemPointsResponse(
    @Json(name = "updatedPointsBalance") val updatedPointsBalance: BigDecimal?,
    @Json(name = "pointsDeducted") val pointsDeducted: BigDecimal?,
    @Json(name = "transactionId") val transactionId: Long?,
    @Json(name = "voucherCode") val voucherCode: String?,
    @Json(name = "voucherCodeExpiryDate") val voucherCodeExpiryDate: String?,
    @Json(name = "redeemStatus") val redeemStatus: String?,
)
