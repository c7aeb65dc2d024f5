/*
 * Presenter for the maintenance screen whose only action, exitApp, asks the attached view to close
 * its screen through applyOnView.
 */
package com.fenretia.wallet.dashboard.ui.maintenance

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter

class MaintenancePresenter(presenterFacade: PresenterFacade) :
    BasePresenter<MaintenanceView>(presenterFacade), MaintenancePresenter2 {

    override fun exitApp() {
        applyOnView {
            closeScreen()
        }
    }
}
