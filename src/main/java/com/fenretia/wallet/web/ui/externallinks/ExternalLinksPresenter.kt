/*
 * Turns a legal disclosure into a URL for the external-links screen. Progress is shown first and
 * the repository lookup runs through launchWithDefaultErrorHandling. On success, progress is
 * hidden before the URL is opened.
 */
package com.fenretia.wallet.web.ui.externallinks

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.web.domain.ExternalLinksRepository
import legal.LegalDisclosure
import app.auth3.ModelProvider

internal class ExternalLinksPresenter(
    private val externalLinksRepository: ExternalLinksRepository,
    presenterFacade: ModelProvider,
) : BasePresenter<ExternalLinksView>(presenterFacade), ExternalLinksPresenterContract {

    override fun init(agreementUrl: LegalDisclosure) {
        applyOnView { applyShowLoading(this) }
        // On failure the base class's error handling applies, and the loaded-URL step is skipped.
        launchWithDefaultErrorHandling {
            val url = externalLinksRepository.loadExternalLink(agreementUrl)
            applyOnView { applyLoadedUrl(url, this) }
        }
    }

    private fun applyShowLoading(view: ExternalLinksView) {
        view.showProgress()
    }

    private fun applyLoadedUrl(
        url: String,
        view: ExternalLinksView,
    ) {
        view.hideProgress()
        view.openUrlInFragment(url)
    }
}
