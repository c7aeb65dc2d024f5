/*
 * Declares everything a crypto dashboard screen can be told to render or start: wallet balances,
 * the selected currency or pair, price charts, a price summary with gain or loss, favourite state,
 * disclaimers and whole-screen states such as no access, offline, empty, no pairs or error. It
 * extends ProgressErrorView, so an implementer also serves the progress and error calls declared
 * there. It also hands off to other flows: KYC, regulatory flows, tax id submission and a buy or
 * sell starter chosen by StarterType.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.freeatoms.ValueChangeView
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import app.crypto.model.CryptoChartEntry
import app.crypto.repository.ChartPeriod
import app.crypto.favourite.GainLossDataUiModel as GainLossUiModel
import java.math.BigDecimal
import kyc2.KycConfiguration
import kyc2.KycRequirement
import app.auth3.ProgressErrorView
import app.crypto3.TaxIdAction

internal interface CryptoDashboardDisplayView : ProgressErrorView {

    fun showWalletCurrency(baseWalletCurrencyId: String)
    fun showBalance(hasBalance: Boolean, currency: Currency)
    fun hideBalance()
    fun clearBalance()

    /**
     * Single-id overload; the two-argument version below also passes the quote currency.
     */
    fun showSelectedCurrency(selectedCurrencyId: String)

    fun showBaseWalletPair(baseCurrencyId: String, baseWalletCurrencyId: String)

    fun showBaseWallet(baseCurrencyId: String, baseWalletCurrencyId: String)

    fun showSelectedCurrency(selectedCurrencyId: String, quoteCurrencyId: String)
    fun showCurrencyPairChart(baseCurrencyId: String, quoteCurrencyId: String)
    fun showCurrencyDetail(currencyId: String)

    fun showChart(
        decimalPlaces: Int,
        chartData: List<CryptoChartEntry>,
        chartPeriod: ChartPeriod,
        isCryptoBuy: Boolean,
        quoteCurrency: Currency
    )

    fun hideChart()

    fun setChartVisible(isVisible: Boolean)
    fun setVisible(isVisible: Boolean)


    /**
     * cryptoIcon must be a drawable resource id; the price arrives as a BigDecimal while the
     * percentage change is already a formatted string.
     */
    fun showCryptoSummary(
        @DrawableRes cryptoIcon: Int,
        cryptoName: String,
        currentPriceLabel: String,
        currentPrice: BigDecimal,
        percentageChange: String,
        valueChangeState: ValueChangeView.ValueChangeState
    )

    fun showGainLoss(gainLossDataUiModel: GainLossUiModel)
    fun showCurrencyInfo(currencyName: String?, description: String)

    /**
     * iconResId is a drawable resource, but colorResId is a theme attribute, so it has to be
     * resolved against the current theme before use.
     */
    fun showFavouriteIcon(
        isFavouriteCurrency: Boolean,
        @DrawableRes iconResId: Int,
        @AttrRes colorResId: Int
    )

    fun updateSelectedPair(baseCurrencyId: String, quoteCurrencyId: String)

    fun setButtonsEnabled(enabled: Boolean)
    fun showDisclaimer(cryptoDisclaimerContent: String)
    fun hideDisclaimer()
    /**
     * Unlike showBalance, the currency may be null here, so implementers must cope with a missing
     * currency.
     */
    fun showBalanceFlag(hasBalance: Boolean, currency: Currency?)

    fun startKyc(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement)
    fun startFlow(requestedFlow: RegulatoryActivityInput)
    fun showTaxIdAction(submitTaxIdAction: TaxIdAction.SubmitTaxId)

    fun showNoAccess()
    fun showRetry()
    fun showOffline()
    fun showEmptyState()
    fun showNoPairs()
    fun showContent()
    /**
     * Redeclared with override and no body, so it stays abstract and every implementer still has
     * to provide it.
     */
    override fun hideLoading()
    fun showError()

    fun showBtcBalance(hasBtcBalance: Boolean)
    fun openStarter(starterType: StarterType)
}
