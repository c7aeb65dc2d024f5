/*
 * Turns the options screen's three clicks into view commands, each wrapped in executeViewCallback:
 * learn more opens a fixed support page, verify goes to electronic verification, and back notifies
 * the host.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.id.idmerit

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class IndiaKycOptionsPresenter(
    tracker: Tracker,
) : BasePresenter<ElectronicVerificationView>(tracker), ElectronicVerificationContract {

    override fun onLearnMoreClicked() = executeViewCallback {
        openUrl(
            "https://www.payments.example/en/support#/path/ACCOUNT/Limits/905759872/How-to-verify-my-account-and-increase-my-limits.htm"
        )
    }

    override fun onVerifyElectronicClicked() = executeViewCallback {
        navigateToElectronicVerification()
    }

    override fun onBackClicked() = executeViewCallback {
        notifyCallback()
    }
}
