/*
 * Handles acknowledgement of the unknown step by using BasePresenter's applyOnView to reach the
 * attached view and call showDialog. This is how the fragment's button ends up opening the login
 * page.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class CryptoUnknownStepPresenter(presenterFacade: ModelProvider) :
    BasePresenter<RegulatoryDialogView>(presenterFacade), RegulatoryPresenterApi {

    override fun onAcknowledged() {
        applyOnView { openLoginOnView(it) }
    }

    private fun openLoginOnView(view: RegulatoryDialogView) {
        view.showDialog()
    }
}
