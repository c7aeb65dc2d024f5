/*
 * Fetches nothing: the id goes straight back to the view's showPromoDetails through applyOnView,
 * so display and routing stay in the activity.
 */
package com.fenretia.wallet.rentanex.ui.details.litedashboard

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class LiteDashboardRentaNexDetailsPresenterImpl(presenterFacade: ModelProvider) :
    BasePresenter<LiteDashboardRentaNexDetailsView>(presenterFacade),
    LiteDashboardRentaNexDetailsPresenter {

    override fun loadPromoDetails(promoItemId: String) {
        applyOnView { showPromoDetails(promoItemId) }
    }

}
