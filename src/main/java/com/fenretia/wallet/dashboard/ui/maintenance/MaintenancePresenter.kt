package com.fenretia.wallet.dashboard.ui.maintenance

import app.auth3.PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter

class MaintenancePresenter(presenterFacade: PresenterFacade) :
    BasePresenter<MaintenanceView>(presenterFacade), MaintenanceContract {

    /**
     * Passes the refresh on to the view through applyOnView.
     */
    override fun refresh() {
        applyOnView {
            refreshView()
        }
    }
}
