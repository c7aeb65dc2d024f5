/*
 * View contract for a recurring order form, built on ProgressErrorView. The presenter pushes
 * amounts, fees, limits, currencies, period types and days into it. It switches the error, review,
 * next-step and submit states through separate calls. Exact amounts arrive as BigDecimal, while
 * some values, such as the fee and the total, also come as preformatted strings.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import androidx.annotation.StringRes
import com.fenretia.wallet.commons.api.model.Currency
import app.auth3.ProgressErrorView
import app.crypto2.FeesUiModel
import java.math.BigDecimal
import solsatia.CryptoSolsaTiaPeriodTypeUiModel as PeriodTypeUiModel

interface SolsaTiaFormView : ProgressErrorView {

    /**
     * Receives the fee twice: feeAmount as display text and feeAmountValue as the exact number.
     */
    fun showFee(feeAmount: String, feeAmountValue: BigDecimal)

    override fun hideLoading()

    fun showQuoteCurrency(currency: Currency)

    fun showDays(days: List<String>)

    fun showDay(day: Int)

    fun showMinimumError()

    fun showNextStep()

    fun showFeeFactor(feeFactor: BigDecimal)

    fun showAmountError()

    fun showFees(fees: FeesUiModel)

    fun clearErrors()

    /**
     * buttonText must be a string resource ID, not literal text; the annotation lets lint flag any
     * other Int.
     */
    fun showButtonText(@StringRes buttonText: Int)

    fun showSubmitEnabled()

    fun showPeriodTypeSelection(periodType: String)

    fun showError(showError: Boolean)

    fun showBaseCurrencySelection(currency: Currency)

    fun showReview()

    fun showEnteredAmount(enteredAmount: BigDecimal)

    /**
     * Delivers all limits in one call, so the view gets the minimum, the quote currency, the base
     * currency options and the fee factor together.
     */
    fun showLimits(
        minAmount: BigDecimal,
        selectedQuoteCurrency: Currency,
        baseCurrencies: List<Currency>,
        feeFactor: BigDecimal
    )

    fun showTotalAmount(totalAmount: String)

    fun showCurrencyPicker()

    fun showCurrencyOptions(baseCurrencies: List<Currency>)

    fun showCurrencies(currencies: List<Currency>)

    fun showMinimumAmount(minAmount: String)

    fun showPeriodTypes(periodTypes: List<PeriodTypeUiModel>)

    fun showDaySelection()
}
