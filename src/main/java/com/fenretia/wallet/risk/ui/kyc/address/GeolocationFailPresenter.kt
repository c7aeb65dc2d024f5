/*
 * Presenter for the geolocation-failure screen that turns events into view calls through
 * applyOnView. User actions pass straight to matching view methods, while onStatus picks the
 * follow-up by session flow type and shows the status, reporting INCOMPLETE as an error instead.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.ui.kyc.model.GeoVerificationStatus

import session.SessionStorage

import taldavik.TaldaVikType

import app.auth3.ModelProvider as PresenterFacade

import geolocationfail.GeolocationFailPresenterContract
import geolocationfail.GeolocationFailView

class GeolocationFailPresenter(
    presenterFacade: PresenterFacade,
    private val sessionStorage: SessionStorage
) : BasePresenter<GeolocationFailView>(presenterFacade), GeolocationFailPresenterContract {

    /**
     * A getter, so each onStatus call reads the current flow type from session storage.
     */
    private val isNotKycSession
        get() = sessionStorage.getFlowType() != TaldaVikType.KYC

    override fun onContact() {
        applyOnView { it.showContact() }
    }

    override fun onGeoError() {
        applyOnView { it.showGeoError() }
    }

    override fun onClose() {
        applyOnView { it.close() }
    }

    override fun onStatus(geoVerificationStatus: GeoVerificationStatus) {
        // Runs before the status branch, so the view gets exactly one of retry or notice, then at
        // most one status display.
        if (isNotKycSession) applyOnView { it.showRetry() }
        else applyOnView { it.showGeoFailNotice() }

        when (geoVerificationStatus) {
            GeoVerificationStatus.FAILED -> applyOnView { it.showFailedStatus() }
            GeoVerificationStatus.UNKNOWN -> applyOnView { it.showUnknownStatus() }
            // INCOMPLETE shows no status and only goes to the error reporter; any other unlisted
            // status does nothing.
            GeoVerificationStatus.INCOMPLETE -> errorReporter.report(IllegalStateException("Incomplete status should not be received here"))
            else -> Unit
        }
    }
}
