/*
 * Fetches an external link on init and, only when that succeeds with a non-null result, asks the
 * view to show the warning with the link's URL; openUrl passes the URL straight to the view.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import com.fenretia.wallet.base.ui.BasePresenter
import r40.ExternalLinksSharedApi
import app.auth3.ModelProvider as PresenterFacade
import zi.CryptoRiskWarningWidgetPresenterContract
import zi.CryptoRiskWarningWidgetView

class CryptoRiskWarningWidgetPresenter(
    presenterFacade: PresenterFacade,
    private val externalLinksSharedApi: ExternalLinksSharedApi
) : BasePresenter<CryptoRiskWarningWidgetView>(presenterFacade), CryptoRiskWarningWidgetPresenterContract {

    override fun init() {
        launchCoroutine {
            // runCatching turns any failure from the fetch into null, so the view is simply not
            // updated.
            val externalLink = runCatching { externalLinksSharedApi.fetchExternalLink() }.getOrNull()
            if (externalLink != null) {
                applyOnView { showWarning(externalLink.url) }
            }
        }
    }

    override fun openUrl(url: String) {
        applyOnView { openUrl(url) }
    }
}
