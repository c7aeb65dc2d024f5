/*
 * Relays web-form actions to the attached view: showing a form with its end URL, resetting it, and
 * signalling completion when a visited URL reaches that end URL.
 */
package com.fenretia.wallet.contactus.ui.mycases.webform

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade

internal class CaseFormWebViewPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<CaseFormWebView>(presenterFacade),
    CaseFormWebViewContract {

    override fun clearForm() {
        view { resetForm() }
    }

    override fun loadForm(
        formUrl: String,
        endUrl: String
    ) {
        view { showForm(formUrl, endUrl) }
    }

    override fun checkCompletion(endUrl: String, currentUrl: String) {
        if (currentUrl.contains(endUrl)) {
            view { onFormCompleted() }
        }
    }
}
