/*
 * Presenter for the unsupported-crypto screen. init logs an analytics event, back only opens the
 * dashboard, and continue opens the dashboard and then finishes the activity.
 */
package com.fenretia.wallet.crypto.ui.registration

import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

class SignUpCryptoNotSupportedPresenter(presenterFacade: ModelProvider) : BasePresenter<SignUpCryptoNotSupportedView>(presenterFacade), SignUpCryptoNotSupportedActions {

    override fun handleBack() = applyOnView { openDashboard() }

    /**
     * Order matters here: the dashboard is requested before finish, so the screen closes only
     * after navigation has been asked for.
     */
    override fun handleContinue() = applyOnView {
        openDashboard()
        finish()
    }

    override fun init() {
        AnalyticsTracker.trackEvent(analyticsTracker, "crypto_pending_receive_ineligible_screen")
    }
}
