/*
 * Presenter for the one-more-step screen. attachView logs the redeem-screen analytics event, and
 * continue asks the view to launch consent. The consent result then picks between
 * proceedAfterConsent and openDashboard, and back always leads to openDashboard.
 */
package com.fenretia.wallet.crypto.ui.registration

import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

class SignUpJustOneMoreStepPresenter(presenterFacade: ModelProvider) : BasePresenter<SignUpJustOneMoreStepView>(presenterFacade), SignUpJustOneMoreStepPresenterContract {

    /**
     * For example, true leads to proceedAfterConsent (the support tab) and false leads to
     * openDashboard (the terms page); neither branch finishes the activity.
     */
    override fun onConsentResult(isConsentGranted: Boolean) {
        if (isConsentGranted) {
            applyOnView { proceedAfterConsent() }
        } else {
            applyOnView { openDashboard() }
        }
    }

    override fun attachView(view: SignUpJustOneMoreStepView) {
        // The event is sent after super.attachView and again on every attach, so each reattachment
        // of a view logs it once more.
        super.attachView(view)
        AnalyticsTracker.trackEvent(analyticsTracker, "crypto_pending_receive_redeem_screen")
    }

    override fun handleBack() = applyOnView { openDashboard() }

    override fun handleContinue() = applyOnView { launchConsent() }
}
