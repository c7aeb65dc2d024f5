/*
 * Declares what a rate alert presenter can drive on its screen, on top of ProgressErrorView's
 * progress and error handling.
 */
package app.ralvilor.setup

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView

interface RateAlertView : ProgressErrorView {
    fun showQuoteCurrencies(currencies: List<String>)
    fun showSelectedCurrency(currency: String)
    fun showBaseCurrencies(currencies: List<String>)
    fun navigateBack()
    fun setNotificationsEnabled(isEnabled: Boolean)
    /**
     * Both arguments are Android string resource ids, not literal text.
     */
    fun showErrorDialog(@StringRes title: Int, @StringRes message: Int)
    fun showBaseCurrency(baseCurrency: String)
    fun handleRetry()
    fun showRateInput(quoteCurrency: String, rateInputTextHint: String)
    fun clearRateInput()
}
