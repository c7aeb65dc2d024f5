/*
 * Builds the match-details URL and prepares cookies for the WebView, sending its results to the
 * attached view as action objects through applyOnView.
 */
package com.fenretia.wallet.sportscornerv2.ui.matchdetails

import authentication.AuthenticationFacade
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.utils.CookieManagerHelper
import matchdetailsparams.MatchDetailsParams
import com.fenretia.wallet.elsato.ui.mapper.MatchUrlProvider
import app.auth3.ModelProvider as PresenterFacade

class ElsaToMatchDetailsWebViewPresenter(
    presenterFacade: PresenterFacade,
    private val authenticationFacade: AuthenticationFacade,
    private val cookieManagerHelper: CookieManagerHelper,
    private val matchUrlProvider: MatchUrlProvider
) : BasePresenter<ElsaToMatchDetailsWebViewView>(presenterFacade),
    ElsaToMatchDetailsWebViewContract {

    override fun setupCookies(
        userAgent: String,
        targetCookieUrl: String,
        languageCookieUrl: String
    ) {
        // An authenticated user only triggers onAuthenticated on the view, and no cookies are
        // written; cookies are set only on the other branch.
        if (authenticationFacade.isAuthenticated) {
            applyOnView(AuthenticatedAction)
        } else {
            // A null access token is passed on as an empty string, so setCookies always gets a
            // non-null token.
            val token = authenticationFacade.accessToken ?: ""
            cookieManagerHelper.setCookies(userAgent, token, targetCookieUrl, languageCookieUrl)
        }
    }

    override fun loadMatchDetails(params: MatchDetailsParams) {
        // The URL comes from the provider, built from the params' base URL and match id.
        val url = matchUrlProvider.getMatchDetailsUrl(params.matchDetailsUrl, params.id)
        applyOnView(LoadUrlAction(url))
    }
}
