/*
 * Presenter that turns retry and close requests into the matching navigation call on the attached
 * view through applyOnView, keeping no state of its own.
 */
package com.fenretia.wallet.plaid.ui.addingaccountfailed

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import javax.inject.Inject

internal class PlaidAccountAddingFailedPresenter @Inject constructor(
    presenterFacade: PresenterFacade
) : BasePresenter<PlaidAccountAddingFailedContract.View2>(presenterFacade),
    PlaidAccountAddingFailedContract.Presenter {

    override fun onRetryRequested() {
        applyOnView { navigateToRetry() }
    }

    override fun onCloseRequested() {
        applyOnView { navigateToClose() }
    }
}
