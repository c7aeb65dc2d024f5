package com.fenretia.wallet.risk.ui.kyc.address

import com.fenretia.wallet.risk.ui.kyc.model.GeoVerificationStatus
import app.mvp.MvpPresenter

/**
 * Interface for listening to the status of geolocation for a user.
 */
interface GeolocationStatusListener : MvpPresenter<GeolocationNavigationView> {

    /**
     * Method to start the verification process.
     */
    fun onStart()

    /**
     * Displays the geolocation status to the user.
     *
     * @param status The geolocation status to display.
     */
    fun showStatus(status: GeoVerificationStatus)

    /**
     * Handles the retry action for geolocation verification.
     */
    fun onRetry()

    /**
     * Handles the completion of the geolocation verification process.
     */
    fun onCompleted()
}
