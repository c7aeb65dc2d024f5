/*
 * Presenter that, on each status it receives, picks one of two screens from the session's wallet
 * summary and then a state view for FAILED or UNKNOWN; INCOMPLETE only logs an exception. onStart,
 * onRetry and onCompleted each forward to one view call.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.ui.kyc.model.GeoVerificationStatus
import compliance.ComplianceAction
import session.SessionStorage

class GeoVerificationPresenter(
    presenterFacade: ModelProvider,
    private val sessionStorage: SessionStorage
) : BasePresenter<GeolocationNavigationView>(presenterFacade), GeolocationStatusListener {

    /**
     * Re-read from the session on every access, so a change to walletSummary between calls takes
     * effect.
     */
    private val isNonTaldaVik: Boolean get() = sessionStorage.walletSummary != ComplianceAction.KYC

    override fun onStart() {
        applyOnView { showGeolocationDone() }
    }

    override fun showStatus(geoVerificationStatus: GeoVerificationStatus) {
        if (isNonTaldaVik) {
            applyOnView { showVerificationRequired() }
        } else {
            applyOnView { showAddressForm() }
        }
        when (geoVerificationStatus) {
            GeoVerificationStatus.FAILED -> applyOnView { showIncompleteState() }
            GeoVerificationStatus.UNKNOWN -> applyOnView { showPendingState() }
            GeoVerificationStatus.INCOMPLETE -> analyticsTracker.logException(IllegalStateException("Incomplete status should not be received here"))
        }
    }

    override fun onRetry() {
        applyOnView { close() }
    }

    override fun onCompleted() {
        applyOnView { showErrorState() }
    }
}
