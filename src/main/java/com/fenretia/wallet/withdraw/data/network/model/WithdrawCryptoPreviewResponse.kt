package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * The preview of a crypto withdrawal: fee, total and currencies as the server computed them.
 */
data class WithdrawCryptoPreviewResponse(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "address")
    val address: String?,
    @Json(name = "fee")
    val fee: String,
    @Json(name = "feeCurrency")
    val feeCurrency: String,
    @Json(name = "total")
    val total: BigDecimal,
    @Json(name = "totalCurrency")
    val totalCurrency: String,
    @Json(name = "network")
    val network: String,
    @Json(name = "minimumAmount")
    val minimumAmount: BigDecimal?,
    @Json(name = "arrivalTime")
    val arrivalTime: ArrivalTime?,
)
