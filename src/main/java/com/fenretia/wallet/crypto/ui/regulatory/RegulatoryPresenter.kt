/*
 * Presenter for CryptoWaitingPeriodView. It forwards a title and description to the view and, on
 * continue, asks the view to open the dashboard.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

class RegulatoryPresenter(
    presenterFacade: ModelProvider
) : BasePresenter<CryptoWaitingPeriodView>(presenterFacade), CryptoWaitingPeriodPresenterContract {

    override fun onContinueClicked() {
        // Uses a function reference to closeView. Like loadTitleAndDescription, it reaches the
        // view only through applyOnView.
        applyOnView(::closeView)
    }

    override fun loadTitleAndDescription(title: String, description: String) {
        applyOnView { showNoticeOnView(title, description, this) }
    }

    private fun showNoticeOnView(title: String, description: String, view: CryptoWaitingPeriodView) {
        view.showTitleAndDescription(title, description)
    }

    private fun closeView(view: CryptoWaitingPeriodView) {
        view.openDashboard()
    }
}
