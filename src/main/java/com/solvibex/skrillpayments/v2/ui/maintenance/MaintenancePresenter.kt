/*
 * Presenter for the maintenance screen: it answers a maintenance request, which the screen sends
 * on back press, by asking the view to close the app.
 */
package com.solvibex.skrillpayments.v2.ui.maintenance

import com.fenretia.wallet.base.ui.BasePresenter
import contract.MaintenancePresenterContract
import contract.MaintenanceView
import app.auth3.ModelProvider as PresenterFacade

class MaintenancePresenter(presenterFacade: PresenterFacade) : BasePresenter<MaintenanceView>(presenterFacade), MaintenancePresenterContract {

    override fun onMaintenanceRequired() {
        applyOnView {
            closeApp()
        }
    }
}
