/*
 * Display contract for a limit-order form with a source and a target currency, amount fields, a
 * rate, limits, fees and a total. It extends ProgressErrorView and adds submission states
 * (showSubmitting, showTradeSuccess, showFormError, resetForm) alongside field-level errors for
 * rate and amount.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import androidx.annotation.StringRes
import app.crypto.exchange.MeltaRioInfoUiModel
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal
import limitorder.CurrencyWithPrecision
import app.auth3.ProgressErrorView
import app.crypto.model.CryptoExchangeOption

interface LimitOrderFormView : ProgressErrorView {
    fun showToCurrencies(toCurrencies: List<Currency>)
    fun setRateError(showError: Boolean)
    fun showInitialState()
    fun showBalanceInfo(meltaRioInfo: MeltaRioInfoUiModel)
    fun showSubmitting()
    fun showFormError()
    fun showTradeSuccess()
    fun showFormattedMessage(message: String, boldParts: List<String>)
    fun resetForm()
    fun setAmount(amount: String)
    fun showExchangeOptions(exchangeOptions: List<CryptoExchangeOption>)
    fun showSelectedInCurrency(selectedInCurrency: Currency)
    fun setFromCurrencies(fromCurrencies: List<Currency>)
    fun showFromCurrencies(fromCurrencies: List<Currency>)
    fun setFromAmount(fromAmount: String)
    fun setToAmount(toAmount: String)
    fun setToCurrencies(toCurrencies: List<Currency>)
    fun showFromCurrencyHint(fromCurrency: CurrencyWithPrecision, hint: String)
    fun showToCurrencyHint(toCurrency: CurrencyWithPrecision, hint: String)
    fun showRate(formattedRate: String, rateScale: Int, hint: String)
    fun showLimits(limits: String)
    fun showLimitsError(limits: String)
    fun hideLimits()
    fun showFeeAndTotal(@StringRes totalLabel: Int, formattedFee: String, formattedTotal: String)
    fun hideFeeAndTotal()
    fun hideOptions()
    fun showError()
    fun hideError()
    fun showErrorMessage(message: String)
    /**
     * Precision is a plain Int sent together with a hint text; setToPrecision does the same for
     * the target field.
     */
    fun setFromPrecision(precision: Int, hint: String)
    fun setFromAmountText(amount: String)
    fun clearFocus()
    fun setToPrecision(precision: Int, hint: String)
    fun showBaseAndQuote(baseCurrencyId: String, quoteCurrencyId: String)
    fun showAmountError(showError: Boolean)
    fun clearAmounts()
    fun hideFees()
    fun showFees(feesInfo: String)
    fun setTotalVisible(isVisible: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    /**
     * Accepts null, unlike showFees, which takes a non-null String.
     */
    fun setFeesInfo(feesInfo: String?)
    fun showSubmitButton()
    fun showFeeTotal(fee: BigDecimal, total: BigDecimal)
    fun showInfoDialog(title: String, description: String, buttonText: String)
}
