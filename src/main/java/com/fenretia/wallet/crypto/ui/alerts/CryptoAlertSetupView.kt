/*
 * Declares the contract a crypto price-alert setup screen fulfils for its presenter: it receives
 * base and quote currency choices, the chosen quote's rate scale and hint, entered and formatted
 * prices, exchange options, and whether saving succeeded. It also inherits progress and error
 * display from ProgressErrorView.
 */
package com.fenretia.wallet.crypto.ui.alerts

import app.auth3.ProgressErrorView
import app.crypto.model.CryptoExchangeOption
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

interface CryptoAlertSetupView : ProgressErrorView {
    fun hidePriceInput()
    fun setBaseCurrency(selectedBaseCurrency: Currency)
    fun showBaseChoices(baseCurrencies: List<Currency>)
    fun showBaseCurrencies(baseCurrencies: List<Currency>)
    fun showQuoteChoices(quoteCurrencies: List<Currency>)

    fun showQuoteCurrencyList(quoteCurrencies: List<Currency>)
    fun showQuoteCurrencyRate(selectedQuoteCurrency: Currency, selectedQuoteCurrencyRateScale: Int, hint: String)

    fun showEnteredPrice(enteredPrice: String, enteredPriceValue: BigDecimal)
    fun showFormattedRate(formattedRate: String, buyRate: BigDecimal?)

    fun showExchangeOptions(cryptoExchangeOptions: List<CryptoExchangeOption>)
    fun showAlertSaved()
    fun showPriceError()
    fun showLoadingState()
    fun showEmptyState()
    /**
     * Redeclared from ProgressErrorView, so implementers still provide a single body.
     */
    override fun hideProgress()
    fun showError()
    fun clearPrice()
    fun showProgress8()
}
