/*
 * Carries an exchange quote: source and target currencies and amounts, a fee, two BigDecimal rates
 * and an optional VIP flag.
 */
package com.fenretia.wallet.crypto.data.network.model

import android.os.Parcelable
import com.fenretia.wallet.commons.api.model.Currency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
@JsonClass(generateAdapter = true)
data class ExchangePreviewResponse(
    @Json(name = "fromCurrency")
    val fromCurrency: Currency,
    @Json(name = "fromAmount")
    val fromAmount: BigDecimal,
    @Json(name = "toCurrency")
    val toCurrency: Currency,
    @Json(name = "toAmount")
    val toAmount: BigDecimal,
    @Json(name = "fee")
    val fee: BigDecimal,
    @Json(name = "cryptoFxRate")
    val cryptoFxRate: BigDecimal,
    @Json(name = "cryptoToCustomerFxRate")
    val cryptoToCustomerFxRate: BigDecimal,
    @Json(name = "showVipStatus")
    val showVipStatus: Boolean?
) : Parcelable
