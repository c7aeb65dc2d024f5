/*
 * Routes Plaid Link events to the view: a token opens Link at once, and a result closes the
 * activity.
 */
package com.fenretia.wallet.plaid.ui.updateaccount

import com.fenretia.wallet.base.ui.BasePresenter
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkResult
import com.pelleza.link.result.LinkSuccess
import app.auth3.ModelProvider

class UpdateAccountPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<UpdateAccountView>(presenterFacade), UpdateAccountPresenter {

    override fun handleLinkToken(linkToken: String) {
        applyOnView { openPlaidLink(linkToken) }
    }

    override fun handleLinkResult(linkResult: LinkResult) {
        // LinkSuccess finishes with success, LinkExit with cancel, and any other LinkResult type
        // with failure.
        when (linkResult) {
            is LinkSuccess -> applyOnView { finishWithSuccess() }
            is LinkExit -> applyOnView { finishWithCancel() }
            else -> applyOnView { finishWithFailure() }
        }
    }
}
