package com.fenretia.wallet.risk.ui.kyc.address

import android.app.Activity
import androidx.annotation.RequiresPermission
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.api.kyc.model.KycGeoLocationResponse
import com.fenretia.wallet.risk.data.network.model.KycGeolocationRequest
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.risk.ui.kyc.model.GeoVerificationStatus
import app.risk.repository.GeolocationHelperRepository
import kyc2.KycStatus
import taldavik.IntentSenderException
import taldavik.LocationData
import app.auth3.ModelProvider

/**
 * Drives the geolocation step: it checks location settings, asks for permission, reads the device
 * location and submits it for KYC geolocation. Every outcome is reported to LocationSettingsView.
 */
class GeolocationPresenter(
    presenterFacade: ModelProvider,
    private val geolocationRepository: GeolocationHelperRepository,
    private val kycRepository: KycRepository,
) : BasePresenter<LocationSettingsView>(presenterFacade),
    GeolocationPresenterActions {

    /**
     * Checks the settings for location request and triggers the appropriate actions based on the result.
     * If the checking settings request is success then updates the view else handles the error
     */
    private fun checkLocationRequestSettings() =
        launchCoroutine {
            // runCatching turns any Throwable from refreshGeolocation into a failure, so nothing
            // escapes the coroutine unhandled.
            runCatching {
                geolocationRepository.refreshGeolocation()
            }.onSuccess {
                runOnView { showLocationSettingsRequest() }
            }.onFailure {
                handleError(it)
            }
        }

    private fun handleError(error: Throwable) {
        // An IntentSenderException carries a request that the view can launch so the user can
        // change settings. Any other error ends with the default UNKNOWN failure.
        when (error) {
            is IntentSenderException ->
                runOnView { launchSettingsResolution(error.intentSenderRequest) }
            else ->
                runOnView { showGeolocationFailed() }
        }
    }

    /**
     * Handles the response from a KYC geolocation API response based on the status
     * It either shows a success view if geolocation status is complete, shows failed view if geolocation status is failed or shows the generic failure message if not complete.
     * @param kycGeolocationResponse The KYC geolocation response received from the API.
     */
    private fun handleKycResponse(kycGeolocationResponse: KycGeoLocationResponse) {
        // Only an exact match with the value of KYC_COMPLETE or KYC_FAILED is treated specially.
        // Any other value shows the UNKNOWN failure.
        when (kycGeolocationResponse.mobileGeolocation) {
            KycStatus.KYC_COMPLETE.value -> runOnView { showGeolocationSuccess() }
            KycStatus.KYC_FAILED.value -> runOnView { showGeolocationFailed(GeoVerificationStatus.FAILED) }
            else -> runOnView { showGeolocationFailed() }
        }
    }

    /**
     * Starts requesting location updates and submitting the obtained coordinates for geolocation.
     * Calls the showLocationPermissionRequest function to start the request for location permission
     *
     * @see submitCoordinatesForGeolocation
     */
    @RequiresPermission("android.permission.ACCESS_COARSE_LOCATION")
    private fun startLocationUpdates() {
        // call the request for location permissions
        runOnView { showLocationPermissionRequest() }
        // The permission prompt is posted before this fetch starts, and the fetch does not wait
        // for the prompt's result.
        launchCoroutine {
            // get the current device location
            runCatching {
                geolocationRepository.getCurrentLocation()
            }.onSuccess {
                // obtained current device location so submit the coordinates for geolocation
                submitCoordinatesForGeolocation(it)
            }.onFailure {
                runOnView { showGeolocationFailed() }
            }
        }
    }

    private fun submitCoordinatesForGeolocation(location: LocationData) {
        with(location) {
            // Latitude, longitude and accuracy are passed in that order.
            KycGeolocationRequest(latitude, longitude, accuracy)
        }.also { request ->
            launchCoroutine {
                // A failed call reports UNKNOWN, unlike a KYC_FAILED response, which reports
                // FAILED.
                runCatching {
                    kycRepository.doKycGeolocation(request)
                }.onSuccess {
                    handleKycResponse(it)
                }.onFailure {
                    runOnView { showGeolocationFailed() }
                }
            }
        }
    }

    override fun onPermissionsResult(
        permissions: Map<String, Boolean>,
        shouldShowPermissionRationale: Boolean,
    ) {
        when {
            // One granted entry is enough. For example, coarse granted and fine denied still
            // proceeds. An empty map falls through to the next branches.
            permissions.values.any { it } ->
                runOnView { requestLocationPermission() }

            // This is reached only when no permission was granted.
            shouldShowPermissionRationale ->
                runOnView { showPermissionRationale() }

            else ->
                runOnView { showGeolocationFailed(GeoVerificationStatus.FAILED) }
        }
    }

    override fun onOpenSettingsClicked() {
        runOnView { showCheckingLocation() }
    }

    override fun onActivityResult(resultCode: Int) {
        // Any code other than RESULT_OK, including a cancel, ends the flow as a failure. RESULT_OK
        // runs the settings check again.
        if (resultCode == Activity.RESULT_OK) {
            checkLocationRequestSettings()
        } else {
            runOnView { showGeolocationFailed() }
        }
    }

    /**
     * The flow always begins with the settings check.
     */
    override fun init() {
        checkLocationRequestSettings()
    }

    override fun onCancelClicked() {
        runOnView { showGeolocationFailed() }
    }

    override fun onRetryClicked() {
        runOnView { showGeolocationFailed() }
    }

    /**
     * This starts location updates directly, so callers must already hold ACCESS_COARSE_LOCATION.
     */
    @RequiresPermission("android.permission.ACCESS_COARSE_LOCATION")
    override fun requestLocationPermission() {
        startLocationUpdates()
    }
}
