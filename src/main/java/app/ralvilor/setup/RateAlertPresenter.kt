/*
 * Declares the presenter contract for setting up a rate alert, tied to a view type that must
 * implement RateAlertView. The screen reports user actions and loaded data to it: retries, alert
 * creation, currency search results, configuration loads and changes to the currency pair or
 * contact choices.
 */
package app.ralvilor.setup

import app.mvp.MvpPresenter
import com.fenretia.wallet.ralvilor.ui.search.SearchResult
import ralvilor.RateAlertConfiguration

interface RateAlertPresenter<V : RateAlertView> : MvpPresenter<V> {

    fun onRetry()
    /**
     * Currencies and rate arrive as raw nullable strings, so an implementation must handle values
     * that are absent or not yet parsed.
     */
    fun onCreateAlert(
        baseCurrencyId: String?,
        quoteCurrencyId: String?,
        rate: String?,
        isPhoneChecked: Boolean,
        isEmailChecked: Boolean,
        areNotificationsEnabled: Boolean
    )
    fun onBaseCurrencySearchResult(result: SearchResult)
    fun onQuoteCurrencySearchResult(result: SearchResult)
    fun onConfigurationLoaded(
        configuration: RateAlertConfiguration,
        baseCurrency: String?,
        quoteCurrency: String?
    )
    fun onQuoteCurrencyChanged(
        configuration: RateAlertConfiguration,
        quoteCurrency: String?
    )

    fun onContactPreferencesChanged(isPhoneChecked: Boolean, isEmailChecked: Boolean)
    fun onCurrencyPairChanged(baseCurrencyId: String?, quoteCurrencyId: String?)
    fun onConfigured(configuration: RateAlertConfiguration, baseCurrency: String?)
}
