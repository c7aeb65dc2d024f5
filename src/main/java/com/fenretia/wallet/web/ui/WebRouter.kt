/*
 * Decides which session callback the attached view gets for a request to open a web view, then
 * tells the view which authentication step to require. Nothing happens when the system web view is
 * unavailable. A session-bound request goes on only for a non-null URI that the host matcher
 * accepts. Any other URI closes the view and skips the authentication step. The step chosen
 * depends only on whether a session token is present.
 */
package com.fenretia.wallet.web.ui

import android.net.Uri
import app.auth.SessionTokenProvider
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider
import app.auth3.NextStep
import app.webview.WebViewChecker

internal class WebRouter(
    presenterFacade: ModelProvider,
    private val authenticationFacade: SessionTokenProvider,
    private val systemWebViewAvailabilityChecker: WebViewChecker,
    private val internalHostResolver: UrlMatcher,
) : BasePresenter<WebViewAuthView>(presenterFacade), WebViewRouter {

    private fun refreshAuthenticationMode() {
        val token = authenticationFacade.getSessionToken()
        // A null, empty or whitespace-only token counts as no session, so no PIN is asked; for
        // example, "  " gives NONE.
        val mode = if (token.isNullOrBlank()) NextStep.NONE else NextStep.PIN
        applyOnView { applyAuthenticationMode(mode, this) }
    }

    private fun applyAuthenticationMode(
        mode: NextStep,
        view: WebViewAuthView,
    ) {
        view.onAuthenticationRequired(mode)
    }

    private fun refreshNoSessionView() {
        applyOnView { applyNoSessionView(this) }
    }

    private fun applyNoSessionView(view: WebViewAuthView) {
        view.onSessionStarted()
    }

    private fun refreshSessionRedirect() {
        applyOnView { applySessionRedirect(this) }
    }

    private fun applySessionRedirect(view: WebViewAuthView) {
        view.onSessionEnded()
    }

    private fun refreshCloseView() {
        applyOnView { applyCloseView(this) }
    }

    private fun applyCloseView(view: WebViewAuthView) {
        view.close()
    }

    override fun openWebView(
        uri: Uri?,
        webViewType: WebViewType,
    ) {
        if (!systemWebViewAvailabilityChecker.isWebViewEnabled()) return
        when (webViewType) {
            WebViewType.NO_SESSION -> refreshNoSessionView()
            WebViewType.WITH_SESSION -> {
                if (uri != null && internalHostResolver.matches(uri)) {
                    refreshSessionRedirect()
                } else {
                    refreshCloseView()
                    return
                }
            }
        }
        // Reached for NO_SESSION requests and for WITH_SESSION requests whose host matched.
        refreshAuthenticationMode()
    }
}
