package com.fenretia.wallet.crypto.ui.maintenance

import analytics.sendEvent
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.base.ui.BasePresenter
import contract.CryptoGeneralMaintenanceActions
import app.auth3.ModelProvider as PresenterFacade

class CryptoGeneralMaintenancePresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<Any>(presenterFacade), CryptoGeneralMaintenanceActions {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Fires on every lifecycle start, so returning to the screen logs the event again.
        sendEvent(analyticsScreen(), "crypto_general_maintenance_displayed")
    }
}
