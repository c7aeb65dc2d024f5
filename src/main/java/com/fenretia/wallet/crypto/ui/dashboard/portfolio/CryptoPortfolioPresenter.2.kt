package com.fenretia.wallet.crypto.ui.dashboard.portfolio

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
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import app.crypto.interactor.GetCryptoCurrencyMaintenanceDisclaimersInteractor
import app.crypto.interactor.KycAction
import app.crypto.interactor.GetRegulatoryActionInteractor as RegulatoryActionInteractor
import app.crypto.repository.ChartPeriod
import app.crypto.repository.CryptoChartRepository
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.crypto.repository.CryptoGainLossRepository
import app.fxrate.StringIds
import app.exchangerate.ExchangeRatePeriod
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import crypto.wallet.summary.CryptoWalletSummaryMapper
import app.crypto.favourite.PortfolioCurrencyMaintenance
import app.crypto.favourite.PortfolioDataUiModel
import app.auth3.ModelProvider

class CryptoPortfolioPresenterImpl(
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

    override fun init() {
        applyOnView { showLoading() }
        launchWithDefaultErrorHandling {
            coroutineScope {
                // Only accounts held in a crypto currency make up the portfolio.
                val walletAccountsFetchJob =
                    async { walletAccountRepository.fetchWalletAccounts(true).filter { it.currency.isCrypto } }
                val walletProfitsFetchJob = async { cryptoGainLossRepository.getCryptoProfits() }

                // The active account's currency is the price currency for the whole screen: rates,
                // maintenance lookup, and later the chart's quote currency.
                val walletAccount = walletAccountRepository.fetchActiveWalletAccount()
                val price = walletAccount.currency
                val exchangeRateContainer = cryptoExchangeRateRepository.load(price.id)
                // This starts only after the exchange rate has loaded, because load() suspends.
                val cryptoCurrencyMaintenance = async { exchangeOptionsRepository.loadCryptoCurrenciesInMaintenanceBy(price.id) }

                val walletAccounts = walletAccountsFetchJob.await()
                val profits = walletProfitsFetchJob.await()
                val cryptoCurrenciesInMaintenance = cryptoCurrencyMaintenance.await()

                val portfolioUiModel: PortfolioDataUiModel = portfolioDataMapper.buildWalletSummary(
                    priceCurrency = price,
                    walletAccounts = walletAccounts,
                    profits = profits,
                    exchangeRateContainer = exchangeRateContainer,
                    cryptoCurrenciesInMaintenance = cryptoCurrenciesInMaintenance
                )
                // With no coins there is no chart or disclaimer step, so loading is hidden here.
                // In the other branch, the chart step hides it.
                if (portfolioUiModel.portfolioCoinsData.isEmpty()) {
                    applyOnView {
                        showEmptyPortfolio()
                        hideLoading()
                    }
                } else {
                    applyOnView {
                        showPortfolioContent()
                        showPortfolio(portfolioUiModel.portfolioCoinsData, portfolioUiModel.portfolioTotalData, price.id)
                    }
                    // The chart finishes before the disclaimer is resolved. If the chart load
                    // throws, the disclaimer step never runs.
                    handlePortfolioUiModel(portfolioUiModel, price)
                    onDisclaimerState(portfolioUiModel.portfolioCurrencyMaintenance.disclaimerState)
                }
            }
        }
    }

    private suspend fun onDisclaimerState(disclaimerState: PortfolioCurrencyMaintenance.DisclaimerState) {
        when (disclaimerState) {
            PortfolioCurrencyMaintenance.DisclaimerState.HiddenState -> {
                applyOnView { hideMaintenanceDisclaimer() }
            }

            PortfolioCurrencyMaintenance.DisclaimerState.VisibleState -> {
                // The disclaimer text needs a second fetch, so a visible state can still end up
                // hidden once it is mapped.
                showDisclaimer()
            }
        }
    }

    private suspend fun handlePortfolioUiModel(portfolioUiModel: PortfolioDataUiModel, baseWalletCurrency: Currency) {
        when (val chartState = portfolioUiModel.portfolioCurrencyMaintenance.chartState) {
            is PortfolioCurrencyMaintenance.ChartState.ChartMaintenanceState -> {
                applyOnView {
                    showChartMaintenance(chartState.errorMessage)
                    hideLoading()
                }
            }

            PortfolioCurrencyMaintenance.ChartState.ChartLoadData -> {
                // The first load always uses the one-day period. Other periods come only from
                // onChartPeriodChanged.
                loadPortfolioRates(ChartPeriod.DAY, baseWalletCurrency.id)
            }
        }
    }

    override fun onBuyClick() {
        applyOnView { showLoading() }
        launchWithDefaultErrorHandling {
            // A null action means nothing blocks buying. Every other action sends the user through
            // a required step first.
            when (val kycAction = getRegulatoryActionInteractor()) {
                KycAction.HasRequiredAction -> {
                    applyOnView { openRegulatoryFlow(RegulatoryActivityInput(RegulatoryFlow.Intro)) }
                }

                KycAction.StartConsent -> applyOnView { openConsent() }
                is KycAction.StartTaxId -> {
                    val taxIdAction = kycAction.taxIdAction
                    applyOnView {
                        // A StartTaxId with no action opens nothing, but loading is still hidden
                        // below.
                        if (taxIdAction != null) {
                            openTaxId(taxIdAction)
                        }
                    }
                }

                is KycAction.StartKyc -> applyOnView { startKyc(kycAction.kycConfiguration) }
                KycAction.ShowKycPending -> applyOnView { showKycPendingDialog(KYC_PENDING_DIALOG_ID) }
                null -> {
                    applyOnView { openBuy() }
                }
            }
            // Runs after every branch, so the loading shown at the start is cleared whichever
            // screen opens.
            applyOnView { hideLoading() }
        }
    }

    override fun onDialogResult(dialogId: Int) {
        when (dialogId) {
            // This dialog re-runs the buy check rather than opening buy directly. Any id other
            // than these two is ignored.
            SEND_DIALOG_ID -> onBuyClick()
            KYC_PENDING_DIALOG_ID -> applyOnView { openKycStatus() }
        }
    }

    override fun onSuccessChanged(isSuccessful: Boolean) {
        // A successful result re-checks the required actions through onBuyClick. It does not open
        // buy directly.
        if (isSuccessful) onBuyClick()
    }

    override fun onKycResult(result: KycActivityResult) {
        when (result) {
            // Completing KYC re-checks instead of opening buy, because other steps such as consent
            // may still be required.
            KycActivityResult.Completed -> onBuyClick()
            KycActivityResult.InProgress -> {
                applyOnView { showKycPendingDialog(KYC_PENDING_DIALOG_ID) }
            }

            // These outcomes leave the screen as it is, with no message.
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

    private fun handleRequestedFlow(requestedFlow: RegulatoryFlow) {
        when (requestedFlow) {
            is RegulatoryFlow.CurrencyPair -> {
                // CurrencyPair is the flow started from onCryptoCurrencyClick, so approval
                // continues to the coin the user tapped.
                applyOnView { openCurrencyDetails(requestedFlow.baseCurrency, requestedFlow.quoteCurrency) }
            }
            RegulatoryFlow.Intro -> {
                // Intro is the flow started from onBuyClick, so approval resumes the buy check.
                onBuyClick()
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

    override fun onChartPeriodChanged(chartPeriodButtonId: Int, quoteCurrencyId: String) {
        // The button id is mapped before loading is shown.
        val chartPeriod = chartPeriodButtonMapper.toChartPeriod(chartPeriodButtonId)
        applyOnView { showLoading() }
        launchWithDefaultErrorHandling {
            loadPortfolioRates(chartPeriod, quoteCurrencyId)
        }
    }

    override fun onCryptoCurrencyClick(baseCurrencyId: String, quoteCurrencyId: String) {
        AnalyticsTracker.trackEvent(analytics(), "crypto_portfolio_coin_tap")

        // This uses plain launch and shows no loading indicator.
        launch {
            val requiredFlows = cryptoRegulatoryRepository.getRegulatoryActions()
            // Any pending regulatory action routes the tap through the regulatory flow, which
            // carries the currency pair so details can open after approval.
            if (requiredFlows.isNotEmpty()) {
                applyOnView { openRegulatoryFlow(RegulatoryActivityInput(RegulatoryFlow.CurrencyPair(baseCurrencyId, quoteCurrencyId))) }
            } else {
                applyOnView { openCurrencyDetails(baseCurrencyId, quoteCurrencyId) }
            }
        }
    }

    private suspend fun loadPortfolioRates(chartPeriod: ChartPeriod, quoteCurrencyId: String) {
        val portfolioRates = cryptoChartRepository.getPortfolioRates(quoteCurrencyId, chartPeriod)
        if (portfolioRates.isNotEmpty()) {
            applyOnView { showPortfolioChart(portfolioRates, chartPeriod) }
        } else {
            applyOnView { showEmptyChart() }
        }
        // Called after either branch, so a chart load that returns always clears loading,
        // including the initial load from init.
        applyOnView { hideLoading() }
    }

    private suspend fun showDisclaimer() {
        val fetchedCurrencyDisclaimers = getCryptoCurrencyMaintenanceDisclaimersInteractor.fetchDisclaimers()
        val mappedDisclaimer = currencyMaintenanceDisclaimerMapper.mapDisclaimers(
            fetchedCurrencyDisclaimers.disclaimers,
            fetchedCurrencyDisclaimers.currentMaintenanceCodes,
            fetchedCurrencyDisclaimers.futureMaintenanceCodes
        )
        // Only a Current result produces text, formatted with its currencies and end date. Any
        // other result hides the disclaimer.
        if (mappedDisclaimer is ExchangeRatePeriod.Current) {
            val disclaimerText = resources.getString(
                StringIds.crypto_maintenance_disclaimer,
                mappedDisclaimer.currencies,
                mappedDisclaimer.endDate
            )
            applyOnView {
                showMaintenanceDisclaimer(disclaimerText)
            }
        } else {
            applyOnView { hideMaintenanceDisclaimer() }
        }
    }

    companion object {
        /**
         * The two ids differ so onDialogResult can tell which dialog returned.
         */
        @VisibleForTesting
        const val KYC_PENDING_DIALOG_ID: Int = 322

        @VisibleForTesting
        const val SEND_DIALOG_ID: Int = 321
    }
}
