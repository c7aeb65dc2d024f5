/*
 * Presents the crypto alerts list. Actions that change data show progress, then update or delete a
 * trigger in a coroutine and only afterwards reload the alerts. Reloading fetches triggers and
 * currencies concurrently, filters triggers by base currency, orders them newest first, maps them
 * to UI models and pushes them to the view. The selected currency id is passed into each call
 * rather than stored, so the presenter keeps no list state of its own.
 */
package com.fenretia.wallet.crypto.ui.alerts

import app.auth3.ModelProvider
import app.crypto.CryptoTriggerMapper
import app.crypto2.CryptoTriggerUiModel
import app.money.format.ItemSelectionFilter
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.crypto.data.network.model.CryptoTriggerResponse
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoTriggersRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import session.CurrencyRepository

class CryptoAlertsPresenter(
    private val cryptoTriggersRepository: CryptoTriggersRepository,
    private val currencyRepository: CurrencyRepository,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val cryptoTriggerUiMapper: CryptoTriggerMapper,
    private val cryptoOrdersHelper: ItemSelectionFilter,
    presenterFacade: ModelProvider
) : BasePresenter<CryptoAlertsView>(presenterFacade), CryptoAlertsActions {

    override fun onCurrencySelected(selectedCurrencyId: String?) {
        applyOnView { showProgress() }
        launchCoroutine { loadAlerts(selectedCurrencyId) }
    }

    override fun onTriggerSelected(cryptoTrigger: CryptoTriggerUiModel, selectedCurrencyId: String?) {
        applyOnView { showProgress() }
        AnalyticsTracker.trackEvent(analyticsTracker(), "crypto_alerts_manage_alert_toggled")
        launchCoroutine {
            // The reload runs only after this update returns, so the refreshed list shows the
            // trigger's new active state.
            cryptoTriggersRepository.updateTrigger(cryptoTrigger.id, cryptoTrigger.isActive)
            loadAlerts(selectedCurrencyId)
        }
    }

    override fun onAlertItemSelected(alertId: Long, selectedCurrencyId: String?) {
        applyOnView { showProgress() }
        AnalyticsTracker.trackEvent(analyticsTracker(), "crypto_alerts_manage_alert_deleted")
        launchCoroutine {
            cryptoTriggersRepository.deleteTrigger(alertId)
            loadAlerts(selectedCurrencyId)
        }
    }

    override fun onAlertItemRemoved(itemId: Long) {
        applyOnView { showAlertRemoved(itemId) }
    }

    /**
     * Only records usage and tells the view to show the currency; no alerts are loaded or changed
     * here.
     */
    override fun onCurrencyFilterChanged(selectedCurrencyId: String?) {
        AnalyticsTracker.trackEvent(analyticsTracker(), "crypto_alerts_manage_set_alert_tapped")
        cryptoUsageEventInteractor.trackOrderInitiated(TradeOrderSource.WATCHLIST)
        applyOnView { showCurrency(selectedCurrencyId) }
    }

    private suspend fun loadAlerts(selectedCurrencyId: String?) {
        // coroutineScope ties the async currency load to this call. It returns only after that
        // child finishes, and if either request fails, the other is cancelled and the error is
        // rethrown.
        coroutineScope {
            // Currencies are fetched in parallel while the alerts load
            val currenciesDeferred = async { currencyRepository.loadCurrencies(true) }
            val priceTriggers = cryptoTriggersRepository.getTriggers("ALERT")
            val filteredTriggers = cryptoOrdersHelper.filterBySelectedId(
                priceTriggers,
                selectedCurrencyId,
                CryptoTriggerResponse::baseCurrency
            ).sortedByDescending { it.createdDate }
            val currencies = currenciesDeferred.await()
            val alerts = cryptoTriggerUiMapper.map(filteredTriggers, currencies)
            applyOnView {
                hideProgress()
                showTriggers(alerts)
                setContentVisible(alerts.isEmpty())
            }
        }
    }
}
