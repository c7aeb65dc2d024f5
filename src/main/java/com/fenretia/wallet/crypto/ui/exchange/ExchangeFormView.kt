/*
 * Declares what an exchange form screen can be told to display, extending ProgressErrorView:
 * balances with their loading and empty states, currency lists for both sides, amounts, rate,
 * fees, limits, a preview and the submit button. Nothing here sets a call order, so the caller
 * must pair each show call with its hide or set counterpart, such as showFeeFields with
 * hideFeeFields or showLimits with hideLimits.
 */
package com.fenretia.wallet.crypto.ui.exchange

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.crypto.exchange.MeltaRioInfoUiModel
import app.crypto.exchange.BalancesUiModel
import app.crypto2.FeesUiModel
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.ExchangePreviewResponse
import java.math.BigDecimal

interface ExchangeFormView : ProgressErrorView {

    fun showLoadingBalances()

    fun showBalances(balances: BalancesUiModel)

    fun showSegregation(meltaRioInfo: MeltaRioInfoUiModel)

    fun setProgressEnabled(isEnabled: Boolean)

    fun hideKeyboard()

    fun showEmptyBalances()

    fun setTitleRes(@StringRes titleResId: Int)

    fun setToCurrencyList(toCurrencies: List<Currency>)

    fun showFeesLoading()

    fun showToCurrencyHint(toCurrency: Currency, hint: String)

    /**
     * Takes the raw price and both currencies, leaving formatting to the view, while
     * showFormattedRate takes text the caller has already formatted.
     */
    fun showExchangeRate(baseCurrency: Currency, quoteCurrency: Currency, currentPrice: BigDecimal, isCryptoBuy: Boolean)

    fun showFees(fees: FeesUiModel)

    fun setToAmount(toAmount: String)

    fun setFromCurrencyList(fromCurrencies: List<Currency>)

    fun showNoConnection()

    fun setPreviewVisible(isVisible: Boolean)

    fun setBalancesVisible(isVisible: Boolean)

    fun hidePreview()

    fun showBoldMessage(message: String, boldParts: List<String>)

    fun setSubmitEnabled(enabled: Boolean)

    fun showFeesDescription(feesInfo: String)

    fun setFromCurrencies(fromCurrencies: List<Currency>)

    fun showFromCurrencyHint(fromCurrency: Currency, hint: String)

    fun setFromAmount(value: String)

    fun showFormattedRate(formattedExchangeRate: String)

    fun showFeeText(text: String)

    fun setAvailableBalance(value: String)

    fun hideFeeFields()

    fun showFeeFields()

    fun showFeeInfo(feesInfo: String)

    /**
     * Takes the network response model directly, unlike the other show methods, which take UI
     * models or strings.
     */
    fun showPreview(exchangePreview: ExchangePreviewResponse)

    fun showBalance(balance: String)

    fun setAmountText(amount: String)

    fun showLimits(limitsText: String)

    fun hideLimits()

    fun setToCurrencyOptions(toCurrencies: List<Currency>)

    fun showSubmitButton()

    fun hideSubmitButton()

}
