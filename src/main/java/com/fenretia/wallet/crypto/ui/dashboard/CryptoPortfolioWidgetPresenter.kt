/*
 * Drives a crypto portfolio widget. On init it loads the wallet accounts, the default account with
 * its exchange rates and the gain/loss figures, maps them into one PortfolioModel and renders it,
 * or shows an error if any step throws. Buy and sell taps are tracked, then a suspending
 * required-actions check decides whether the view gets a regulatory gate or a direct error or
 * unavailable state. Regulatory results from the view change it only for Blocked and Unavailable,
 * and every view update goes through applyOnView.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import account.AccountRepository
import analytics.AnalyticsTracker
import android.view.View
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryAction
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryGate
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.shared.utils.DisabledFlow
import com.fenretia.wallet.shared.utils.DisabledFlowsProvider
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import interactor.RequiredActionsInteractor
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import mapper.PortfolioDataMapper
import model.PortfolioModel
import app.auth3.ModelProvider as PresenterFacade
import recording.ScreenRecordingInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import app.crypto.repository.CryptoGainLossRepository

class CryptoPortfolioWidgetPresenter(
    private val requiredActionsInteractor: RequiredActionsInteractor,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val screenRecordingInteractor: ScreenRecordingInteractor,
    private val portfolioDataMapper: PortfolioDataMapper,
    private val cryptoGainLossRepository: CryptoGainLossRepository,
    private val accountRepository: AccountRepository,
    private val cryptoExchangeRateRepository: CryptoExchangeRateRepository,
    private val disabledFlowsProvider: DisabledFlowsProvider,
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoPortfolioWidgetView>(presenterFacade), CryptoPortfolioWidgetContract {

    private fun isCryptoTransactionsEnabled(): Boolean {
        // Transactions count as enabled unless the provider reports CRYPTO_TRANSACTIONS disabled,
        // and this is read on each render.
        return !disabledFlowsProvider.isDisabled(DisabledFlow.CRYPTO_TRANSACTIONS)
    }

    private fun renderPortfolio(portfolio: PortfolioModel) {
        // Loading and error are hidden first so that neither stays on screen over the portfolio
        // after a retry.
        applyOnView {
            hideLoading()
            hideError()
            showPortfolio(portfolio)
            setTransactionsEnabled(isCryptoTransactionsEnabled())
        }
    }

    override fun protectScreen(view: View) {
        screenRecordingInteractor.protect(view)
    }

    override fun onRegulatoryResult(result: RegulatoryResult) {
        // A None result leaves the view unchanged, and only an Action is passed on.
        when (result) {
            is RegulatoryResult.Action -> handleRegulatoryAction(result.action)
            RegulatoryResult.None -> Unit
        }
    }

    private fun handleRegulatoryAction(action: RegulatoryAction) {
        // Blocked is shown with the generic error view, not a dedicated blocked state.
        when (action) {
            RegulatoryAction.Blocked -> applyOnView { showError() }
            RegulatoryAction.Unavailable -> applyOnView { showRegulatoryUnavailable() }
            // The remaining actions need no handling on the widget
            RegulatoryAction.Dismissed,
            RegulatoryAction.Pending,
            RegulatoryAction.Approved,
            RegulatoryAction.Cancelled,
            is RegulatoryAction.Required,
            is RegulatoryAction.Other -> Unit
            is RegulatoryAction.Passthrough -> Unit
        }
    }

    override fun onBuyClicked() {
        AnalyticsTracker.track(screenName(), "crypto_dashboard_buy_tapped")

        // The analytics event is sent before the suspending check, so it is recorded whatever the
        // check decides. A required action shows a gate built with Blocked, and otherwise the
        // error view is shown.
        launch {
            if (requiredActionsInteractor.isActionRequired()) {
                applyOnView {
                    showRegulatoryGate(
                        RegulatoryGate(RegulatoryAction.Blocked)
                    )
                }
            } else {
                applyOnView { showError() }
            }
        }
    }

    override fun onSellClicked() {
        AnalyticsTracker.track(screenName(), "crypto_dashboard_sell_tapped")

        // A required action shows a gate built with Unavailable, and otherwise the unavailable
        // state is shown directly without a gate.
        launch {
            if (requiredActionsInteractor.isActionRequired()) {
                applyOnView {
                    showRegulatoryGate(
                        RegulatoryGate(RegulatoryAction.Unavailable)
                    )
                }
            } else {
                applyOnView { showRegulatoryUnavailable() }
            }
        }
    }

    override fun onMoreToggled(visible: Boolean) {
        AnalyticsTracker.track(screenName(), "crypto_dashboard_more_tapped")

        // The visibility flag goes straight to the view, and the presenter keeps no menu state of
        // its own.
        applyOnView { setMoreMenuVisible(visible) }
    }

    override fun onPortfolioCardClicked() {
        AnalyticsTracker.track(screenName(), "crypto_portfolio_card_tapped")
        // The usage event is recorded in addition to analytics, before the details screen is
        // opened.
        cryptoUsageEventInteractor.recordPortfolioTapped()
        applyOnView { openPortfolioDetails() }
    }

    override fun init() {
        // Loading is shown at once, before the coroutine starts, so the view never sits blank
        // while data loads.
        applyOnView { showLoading() }
        launch {
            // coroutineScope waits for the async child and cancels it if a later fetch throws, so
            // any failure reaches onFailure as one result.
            runCatching {
                coroutineScope {
                    // Crypto wallet accounts load in parallel with the default account and its rates
                    val accountsDeferred = async { accountRepository.fetchCryptoWalletAccounts() }

                    // The default account must be fetched before the rates, because the rates are
                    // requested by its currency code.
                    val defaultAccount = accountRepository.fetchDefaultAccount()
                    val exchangeRates =
                        cryptoExchangeRateRepository.fetchExchangeRates(defaultAccount.currency().code())
                    val currencyCode = defaultAccount.currency()

                    // Gain/loss is fetched only after the accounts have arrived, so it does not
                    // run in parallel with them.
                    val accounts = accountsDeferred.await()
                    val gainLoss = cryptoGainLossRepository.fetchGainLoss()

                    val portfolioModel = portfolioDataMapper.map(
                        currency = currencyCode,
                        accounts = accounts,
                        gainLoss = gainLoss,
                        exchangeRates = exchangeRates
                    )
                    // Rendering happens only when every fetch and the mapping succeeded.
                    renderPortfolio(portfolioModel)
                }
            }.onFailure {
                // On failure the loading state is hidden and the error is shown.
                applyOnView {
                    // Loading is hidden here because renderPortfolio, which normally hides it,
                    // never ran.
                    hideLoading()
                    showError()
                }
            }
        }
    }
}
