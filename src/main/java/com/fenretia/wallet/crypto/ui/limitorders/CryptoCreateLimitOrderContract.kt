/*
 * Declares the presenter calls of a limit order form bound to a LimitOrderFormView: currency lists
 * and options, fees, price, totals, percent choice and opening the trade screen.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import app.crypto.exchange.MeltaRioInfoUiModel
import com.fenretia.wallet.commons.api.model.Currency
import app.crypto2.PercentThreshold
import java.math.BigDecimal
import app.mvp.MvpPresenter
import app.crypto.model.CryptoExchangeOption
import app.crypto.model.TradeSide

interface CryptoCreateLimitOrderContract : MvpPresenter<LimitOrderFormView> {
    fun showToCurrencies(toCurrencies: List<Currency>?)
    fun showFromCurrencies(fromCurrencies: List<Currency>?)
    fun showFeesInfo(feesInfo: String?)
    fun showToCurrencyOptions(currency: Currency?, option: List<CryptoExchangeOption>?, feesInfo: String?)
    fun showFromCurrencyOptions(currency: Currency?, option: List<CryptoExchangeOption>?, feesInfo: String?)
    fun showCurrencyPair(selectedCurrencyId: String?, quoteCurrencyId: String?)
    /**
     * amount and feeAmount are required; unlike most parameters here, they cannot be null.
     */
    fun showOrderTotals(isOldStateEnabled: Boolean, amount: BigDecimal, feeAmount: BigDecimal)
    fun showTradeSession(tradeSessionId: String)
    fun showPrice(value: String)
    fun showMeltaRio(meltaRioInfo: MeltaRioInfoUiModel?)
    fun showPercentSelection(percentType: PercentThreshold)
    fun clearInputs()
    fun openTradeScreen(selectedCurrencyId: String?, exchangeType: TradeSide, tradeSessionId: String)

    /**
     * The price and amount focus callbacks also carry the field's current text, while the fee and
     * rate callbacks report focus alone.
     */
    fun onPriceFocusChanged(value: String, hasFocus: Boolean)
    fun onFeeFocusChanged(hasFocus: Boolean)
    fun onAmountFocusChanged(value: String, hasFocus: Boolean)
    fun onRateFocusChanged(hasFocus: Boolean)
}
