/*
 * Lists the calls of a presenter for a CryptoDashboardDisplayView, covering currency selection,
 * favourites, chart period, buy and sell navigation, regulatory results and balance display. Being
 * internal, it can only be implemented or called from its own module.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import androidx.annotation.IdRes
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import app.mvp.MvpPresenter

internal interface CryptoDetailsContract : MvpPresenter<CryptoDashboardDisplayView> {
    fun setBaseWalletCurrency(baseWalletCurrencyId: String)

    fun setFavouriteCurrency(currencyId: String, isFavouriteCurrency: Boolean)

    fun selectChartPeriod(@IdRes chartPeriodId: Int)

    fun navigateToDashboard()

    fun navigateToBuySell(
        isConsentGranted: Boolean,
        starterType: StarterType?,
        baseWalletCurrencyId: String?,
        baseCurrencyId: String,
        quoteCurrencyId: String,
        hasBtcBalance: Boolean
    )

    /**
     * Takes the same base wallet, base, quote and balance arguments as navigateToBuySell, without
     * the consent flag and starter type.
     */
    fun showRegulatoryResult(
        result: RegulatoryResult,
        baseWalletCurrencyId: String?,
        baseCurrencyId: String,
        quoteCurrencyId: String,
        hasBtcBalance: Boolean
    )

    fun showStarterFlow(starterType: StarterType?, isTaxIdSet: Boolean)

    fun showTaxIdForm()

    fun showRegulatoryNotice()

    fun showCurrencyPairDetails(baseCurrencyId: String, quoteCurrencyId: String)
    fun showCurrencyPair(currencyId: String, quoteCurrencyId: String)
    fun showCurrency(currencyId: String)
    fun showBaseQuotePair(baseCurrencyId: String, quoteCurrencyId: String)
    fun showTradingPair(
        baseWalletCurrencyId: String?,
        baseCurrencyId: String,
        quoteCurrencyId: String,
        hasBtcBalance: Boolean
    )

    fun showBalanceState(hasBalance: Boolean, currency: Currency?)

}
