/*
 * Loads the crypto portfolio widget's data, renders it, and turns the widget's taps into
 * navigation on the attached view. init shows progress, then gathers the crypto accounts, the
 * active account's currency and rates, and the profit data. It maps them into one UI model and
 * renders it, or shows an error if any step throws. Buy and sell first check for enforced
 * regulatory actions. When there are some, the regulatory screen opens, and an Approved result
 * carrying the same flow comes back through onRegulatoryResult to open buying or selling.
 */
package app.crypto.portfolio

import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput as RegulatoryConfig
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryFlow
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import crypto.wallet.summary.CryptoWalletSummaryMapper
import portfolio.widget.PortfolioWidgetDataUiModel
import app.auth3.ModelProvider
import app.crypto.repository.CryptoGainLossRepository
import session.FlowValidator
import session.WalletAccountSource
import wallet.model.TransactionCategory
import wallet.model.WalletAccount as WalletAccountModel

internal class PortfolioWidgetPresenterImpl(
    private val cryptoRegulatoryRepository: CryptoRegulatoryRepository,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val portfolioDataMapper: CryptoWalletSummaryMapper,
    private val cryptoGainLossRepository: CryptoGainLossRepository,
    private val walletAccountRepository: WalletAccountSource,
    private val cryptoExchangeRateRepository: CryptoExchangeRateRepository,
    private val disabledFlowsProvider: FlowValidator,
    presenterFacade: ModelProvider
) : BasePresenter<PortfolioWidgetView>(presenterFacade), PortfolioWidgetPresenter {

    /**
     * Records an analytics event and a usage event before the view opens the details screen.
     */
    override fun onPortfolioCardTapped() {
        AnalyticsTracker.trackEvent(analyticsTracker(), "crypto_portfolio_card_tapped")
        cryptoUsageEventInteractor.trackPortfolioSelected()
        applyOnView {
            openPortfolioDetails()
        }
    }

    /**
     * Only passes the caller's balance flag on to the view, and reads no balance here.
     */
    override fun onMoreTapped(hasBalance: Boolean) {
        AnalyticsTracker.trackEvent(analyticsTracker(), "crypto_dashboard_more_tapped")
        applyOnView {
            setBalanceVisible(hasBalance)
        }
    }

    override fun init() {
        applyOnView { showProgress() }
        launchCoroutine {
            try {
                // Inside coroutineScope, a failure in the async child cancels the block and is
                // rethrown here, so the catch below handles it as well.
                coroutineScope {
                    // The account list loads in parallel with the active account and rate fetches,
                    // and is awaited only after the rates arrive.
                    val walletAccountsRequest: Deferred<List<WalletAccountModel>> = async {
                        walletAccountRepository.getAll().filter { it.currency.isCrypto }
                    }
                    val activeWalletAccount = walletAccountRepository.fetchActiveWalletAccount()
                    // Rates are keyed by the active account's currency id, which is the same
                    // currency the mapper receives.
                    val rates = cryptoExchangeRateRepository.load(activeWalletAccount.currency.id)
                    val currency = activeWalletAccount.currency
                    val walletAccounts = walletAccountsRequest.await()
                    // Profits are fetched only after the accounts have been awaited, so this call
                    // does not overlap with the other loads.
                    val pnl = cryptoGainLossRepository.getCryptoProfits()
                    val data = portfolioDataMapper.buildSimpleSummary(currency, walletAccounts, pnl, rates)
                    renderPortfolio(data)
                }
            } catch (e: Throwable) {
                applyOnView { showError() }
            }
        }
    }

    /**
     * Inverts isFlowEnabled, so the double negation in renderPortfolio passes the enabled state
     * straight through.
     */
    private fun isTransactionsDisabled(): Boolean {
        return !disabledFlowsProvider.isFlowEnabled(TransactionCategory.CRYPTO_TRANSACTIONS)
    }

    /**
     * Clears the view, shows the new data, and enables transactions exactly when the
     * CRYPTO_TRANSACTIONS flow is enabled.
     */
    private fun renderPortfolio(portfolioData: PortfolioWidgetDataUiModel) {
        applyOnView {
            clearPortfolio()
            showPortfolio(portfolioData)
            setTransactionsEnabled(!isTransactionsDisabled())
        }
    }

    /**
     * A Skipped result leaves the widget unchanged.
     */
    override fun onRegulatoryResult(result: RegulatoryResult) {
        when (result) {
            is RegulatoryResult.Approved -> handleRequestedFlow(result.requestedFlow)
            RegulatoryResult.Skipped -> {
                // nop
            }
        }
    }

    /**
     * Only Intro and Completed lead anywhere, matching the flows that onBuyClicked and
     * onSellClicked send, so Intro maps back to buying and Completed to selling. Every other flow
     * is ignored.
     */
    private fun handleRequestedFlow(requestedFlow: RegulatoryFlow) {
        when (requestedFlow) {
            RegulatoryFlow.Intro -> applyOnView { openBuyFlow() }
            RegulatoryFlow.Completed -> applyOnView { openSellFlow() }
            RegulatoryFlow.Confirmation,
            RegulatoryFlow.Review,
            RegulatoryFlow.Cancelled,
            RegulatoryFlow.Welcome,
            is RegulatoryFlow.CurrencyPair,
            is RegulatoryFlow.CryptoSend,
            is RegulatoryFlow.PriceAlert,
            RegulatoryFlow.Rejected -> {
                // nop
            }
        }
    }

    override fun onBuyClicked() {
        AnalyticsTracker.trackEvent(analyticsTracker(), "crypto_dashboard_buy_tapped")
        launchCoroutine {
            // When the list of enforced actions is non-empty, buying goes through the regulatory
            // screen with Intro first. When the list is empty, the buy flow opens directly.
            val hasAccepted = cryptoRegulatoryRepository.getEnforcedOnlyRegulatoryActions().isNotEmpty()
            if (hasAccepted) {
                applyOnView { openRegulatoryFlow(RegulatoryConfig(RegulatoryFlow.Intro)) }
            } else {
                applyOnView { openBuyFlow() }
            }
        }
    }

    override fun onSellClicked() {
        AnalyticsTracker.trackEvent(analyticsTracker(), "crypto_dashboard_sell_tapped")
        launchCoroutine {
            // Uses the same check as buying but passes Completed, which handleRequestedFlow turns
            // back into the sell flow after approval.
            val hasAccepted = cryptoRegulatoryRepository.getEnforcedOnlyRegulatoryActions().isNotEmpty()
            if (hasAccepted) {
                applyOnView { openRegulatoryFlow(RegulatoryConfig(RegulatoryFlow.Completed)) }
            } else {
                applyOnView { openSellFlow() }
            }
        }
    }
}
