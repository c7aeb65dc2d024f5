/*
 * Drives the KYC geolocation step: it checks location settings, asks for the location permission,
 * reads the current location, submits it to the KYC repository and tells the view whether it was
 * verified. A settings check that succeeds leads to a permission request, and a granted permission
 * leads to a location read, then to submission, then to processResponse. A settings failure that
 * can be resolved goes to the view under LOCATION_SETTINGS_REQUEST, and its result comes back
 * through onActivityResult to repeat the check. Every other failure, denial or cancellation ends
 * with finishGeolocation.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.address

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.google.android.gms.common.api.ResolvableApiException
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.GeolocationRepository
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.solvibex.skrillpayments.v2.data.model.kyc.KycGeoLocationResponse
import com.solvibex.skrillpayments.v2.data.model.kyc.KycGeolocationRequest
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.state.KycState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GeolocationPresenter constructor(
        tracker: Tracker,
        private val geolocationRepository: GeolocationRepository,
        private val kycRepository: KycRepository
) : BasePresenter<GeolocationViewContract>(tracker), GeolocationView {

    /**
     * Holds only the location read started by requestLocation; the other subscriptions go through
     * addDisposable.
     */
    private val disposables = CompositeDisposable()

    override fun requestPermissionFromUser() {
        postToView {
            it.requestLocationPermission(LOCATION_PERMISSION_REQUEST)
        }
    }

    override fun onCancelled() {
        postToView {
            it.finishGeolocation()
        }
    }

    /**
     * Results with other request codes are ignored, so only the settings dialog started by
     * onLocationSettingsCheckFailed is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LOCATION_SETTINGS_REQUEST) {
            // RESULT_OK means the user changed the settings, so the check runs again instead of
            // going straight to the permission request.
            if (resultCode == Activity.RESULT_OK) {
                checkLocationSettings()
            } else {
                postToView {
                    it.finishGeolocation()
                }
            }
        }
    }

    override fun onRetryLocationCheck() {
        checkLocationSettings()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // An empty result array, as when the request is interrupted, has size 0 and counts as
            // a denial, as does a result with more than one entry.
            val permissionGranted = grantResults.size == 1 && grantResults.single() == PackageManager.PERMISSION_GRANTED

            if (permissionGranted) {
                onPermissionGranted()
            } else {
                onPermissionDenied()
            }
        }
    }

    override fun onViewStopped() {
        super.onViewStopped()
        disposeSubscriptions()
    }

    /**
     * A denial ends the flow.
     */
    fun onPermissionDenied() {
        postToView {
            it.finishGeolocation()
        }
    }

    override fun onPermissionGranted() {
        requestLocation()
    }

    private fun requestLocation() {
        postToView {
            it.showLocationLoading()
        }
        // No schedulers are set here, so the location arrives on whatever thread the repository's
        // stream uses before submitLocation runs.
        disposables.add(geolocationRepository.getCurrentLocation()
                .subscribe(
                        { location -> submitLocation(location) },
                        {
                            postToView {
                                it.finishGeolocation()
                            }
                        }))
    }

    /**
     * Clearing first stops a pending location read so it cannot submit after the flow has been
     * closed.
     */
    override fun onStopLocationRequest() {
        disposeSubscriptions()
        postToView {
            it.finishGeolocation()
        }
    }

    private fun disposeSubscriptions() {
        disposables.clear()
    }

    private fun submitLocation(location: GeolocationRepository.Location) {
        // Latitude, longitude and accuracy are passed through unchanged from the repository's
        // location.
        val request = KycGeolocationRequest(location.latitude, location.longitude, location.accuracy)
        // The network call runs on the io scheduler and its result is observed on the main thread;
        // any error closes the flow.
        kycRepository.submitGeolocation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::processResponse,
                        {
                            postToView {
                                it.finishGeolocation()
                            }
                        })
                .also { addDisposable(it) }
    }

    private fun checkLocationSettings() {
        geolocationRepository.checkLocationSettings()
                .subscribe(
                        {
                            // Location settings are satisfied, so the location permission is asked next
                            postToView {
                                it.requestLocationPermission(LOCATION_PERMISSION_REQUEST)
                            }
                        },
                        this::onLocationSettingsCheckFailed)
                .also { addDisposable(it) }
    }

    /**
     * Only a ResolvableApiException can be fixed by the user through a system dialog; any other
     * error ends the flow.
     */
    private fun onLocationSettingsCheckFailed(error: Throwable) {
        if (error is ResolvableApiException) {
            postToView {
                it.resolveLocationSettings(error, LOCATION_SETTINGS_REQUEST)
            }
        } else {
            postToView {
                it.finishGeolocation()
            }
        }
    }

    private fun processResponse(response: KycGeoLocationResponse) {
        // Only a mobileGeolocation equal to the KYC_COMPLETE value counts as verified; any other
        // value closes the flow without verification.
        if (KycState.KYC_COMPLETE.value == response.mobileGeolocation) {
            postToView {
                it.onGeolocationVerified()
            }
        } else {
            postToView {
                it.finishGeolocation()
            }
        }
    }

    companion object {
        /**
         * The view uses these codes to route results back to onRequestPermissionsResult and
         * onActivityResult.
         */
        private const val LOCATION_PERMISSION_REQUEST = 372
        private const val LOCATION_SETTINGS_REQUEST = 10
    }
}
