/*
 * Handles the fingerprint setup buttons. Each tap logs its own analytics event and then, through
 * callView, tells the view to finish as completed (Use) or cancelled (Skip).
 */
package com.solvibex.skrillpayments.v2.ui.login

import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.analytics.AnalyticsTracker as AnalyticsEvents
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class FingerprintSetupPresenter(
        tracker: Tracker
) : BasePresenter<FingerprintSetupView>(tracker), FingerprintSetupActions {

    override fun onUseClicked() {
        AnalyticsEvents.trackEvent(tracker, "fingerprint_setup_use_btn_tap")
        callView { it.onCompleted() }
    }

    override fun onSkipClicked() {
        AnalyticsEvents.trackEvent(tracker, "fingerprint_setup_skip_btn_tap")
        callView { it.onCancelled() }
    }

}
