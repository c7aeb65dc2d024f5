/*
 * Ties the crypto maintenance view to the shared presenter base and records an analytics event
 * each time the lifecycle owner reaches start.
 */
package com.fenretia.wallet.crypto.ui.maintenance

import com.fenretia.wallet.analytics.AnalyticsTracker.trackEvent as sendEvent
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.base.ui.BasePresenter
import maintenance.MaintenanceContract as CryptoGeneralMaintenanceActions
import app.auth3.ProgressErrorView
import app.auth3.ModelProvider as PresenterFacade

class CryptoGeneralMaintenancePresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<ProgressErrorView>(presenterFacade), CryptoGeneralMaintenanceActions {

    override fun onStart(owner: LifecycleOwner) {
        // Whatever the base class does on start runs before the event is sent.
        super.onStart(owner)
        sendEvent(analyticsTracker(), "crypto_general_maintenance_displayed")
    }
}
