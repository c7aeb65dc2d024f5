/*
 * Drives the crypto dashboard's start-up: it reads whether P2P trading maintenance is active and
 * then either prepares the screen or shows a maintenance message. On the normal path init applies
 * a fixed series of view callbacks, starts customer setup and records the dashboard-displayed
 * analytics and usage events. setupCrypto runs as its own coroutine and catches its own failures.
 * Every view update goes through applyToView from BasePresenter.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoDataStore
import app.crypto.model.CryptoMaintenance
import app.crypto.repository.CryptoMaintenanceRepository
import app.crypto.repository.CryptoSetupRepository
import app.crypto.EndTimeFormatter
import app.auth3.ModelProvider as PresenterFacade
import session.SessionStorage

internal class CryptoDashboardPresenter(
    private val cryptoMaintenanceRepository: CryptoMaintenanceRepository,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val cryptoMaintenanceUiMapper: EndTimeFormatter,
    private val sessionStorage: SessionStorage,
    private val cryptoSetupRepository: CryptoSetupRepository,
    private val cryptoDataStore: CryptoDataStore,
    presenterFacade: PresenterFacade,
) : BasePresenter<CryptoDashboardView>(presenterFacade), DashboardPresenterContract {

    override fun init() {
        applyToView { it.onOpenDetails() }
        launchTask {
            // The view work below waits for this lookup because it runs inside the same task.
            val cryptoMaintenance = cryptoMaintenanceRepository.getTradingP2pMaintenance()
            // When maintenance is not active, the normal dashboard path runs, and its five view
            // callbacks are applied in one applyToView block.
            if (cryptoMaintenance.isActive.not()) {
                applyToView {
                    it.onCancel()
                    it.onRetry()
                    it.onDismiss()
                    it.onNext()
                    it.onContinue()
                }
                setupCrypto()
                AnalyticsTracker.trackEvent(analyticsTracker, "fx_dashboard_displayed")
                cryptoUsageEventInteractor.trackDashboardDisplayed()
            } else {
                // Display maintenance window
                val maintenanceMessage = getMaintenanceMessage(cryptoMaintenance)
                applyToView { it.showMessage(maintenanceMessage) }
            }
        }
    }

    /**
     * Picks an end-time or an end-date description depending on whether withdrawal maintenance is
     * also active; both branches format the trading maintenance end millis.
     */
    private suspend fun getMaintenanceMessage(cryptoMaintenance: CryptoMaintenance): String {
        val withdrawalMaintenance = cryptoMaintenanceRepository.getWithdrawalMaintenance()
        return if (withdrawalMaintenance.isActive) {
            cryptoMaintenanceUiMapper.getEndTimeDescription(cryptoMaintenance.endDateMillis)
        } else {
            cryptoMaintenanceUiMapper.getEndDateDescription(cryptoMaintenance.endDateMillis)
        }
    }

    /**
     * runCatching swallows any failure in the check, the setup call or the save, so a failed
     * attempt leaves the stored flag unchanged and the setup runs again on a later init.
     */
    private fun setupCrypto() = launchCoroutine {
        runCatching {
            // The value returned by getLastSyncTime serves as the key for the stored setup flag.
            val customerId = sessionStorage.getLastSyncTime()
            if (cryptoDataStore.isCustomerSetupComplete(customerId).not()) {
                val setupCustomerResponse = cryptoSetupRepository.setupCustomer()
                // Stores the server's setupComplete value, which may be false, in which case setup
                // is attempted again next time.
                cryptoDataStore.saveCustomerSetupComplete(customerId, setupCustomerResponse.setupComplete)
            }
        }
    }

    /**
     * Only forwards to the view's onAction; the presenter holds no sync state of its own.
     */
    override fun stopQuotesSync() {
        applyToView { it.onAction() }
    }

}
