/*
 * Loads nothing itself: it passes the given id straight back to the view's showPromoDetails
 * through applyOnView, so the activity decides what to display.
 */
package com.fenretia.wallet.rentanex.ui.details.dashboard

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class DashboardRentaNexDetailsPresenterImpl(presenterFacade: ModelProvider) :
    BasePresenter<DashboardRentaNexDetailsView>(presenterFacade),
    DashboardRentaNexDetailsPresenter {

    override fun loadPromoDetails(promoItemId: String) {
        applyOnView { showPromoDetails(promoItemId) }
    }

}
