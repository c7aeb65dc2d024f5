/*
 * Drives a crypto alerts screen: it loads alert-type triggers, shows them, and handles toggling,
 * deleting and opening the set-alert screen. Setup and every change reset the view, then work in a
 * coroutine started by launch. Each change first waits for the repository update, then reloads the
 * whole list through loadAlerts, so the screen is rebuilt from repository data rather than patched
 * in place.
 */
package com.fenretia.wallet.crypto.ui.triggers

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoTriggersRepository
import com.fenretia.wallet.crypto.ui.triggers.mapper.CryptoTriggerUiMapper
import session.CurrencyRepository
import com.fenretia.wallet.shared.tracker.trackEvent
import r6.CryptoTrigger
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CryptoAlertsPresenter @Inject constructor(
    private val triggersRepository: CryptoTriggersRepository,
    private val currencyRepository: CurrencyRepository,
    private val usageEventInteractor: CryptoUsageEventInteractor,
    private val triggerUiMapper: CryptoTriggerUiMapper,
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoAlertsContract.View>(
    presenterFacade
),
    CryptoAlertsContract.Presenter {

    override fun init() {
        applyOnView { resetView() }
        launch { loadAlerts() }
    }

    override fun onTriggerStateChanged(cryptoTrigger: CryptoTrigger) {
        applyOnView { resetView() }
        trackEvent(screenName, "crypto_alerts_manage_alert_toggled")
        launch {
            // The update is awaited before loadAlerts, so the reload sees the new state; if it
            // throws, the reload is skipped.
            triggersRepository.updateTriggerState(cryptoTrigger.id, cryptoTrigger.enabled)
            loadAlerts()
        }
    }

    override fun onSetAlertTapped() {
        trackEvent(screenName, "crypto_alerts_manage_set_alert_tapped")
        // Records WATCHLIST as the trade order source before the set-alert screen opens.
        usageEventInteractor.recordTradeOrderSource(TradeOrderSource.WATCHLIST)
        applyOnView { openSetAlertScreen() }
    }

    override fun onDeleteAlertRequested(id: Long) {
        // Only asks the view to confirm; nothing is deleted until onDeleteAlertConfirmed gets the
        // same id.
        applyOnView { showDeleteConfirmation(id) }
    }

    override fun onDeleteAlertConfirmed(id: Long) {
        applyOnView { resetView() }
        trackEvent(screenName, "crypto_alerts_manage_alert_deleted")
        launch {
            triggersRepository.deleteTrigger(id)
            loadAlerts()
        }
    }

    /**
     * coroutineScope lets the currency fetch run while triggers load; if either fails, the other
     * is cancelled and the error reaches the launching coroutine.
     */
    private suspend fun loadAlerts() = coroutineScope {
        val cryptoCurrencies = async { currencyRepository.getCurrencies(true) }
        val triggers = triggersRepository.getTriggers("ALERT")
            .sortedByDescending { it.createdAt }

        val alerts = triggerUiMapper.map(
            triggers = triggers,
            allCurrencies = cryptoCurrencies.await()
        )

        applyOnView {
            // Clearing before showing makes each reload replace the list, and an empty result
            // turns on the empty state.
            clearAlerts()
            showAlerts(alerts)
            showEmptyState(alerts.isEmpty())
        }
    }
}
