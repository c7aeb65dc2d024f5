package com.solvibex.skrillpayments.v2.ui.sportscontent

import com.solvibex.skrillpayments.utils.CookieManagerHelper
import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class SportsContentWebViewPresenter(
    tracker: Tracker,
    private val authenticationTokenInteractor: AuthenticationTokenInteractor,
    private val tokenProvider: TokenProvider,
    private val cookieManagerHelper: CookieManagerHelper
) : BasePresenter<SportsContentView2>(tracker), SportsContentPresenter2 {

    /**
     * When the interactor reports not authenticated, the view is sent to the launcher and no cookies
     * are written. Otherwise the cookies are written, with a null token passed as an empty string.
     */
    override fun syncCookies(userAgent: String, targetCookieUrl: String, languageCookieUrl: String, appVersion: String) {
        if (!authenticationTokenInteractor.isAuthenticated) {
            withView { navigateToLauncher() }
        } else {
            cookieManagerHelper.setCookies(
                    userAgent,
                    tokenProvider.token ?: "",
                    targetCookieUrl,
                    languageCookieUrl,
                    appVersion
            )
        }
    }

}
