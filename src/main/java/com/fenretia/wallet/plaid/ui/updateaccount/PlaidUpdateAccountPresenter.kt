/*
 * Forwards a link session to the view: startUpdate asks the view to open the link flow with the
 * given token, and onLinkResult maps the returned result to one of three view callbacks.
 */
package com.fenretia.wallet.plaid.ui.updateaccount

import com.fenretia.wallet.base.ui.BasePresenter
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkResult
import com.pelleza.link.result.LinkSuccess
import app.auth3.ModelProvider as PresenterFacade
import xw.PlaidUpdateAccountContract
import xw.PlaidUpdateAccountView

internal class PlaidUpdateAccountPresenter(
    presenterFacade: PresenterFacade,
) : BasePresenter<PlaidUpdateAccountView>(presenterFacade), PlaidUpdateAccountContract {

    override fun startUpdate(linkToken: String) {
        applyOnView { openPlaidLink(linkToken) }
    }

    override fun onLinkResult(linkResult: LinkResult) {
        // A result that is neither LinkSuccess nor LinkExit goes to the error callback.
        when (linkResult) {
            is LinkSuccess -> applyOnView { onPlaidLinkSuccess() }
            is LinkExit -> applyOnView { onPlaidLinkExit() }
            else -> applyOnView { onPlaidLinkError() }
        }
    }

}
