/*
 * Forwards two presenter events to the attached RegulatoryFlowView through applyOnView.
 * showLoading calls view.openDashboard, and showError calls view.close. Neither method shows a
 * loading state or an error itself.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class CryptoWaitingPeriodPresenter(presenterFacade: ModelProvider) :
    BasePresenter<RegulatoryFlowView>(presenterFacade), CryptoAcademyPresenter {

    override fun showLoading() {
        applyOnView { openDashboardOnView(it) }
    }

    override fun showError() {
        applyOnView { closeOnView(it) }
    }

    private fun openDashboardOnView(view: RegulatoryFlowView) {
        view.openDashboard()
    }

    private fun closeOnView(view: RegulatoryFlowView) {
        view.close()
    }
}
