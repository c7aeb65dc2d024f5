/*
 * Drives GeolocationNavigationScreen from session data and a given status: onStart reports
 * geolocation as done, and showStatus picks views from a session check plus the status. The check
 * reads SessionStorage on each call, so it always uses the current wallet summary and phone
 * number.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import activityresult.CountryCodes
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.ui.kyc.model.GeoVerificationStatus
import compliance.ComplianceAction
import app.auth3.ModelProvider
import session.SessionStorage

class SessionGeolocationPresenter(
    presenterFacade: ModelProvider,
    private val sessionStorage: SessionStorage,
) : BasePresenter<GeolocationNavigationScreen>(presenterFacade),
    GeolocationStatusPresenter {

    override fun onStart() {
        runOnView { showGeolocationDone() }
    }

    // whether the verification required view is shown instead of the address form
    private fun shouldShowGeolocation() =
        sessionStorage.walletSummary != ComplianceAction.KYC &&
            !CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())

    override fun showStatus(status: GeoVerificationStatus) {
        // Two view calls run in order, the form or verification view first, then a status view;
        // e.g. a KYC wallet summary with FAILED shows the address form, then the incomplete state.
        if (shouldShowGeolocation()) runOnView { showVerificationRequired() } else runOnView { showAddressForm() }
        when (status) {
            GeoVerificationStatus.FAILED -> runOnView { showIncompleteState() }
            GeoVerificationStatus.UNKNOWN -> runOnView { showPendingState() }
            GeoVerificationStatus.INCOMPLETE -> runOnView { showRetryOption() }
        }
    }

    override fun onRetry() {
        runOnView { close() }
    }

    override fun onCompleted() {
        runOnView { showErrorState() }
    }
}
