/*
 * Forwards each share-link screen event straight back to the attached view through applyOnView,
 * with no state or checks of its own. Share, close and copy map to showShareSheet,
 * navigateToDashboard and copyLink.
 */
package com.fenretia.wallet.p2p.ui.request.sharelink

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

internal class RequestMoneyShareLinkPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<RequestMoneyShareLinkView>(presenterFacade),
    RequestMoneyShareLinkPresenter {

    override fun shareLink(formattedAmount: String, link: String) {
        applyOnView { showShareSheet(formattedAmount, link) }
    }

    override fun onCloseRequested() {
        applyOnView { navigateToDashboard() }
    }

    override fun onCopyLinkClicked() {
        applyOnView { copyLink() }
    }
}
