/*
 * Forwards form start and file chooser failure straight to the view, and completes the form once a
 * page URL contains the end URL.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.webform

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

internal class CaseFormPresenterImpl constructor(
    presenterFacade: ModelProvider
) : BasePresenter<CaseFormView>(presenterFacade), CaseFormPresenter {

    override fun startForm(formUrl: String, endUrl: String) = runOnView { it.showForm(formUrl, endUrl) }

    override fun onPageChanged(endUrl: String, currentUrl: String) {
        // This is a substring match, so an endUrl of /done also matches /done?id=7.
        if (currentUrl.contains(endUrl)) {
            runOnView { it.onFormCompleted() }
        }
    }

    override fun onFileChooserFailed() = runOnView { it.showFileError() }
}
