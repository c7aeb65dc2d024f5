/*
 * Loads the user's crypto portfolio and drives CryptoPortfolioView. init fetches crypto accounts,
 * gains and losses, the active account, exchange rates and the currencies in maintenance, partly
 * in parallel. It builds a summary model and then shows either the empty state or the content, a
 * chart or maintenance subtitle, and a disclaimer. The empty-state button runs one regulatory,
 * consent, tax id or KYC step at a time. Results from those flows call back into
 * onEmptyStateButtonClicked until no action remains and crypto search opens. chartPeriodJob is
 * shared state: each period selection cancels the previous chart load.
 */
package com.fenretia.wallet.crypto.ui.dashboard.portfolio

import androidx.annotation.IdRes
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import app.mvp.MvpPresenter
import session.WalletAccountSource
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.crypto.market.ChartPeriodMapper
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import com.fenretia.wallet.crypto.ui.dashboard.widget.maintenance.mapper.CryptoCurrencyMaintenanceDisclaimerMapper
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryFlow
import app.crypto.interactor.GetCryptoCurrencyMaintenanceDisclaimersInteractor
import app.crypto.interactor.KycAction
import app.crypto.interactor.GetRegulatoryActionInteractor as RegulatoryActionInteractor
import app.crypto.repository.ChartPeriod
import app.crypto.repository.CryptoChartRepository
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.crypto.repository.CryptoGainLossRepository
import app.fxrate.StringIds
import app.exchangerate.ExchangeRatePeriod
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import crypto.wallet.summary.CryptoWalletSummaryMapper
import app.crypto.favourite.PortfolioCurrencyMaintenance
import app.crypto.favourite.PortfolioDataUiModel
import app.auth3.ModelProvider

/**
 * The activity calls these methods for user input and flow results. init is expected once, after
 * the view is attached.
 */
interface CryptoPortfolioPresenter : MvpPresenter<CryptoPortfolioView> {
    fun init()
    fun onEmptyStateButtonClicked()
    fun onChartPeriodSelected(@IdRes chartPeriodButtonId: Int, quoteCurrencyId: String)
    fun onRegulatoryResult(result: RegulatoryResult)
    fun onDialogAction(dialogId: Int)
    fun onConsentResult(isSuccessful: Boolean)
    fun onKycResult(result: KycActivityResult)
    fun onPairSelected(baseCurrencyId: String, quoteCurrencyId: String)
}

internal class CryptoPortfolioPresenterImpl(
    private val walletAccountRepository: WalletAccountSource,
    private val cryptoExchangeRateRepository: CryptoExchangeRateRepository,
    private val cryptoGainLossRepository: CryptoGainLossRepository,
    private val cryptoChartRepository: CryptoChartRepository,
    private val portfolioDataMapper: CryptoWalletSummaryMapper,
    private val chartPeriodButtonMapper: ChartPeriodMapper,
    private val cryptoRegulatoryRepository: CryptoRegulatoryRepository,
    private val getRegulatoryActionInteractor: RegulatoryActionInteractor,
    private val exchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val getCryptoCurrencyMaintenanceDisclaimersInteractor: GetCryptoCurrencyMaintenanceDisclaimersInteractor,
    private val currencyMaintenanceDisclaimerMapper: CryptoCurrencyMaintenanceDisclaimerMapper,
    private val resources: Resources,
    presenterFacade: ModelProvider
) : BasePresenter<CryptoPortfolioView>(presenterFacade), CryptoPortfolioPresenter {

    // The chart load of the last selected period; a newer selection cancels it.
    private var chartPeriodJob: Job? = null

    /**
     * The loading shown here is hidden by whichever path ends the load: the empty branch, the
     * maintenance branch, or loadPortfolioRates.
     */
    override fun init() {
        applyOnView { showLoading() }
        launchWithDefaultErrorHandling {
            // Inside coroutineScope, a failed async cancels its siblings and the exception reaches
            // launchWithDefaultErrorHandling.
            coroutineScope {
                // Only accounts held in a crypto currency make up the portfolio.
                val walletAccountsFetchJob =
                    async { walletAccountRepository.fetchWalletAccounts().filter { it.currency.isCrypto } }
                val walletProfitsFetchJob = async { cryptoGainLossRepository.getCryptoProfits() }

                // The active account's currency, kept in price, is the base currency for the
                // rates, the maintenance lookup, the summary and the chart.
                val walletAccount = walletAccountRepository.fetchActiveWalletAccount()
                val price = walletAccount.currency
                // The rate load runs on this coroutine while the account and profit fetches
                // already run in parallel.
                val exchangeRateContainer = cryptoExchangeRateRepository.load(price.id)
                val cryptoCurrencyMaintenance = async { exchangeOptionsRepository.loadCryptoCurrenciesInMaintenanceBy(price.id) }

                // All three awaits must complete before mapping. The order of the awaits does not
                // change the result.
                val walletAccounts = walletAccountsFetchJob.await()
                val profits = walletProfitsFetchJob.await()
                val cryptoCurrenciesInMaintenance = cryptoCurrencyMaintenance.await()

                val portfolioUiModel: PortfolioDataUiModel = portfolioDataMapper.buildWalletSummary(
                    baseWalletCurrency = price,
                    cryptoWalletAccounts = walletAccounts,
                    gainLossList = profits,
                    exchangeRates = exchangeRateContainer,
                    currenciesInMaintenance = cryptoCurrenciesInMaintenance
                )
                // Emptiness is judged on the mapped coin list, after the mapper has combined
                // accounts, profits, rates and maintenance.
                if (portfolioUiModel.portfolioCoinsData.isEmpty()) {
                    applyOnView {
                        showEmptyState()
                        hideLoading()
                    }
                } else {
                    applyOnView {
                        showPortfolioContent()
                        showPortfolioData(portfolioUiModel.portfolioCoinsData, portfolioUiModel.portfolioTotalData, price.id)
                    }
                    // The chart step runs to completion before the disclaimer step, because both
                    // are suspend calls on this coroutine.
                    handlePortfolioUiModel(portfolioUiModel, price)
                    onDisclaimerState(portfolioUiModel.portfolioCurrencyMaintenance.disclaimerState)
                }
            }
        }
    }

    private suspend fun onDisclaimerState(disclaimerState: PortfolioCurrencyMaintenance.DisclaimerState) {
        when (disclaimerState) {
            PortfolioCurrencyMaintenance.DisclaimerState.Hidden -> {
                applyOnView { hideDisclaimer() }
            }

            PortfolioCurrencyMaintenance.DisclaimerState.Visible -> {
                showDisclaimer()
            }
        }
    }

    /**
     * Maintenance shows its error message as a subtitle and hides loading. LoadData fetches a DAY
     * chart for the base currency, and loadPortfolioRates hides loading itself.
     */
    private suspend fun handlePortfolioUiModel(portfolioUiModel: PortfolioDataUiModel, baseWalletCurrency: Currency) {
        when (val chartState = portfolioUiModel.portfolioCurrencyMaintenance.chartState) {
            is PortfolioCurrencyMaintenance.ChartState.Maintenance -> {
                applyOnView {
                    showSubtitleState(chartState.errorMessage)
                    hideLoading()
                }
            }

            PortfolioCurrencyMaintenance.ChartState.LoadData -> {
                loadPortfolioRates(ChartPeriod.DAY, baseWalletCurrency.id)
            }
        }
    }

    /**
     * Runs one step per call. null means nothing is required, and only then does crypto search
     * open.
     */
    override fun onEmptyStateButtonClicked() {
        applyOnView { showLoading() }
        launchWithDefaultErrorHandling {
            when (val kycAction = getRegulatoryActionInteractor()) {
                KycAction.HasRequiredAction -> {
                    applyOnView { startRegulatoryFlow(RegulatoryActivityInput(RegulatoryFlow.Intro)) }
                }

                KycAction.StartConsent -> applyOnView { startConsentFlow() }
                is KycAction.StartTaxId -> {
                    val taxIdAction = kycAction.taxIdAction
                    applyOnView {
                        if (taxIdAction != null) {
                            startTaxIdFlow(taxIdAction)
                        }
                    }
                }

                is KycAction.StartKyc -> applyOnView { launchKyc(kycAction.kycConfiguration) }
                KycAction.ShowKycPending -> applyOnView { showMessageDialog(KYC_PENDING_DIALOG_ID) }
                null -> {
                    applyOnView { openCryptoSearch() }
                }
            }
            // Runs after every branch that returns normally. If the interactor throws, the default
            // error handling takes over instead.
            applyOnView { hideLoading() }
        }
    }

    /**
     * Any id other than the two constants is ignored.
     */
    override fun onDialogAction(dialogId: Int) {
        when (dialogId) {
            SEND_DIALOG_ID -> onEmptyStateButtonClicked()
            KYC_PENDING_DIALOG_ID -> applyOnView { attachToDashboard() }
        }
    }

    /**
     * The activity also sends tax id results here, so a successful tax id submission moves on to
     * the next step.
     */
    override fun onConsentResult(isSuccessful: Boolean) {
        if (isSuccessful) onEmptyStateButtonClicked()
    }

    /**
     * Canceled, NetverifyError and Failed leave the screen as it is.
     */
    override fun onKycResult(result: KycActivityResult) {
        when (result) {
            KycActivityResult.Completed -> onEmptyStateButtonClicked()
            KycActivityResult.InProgress -> {
                applyOnView { showMessageDialog(KYC_PENDING_DIALOG_ID) }
            }

            KycActivityResult.Canceled,
            KycActivityResult.NetverifyError,
            KycActivityResult.Failed -> Unit
        }
    }

    override fun onRegulatoryResult(result: RegulatoryResult) {
        when (result) {
            is RegulatoryResult.Approved -> {
                handleRequestedFlow(result.requestedFlow)
            }

            RegulatoryResult.Skipped -> Unit
        }
    }

    /**
     * A CurrencyPair resumes the coin tap that onPairSelected sent through the regulatory flow.
     * Intro resumes the empty-state chain. Every other flow is ignored here.
     */
    private fun handleRequestedFlow(requestedFlow: RegulatoryFlow) {
        when (requestedFlow) {
            is RegulatoryFlow.CurrencyPair -> {
                applyOnView { openCryptoInfo(requestedFlow.baseCurrency, requestedFlow.quoteCurrency) }
            }
            RegulatoryFlow.Intro -> {
                onEmptyStateButtonClicked()
            }
            is RegulatoryFlow.PriceAlert,
            RegulatoryFlow.Cancelled,
            RegulatoryFlow.Completed,
            RegulatoryFlow.Welcome,
            RegulatoryFlow.Confirmation,
            RegulatoryFlow.Review,
            RegulatoryFlow.Rejected,
            is RegulatoryFlow.CryptoSend -> Unit
        }
    }

    /**
     * The button id is mapped before loading starts, so the view gets showLoading even if the
     * mapped load later fails.
     */
    override fun onChartPeriodSelected(chartPeriodButtonId: Int, quoteCurrencyId: String) {
        val chartPeriod = chartPeriodButtonMapper.toChartPeriod(chartPeriodButtonId)
        applyOnView { showLoading() }
        // The older period's job is cancelled before the new one starts, so its result is not
        // drawn over the newer selection.
        chartPeriodJob?.cancel()
        chartPeriodJob = launchWithDefaultErrorHandling {
            loadPortfolioRates(chartPeriod, quoteCurrencyId)
        }
    }

    /**
     * Any non-empty list of required actions sends the tap through the regulatory flow with the
     * pair attached. On Approved, handleRequestedFlow then opens the info screen.
     */
    override fun onPairSelected(baseCurrencyId: String, quoteCurrencyId: String) {
        AnalyticsTracker.trackEvent(analyticsTracker, "crypto_portfolio_coin_tap")

        launch {
            val requiredFlows = cryptoRegulatoryRepository.getRequiredActions()
            if (requiredFlows.isNotEmpty()) {
                applyOnView { startRegulatoryFlow(RegulatoryActivityInput(RegulatoryFlow.CurrencyPair(baseCurrencyId, quoteCurrencyId))) }
            } else {
                applyOnView { openCryptoInfo(baseCurrencyId, quoteCurrencyId) }
            }
        }
    }

    /**
     * If rates come back, the chart is shown. An empty list calls hideEmptyState instead. Loading
     * is hidden in both cases.
     */
    private suspend fun loadPortfolioRates(chartPeriod: ChartPeriod, quoteCurrencyId: String) {
        val portfolioRates = cryptoChartRepository.getPortfolioRates(quoteCurrencyId, chartPeriod)
        if (portfolioRates.isNotEmpty()) {
            applyOnView { showPortfolioChart(portfolioRates, chartPeriod) }
        } else {
            applyOnView { hideEmptyState() }
        }
        applyOnView { hideLoading() }
    }

    /**
     * Only a Current result from the mapper produces text. Its currencies and end date fill the
     * format arguments of crypto_maintenance_disclaimer. Any other result hides the disclaimer.
     */
    private suspend fun showDisclaimer() {
        val fetchedCurrencyDisclaimers = getCryptoCurrencyMaintenanceDisclaimersInteractor()
        val mappedDisclaimer = currencyMaintenanceDisclaimerMapper.mapDisclaimers(
            fetchedCurrencyDisclaimers.disclaimers,
            fetchedCurrencyDisclaimers.displayCodesForCurrentMaintenance,
            fetchedCurrencyDisclaimers.displayCodesForFutureMaintenance
        )
        if (mappedDisclaimer is ExchangeRatePeriod.Current) {
            val disclaimerText = resources.getString(
                StringIds.crypto_maintenance_disclaimer,
                mappedDisclaimer.currencies,
                mappedDisclaimer.endDate
            )
            applyOnView {
                showDisclaimer(disclaimerText)
            }
        } else {
            applyOnView { hideDisclaimer() }
        }
    }

    /**
     * These ids tell dialogs apart in onDialogAction and must stay different. If they matched, the
     * when would always take the SEND branch.
     */
    companion object {
        @VisibleForTesting
        const val KYC_PENDING_DIALOG_ID: Int = 322

        @VisibleForTesting
        const val SEND_DIALOG_ID: Int = 321
    }
}
