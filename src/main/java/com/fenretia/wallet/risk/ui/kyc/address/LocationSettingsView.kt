package com.fenretia.wallet.risk.ui.kyc.address

import androidx.activity.result.IntentSenderRequest
import com.fenretia.wallet.risk.ui.kyc.model.GeoVerificationStatus
import app.auth3.ProgressErrorView

/**
 * Implemented by the screen that GeolocationPresenter drives through runOnView. When
 * showGeolocationFailed is called without a status, it gets UNKNOWN. GeolocationPresenter passes
 * FAILED only for a KYC_FAILED response, or when no permission was granted and no rationale is
 * due.
 */
interface LocationSettingsView : ProgressErrorView {

    /**
     * Launches the device location settings activity to allow the user to enable location.
     */
    fun showLocationSettingsRequest()

    /**
     * Shows a view indicating that the app is requesting the user to enable location.
     */
    fun showCheckingLocation()

    /**
     * Requests location permissions from the user.
     */
    fun showLocationPermissionRequest()

    /**
     * Shows a success view showing that geolocation has been successfully.
     */
    fun showGeolocationSuccess()

    /**
     * Shows that location settings are needed to complete geolocation.
     *
     * @param request the request to be resolved for the status
     */
    fun launchSettingsResolution(request: IntentSenderRequest)

    /**
     * Shows the permission rationale view.
     */
    fun showPermissionRationale()

    /**
     * Shows a failed geolocation result view based on the provided status.
     *
     * @param status The GeoVerificationStatus representing the reason geolocation failed.
     *               Defaults to GeoVerificationStatus.UNKNOWN if no specific status is provided.
     */
    fun showGeolocationFailed(status: GeoVerificationStatus = GeoVerificationStatus.UNKNOWN)
}
