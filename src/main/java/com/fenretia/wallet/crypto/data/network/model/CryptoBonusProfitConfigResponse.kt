/*
 * Models the profit part of a crypto bonus: amounts and rates as BigDecimal, currencies as string
 * ids, and the days remaining.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * No property has a default, so its adapter needs no mask or reflective constructor.
 */
@JsonClass(generateAdapter = true)
public data class CryptoBonusProfitConfigResponse(
    @Json(name = "remainingDays") val remainingDays: Int,
    @Json(name = "profitAmount") val profitAmount: BigDecimal,
    @Json(name = "profitCurrency") val profitCurrencyId: String,
    @Json(name = "cryptoCurrency") val cryptoCurrencyId: String,
    @Json(name = "profitPercentage") val profitPercentage: BigDecimal,
    @Json(name = "cryptoRateOnGrant") val cryptoRateOnGrant: BigDecimal,
    @Json(name = "grantedWalletAmount") val grantedWalletAmount: BigDecimal,
    @Json(name = "grantedWalletCurrency") val grantedWalletCurrencyId: String,
)
