/*
 * Declares the presenter calls of an exchange form bound to an ExchangeFormView: currency lists,
 * fees, the two amounts and their focus, loading, and setup from a base currency, trade side and
 * session.
 */
package com.fenretia.wallet.crypto.ui.exchange

import app.crypto.exchange.MeltaRioInfoUiModel
import app.crypto.exchange.CryptoExchangeState
import app.crypto.model.TradeSide
import app.crypto2.PercentThreshold
import app.deposit3.DepositResult
import app.mvp.MvpPresenter
import com.fenretia.wallet.commons.api.model.Currency

interface ExchangeCalculatorContract : MvpPresenter<ExchangeFormView> {

    fun showToCurrencies(toCurrencies: List<Currency>?)

    fun showFromCurrencies(fromCurrencies: List<Currency>?)

    fun showCurrencyFees(currency: Currency?, feesInfo: String?)

    fun updateFeeCurrency(currency: Currency?, feesInfo: String?)

    fun clearFees()

    fun showExchangeResult(result: DepositResult)

    fun resetForm()

    fun setQuoteAmount(value: String)

    fun setBaseAmount(value: String)

    fun setAmountFocus(hasFocus: Boolean)

    fun setQuoteFocus(hasFocus: Boolean)

    /**
     * Receives both the previous and the new enabled state.
     */
    fun setCurrencyEnabled(isOldStateEnabled: Boolean, isEnabled: Boolean)

    fun showMeltaRio(meltaRioInfo: MeltaRioInfoUiModel?)

    fun showFeesText(feesInfo: String?)

    /**
     * quoteCurrencyId and savedState may be null. The base currency, side and session id are
     * required.
     */
    fun setupExchange(
        baseCurrencyId: String,
        quoteCurrencyId: String?,
        exchangeType: TradeSide,
        tradeSessionId: String,
        savedState: CryptoExchangeState?
    )

    fun setPercentButtonType(percentButtonType: PercentThreshold)

    fun showLoading()

    fun hideLoading()
}
