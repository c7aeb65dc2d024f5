/*
 * Provides session behaviour for the WebView screen: it sets auth cookies from the session token
 * for the two site addresses, opens PDF downloads and reports a 401 as an expired session.
 */
package com.fenretia.wallet.web.ui

import app.auth.SessionTokenProvider
import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.web.domain.CookieManagerHelper

class WebViewSessionPresenter(
    private val authenticationFacade: SessionTokenProvider,
    private val cookieManagerHelper: CookieManagerHelper,
    presenterFacade: ModelProvider
) : BasePresenter<GenericListItemBinding>(presenterFacade), Amount2 {

    override fun onFileDownload(url: String, mimeType: String) {
        // Other MIME types and empty URLs are ignored.
        if (mimeType == "application/pdf" && url.isNotEmpty())
            applyOnView { openPdf(url) }
    }

    override fun syncCookies(userAgent: String) {
        // A missing token becomes an empty string, and the cookies are still written.
        val token = authenticationFacade.getSessionToken().orEmpty()
        cookieManagerHelper.setAuthCookies(
            userAgent,
            token,
            "https://account.wallet.example/",
            "https://www.wallet.example/"
        )
    }

    override fun onHttpError(statusCode: Int?) {
        // Only 401 counts; other codes and null are ignored.
        if (statusCode == 401)
            applyOnView { showSessionExpired() }
    }

    companion object
}
