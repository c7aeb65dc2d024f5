/*
 * Declares the calls a presenter for alert creation must offer, typed to a CryptoAlertSetupView
 * through MvpPresenter. It takes currency lists, the entered amount, a price, the chosen base and
 * quote currencies, and a trade session id.
 */
package com.fenretia.wallet.crypto.ui.alerts

import app.crypto.model.CryptoExchangeOption
import app.mvp.MvpPresenter
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

interface CryptoCreateAlertContract : MvpPresenter<CryptoAlertSetupView> {
    fun showBaseCurrencies(baseCurrencies: List<Currency>?)
    fun showQuoteCurrencies(quoteCurrencies: List<Currency>?)
    fun onAmountChanged(amount: String?)
    fun showPrice(baseCurrency: String?, quoteCurrency: String?, priceAmount: BigDecimal)
    /**
     * Only tradeSessionId is non-null. The ids, entered price and rate may all be absent.
     */
    fun showAlertSummary(baseCurrencyId: String?, quoteCurrencyId: String?, enteredPrice: String?, cryptoExchangeRate: BigDecimal?, tradeSessionId: String)
    fun showSelectedBaseCurrency(selectedBaseCurrency: Currency?, cryptoExchangeOptions: List<CryptoExchangeOption>?)
    fun showSelectedQuoteCurrency(selectedQuoteCurrency: Currency?, baseCurrency: Currency?)
    fun openTradeScreen(selectedCurrencyId: String?, tradeSessionId: String)
    fun clearForm()
}
