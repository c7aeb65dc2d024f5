/*
 * Holds one payment instrument as read from JSON, with each property tied to the JSON key of the
 * same name. The balances arrive as strings, while fxRate arrives as a BigDecimal. Eight
 * properties are required and non-null. ineligibleBalances, fxRate and
 * paymentAmountInInstrumentCurrency may be absent or null.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * With generateAdapter = true, Moshi loads the PaymentInstrumentResponseJsonAdapter class for this
 * type instead of reflecting over its properties.
 */
@JsonClass(generateAdapter = true)
data class PaymentInstrumentResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "availableBalance") val availableBalance: String,
    @Json(name = "balanceCurrency") val balanceCurrency: String,
    @Json(name = "paymentCurrency") val paymentCurrency: String,
    @Json(name = "insufficientBalance") val insufficientBalance: Boolean,
    @Json(name = "insufficientDueToSegregation") val insufficientDueToSegregation: Boolean,
    @Json(name = "totalBalanceAmount") val totalBalanceAmount: String,
    @Json(name = "totalIneligibleBalance") val totalIneligibleBalance: TotalIneligibleBalanceResponse,
    @Json(name = "ineligibleBalances") val ineligibleBalances: List<IneligibleBalanceResponse>?,
    @Json(name = "fxRate") val fxRate: BigDecimal?,
    @Json(name = "paymentAmountInInstrumentCurrency") val paymentAmountInInstrumentCurrency: CurrencyAmountResponse?
)
