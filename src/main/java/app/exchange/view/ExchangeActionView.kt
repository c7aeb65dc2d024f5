/*
 * Declares what an exchange screen must offer the code driving it, beyond ProgressErrorView's
 * progress and error handling: navigation, dialog dismissal, permission and result requests, and
 * display of rate, limits, currencies and amounts, plus enabling of the submit and swap controls.
 */
package app.exchange.view

import app.auth3.ProgressErrorView
import app.currency2.Amount2
import com.fenretia.wallet.networking.model.DataException
import java.math.BigDecimal

interface ExchangeActionView : ProgressErrorView {
    fun goBack()

    fun close()

    fun showOfflineError()

    fun launchForResult(requestCode: Int)

    fun requestPermission(requestCode: Int)

    fun showQuoteCurrency(quoteCurrencyId: String)
    fun showMaxLimit(maxAmount: BigDecimal)
    fun showFxRate(fxRate: BigDecimal)
    fun showMaximumAmount(amount: Amount2)
    fun showMinimumAmount(amount: Amount2)

    fun setSubmitEnabled(isEnabled: Boolean)
    fun showCurrencyLabels(baseCurrencyText: String, quoteCurrencyText: String)
    /**
     * These take already formatted text, while the rate and limit methods take numeric values.
     */
    fun showAmount(amount: String)
    fun showSourceAmount(amount: String)
    fun resetAmountInput()

    fun dismissDialog(dialogId: Int)
    fun showError(error: DataException)

    fun setSwapEnabled(isEnabled: Boolean)
}
