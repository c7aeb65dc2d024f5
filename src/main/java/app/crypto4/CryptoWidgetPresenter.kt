/*
 * Drives a crypto coin widget. On init it checks trading maintenance and, when trading is open,
 * loads currencies, fetches coins for the saved chart period and the active account's fiat, and
 * pushes them to the view with a period subtitle. A chart period change re-queries coins, then
 * saves the period, and updates the subtitle only if both steps succeed. Coin taps and dashboard
 * navigation also send TradeInteraction analytics events.
 */
package app.crypto4

import app.auth3.ModelProvider as PresenterFacade
import app.crypto.R
import app.crypto.repository.ChartPeriod
import app.crypto.repository.CryptoMaintenanceRepository
import app.crypto.ui.CryptoCoinUiModel
import app.crypto.widget.CryptoWidgetMapper
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.TradeInteraction
import com.fenretia.wallet.business.events.model.TradeInteractionActionDetailType
import com.fenretia.wallet.business.events.model.TradeInteractionActionType
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.domain.repository.CryptoDataStore
import com.fenretia.wallet.crypto.domain.repository.CryptoWidgetRepository
import session.CurrencyRepository
import session.WalletAccountSource as WalletAccountRepository

class CryptoWidgetPresenter(
    private val dataStore: CryptoDataStore,
    private val widgetRepository: CryptoWidgetRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val cryptoCoinsMapper: CryptoWidgetMapper,
    private val currencyRepository: CurrencyRepository,
    private val cryptoMaintenanceRepository: CryptoMaintenanceRepository,
    presenterFacade: PresenterFacade,
) : BasePresenter<CryptoCoinsView>(presenterFacade), CryptoWidgetContract {

    override fun init() {
        launchWithErrorHandling {
            // While crypto trading is under maintenance the widget content is not loaded
            if (cryptoMaintenanceRepository.getTradingP2pMaintenance().isActive) {
                applyOnView {
                    showLoading()
                }
            } else {
                val cryptoCurrencies = currencyRepository.loadCurrencies(true)
                // Coins and subtitle are applied before the currency list and hideLoading; if this
                // step throws, the loader is never hidden here and the failure goes to
                // launchWithErrorHandling.
                updateWidgetData(cryptoCurrencies)
                applyOnView {
                    showCryptoCurrencies(cryptoCurrencies)
                    hideLoading()
                }

            }
        }
    }

    override fun showProgress() {
        launchCoroutine {
            runCatching {
                // Range options are built from the stored period; on failure nothing is shown and
                // the error is dropped.
                widgetRepository.buildRangeOptions(dataStore.loadChartPeriod())
            }.onSuccess { list ->
                applyOnView { showListItems(list) }
            }
        }
    }

    override fun hideProgress() {
        applyOnView { showEmptyState() }
        trackDashboardNavigation()
    }

    /**
     * Any reported error puts the view back into its loading state rather than showing a message.
     */
    override fun onError(throwable: Throwable) {
        applyOnView { showLoading() }
    }

    override fun showCryptoItem(item: CryptoCoinUiModel) {
        applyOnView { openCoinDetails(item) }
        trackCoinSelected(item)
    }

    override fun showChart(chartPeriod: ChartPeriod, cryptoCurrencies: List<Currency?>) {
        launchCoroutine {
            runCatching {
                updateWidgetList(
                    chartPeriod = chartPeriod.range,
                    cryptoCurrencies = cryptoCurrencies
                )
                // The period is saved only after the list update succeeds, so a failed fetch
                // leaves the stored period and the label unchanged.
                dataStore.saveChartPeriod(chartPeriod)
            }.onSuccess {
                setChartPeriodLabel(chartPeriod.range)
            }
        }
    }

    /**
     * Uses the stored period string, so init reflects the last period saved by showChart.
     */
    private suspend fun updateWidgetData(cryptoCurrencies: List<Currency?>) {
        val chartPeriod = dataStore.loadChartPeriod()
        updateWidgetList(chartPeriod, cryptoCurrencies)
        setChartPeriodLabel(chartPeriod)
    }

    private suspend fun updateWidgetList(chartPeriod: String, cryptoCurrencies: List<Currency?>) {
        val fiat = walletAccountRepository.fetchActiveWalletAccount().currency
        val models = with(cryptoCoinsMapper) {
            // Null currencies are dropped before mapping, and the coins are requested for the
            // active account's fiat id and the given period.
            widgetRepository.getCryptoCoinsNotInMaintenance(fiat.id, chartPeriod).toUiModels(fiat, cryptoCurrencies.filterNotNull())
        }
        applyOnView {
            selectCurrency(fiat.id)
            // The "explore more" card is always shown last
            showCryptoCoins(
                models + CryptoCoinUiModel(isExploreCryptoItem = true)
            )
        }
    }

    /**
     * The coin subtitle is uppercased as the event sub-type, for example "btc" becomes "BTC".
     */
    private fun trackCoinSelected(item: CryptoCoinUiModel) {
        analyticsTracker.getEventTracker()
            .trackEvent(
                TradeInteraction(
                    source = TradeOrderSource.CRYPTO_WIDGET,
                    action = TradeInteractionActionType.SELECT,
                    actionDtlType = TradeInteractionActionDetailType.COIN,
                    actionDtlSubType = item.subtitle.uppercase()
                ),
                "TradeInteraction"
            )
    }

    private fun trackDashboardNavigation() {
        analyticsTracker.getEventTracker()
            .trackEvent(
                TradeInteraction(
                    source = TradeOrderSource.CRYPTO_WIDGET,
                    action = TradeInteractionActionType.SELECT,
                    actionDtlType = TradeInteractionActionDetailType.NAVIGATION,
                    actionDtlSubType = "Crypto Dashboard"
                ),
                "TradeInteraction"
            )
    }

    private fun setChartPeriodLabel(cryptoWidgetChartPeriod: String) {
        // Only an exact match with DAY's range gets the day label; any other value, including an
        // unknown one, falls back to the week label.
        val textId = if (cryptoWidgetChartPeriod == ChartPeriod.DAY.range) {
            R.string.widget_period_day
        } else {
            R.string.widget_period_week
        }
        applyOnView { setSubtitle(textId) }
    }
}
