/*
 * Passes a disclaimer model to DisclaimerView2: showDisclaimer renders the text and its link map,
 * then shows one link; openUrl forwards a URL to the view.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ModelProvider
import app.crypto2.CryptoDisclaimerUiModel
import com.fenretia.wallet.base.ui.BasePresenter

class CryptoDisclaimerPresenter(
    presenterFacade: ModelProvider
) : BasePresenter<DisclaimerView2>(presenterFacade), DisclaimerPresenterApi {

    override fun showDisclaimer(disclaimer: CryptoDisclaimerUiModel) {
        applyOnView { showDisclaimerContent(disclaimer) }
        // Takes the last value in the map's iteration order, so links a→u1, b→u2 give
        // showLink(u2), and an empty map shows no link.
        disclaimer.links.values.lastOrNull()?.let { value ->
            applyOnView { showDisclaimerLink(value) }
        }
    }

    override fun openUrl(url: String) {
        applyOnView { openDisclaimerUrl(url) }
    }

    private fun DisclaimerView2.showDisclaimerContent(disclaimer: CryptoDisclaimerUiModel) {
        showContent(disclaimer.content, disclaimer.links)
    }

    private fun DisclaimerView2.showDisclaimerLink(url: String) {
        showLink(url)
    }

    /**
     * The extension receiver takes precedence here, so this calls the view's openUrl, not the
     * presenter's own openUrl.
     */
    private fun DisclaimerView2.openDisclaimerUrl(url: String) {
        openUrl(url)
    }
}
