package com.fenretia.wallet.risk.ui.kyc.address

import com.fenretia.wallet.risk.ui.kyc.model.GeoVerificationStatus
import app.mvp.MvpPresenter

/**
 * Declares the same members as GeolocationStatusListener. SessionGeolocationPresenter implements
 * this interface, not the listener.
 */
interface GeolocationStatusPresenter : MvpPresenter<GeolocationNavigationScreen> {

    /**
     * Method of [GeolocationStatusPresenter] that starts the presenter.
     */
    fun onStart()

    /**
     * Function showing geolocation status.
     *
     * @param status a status of geolocation
     */
    fun showStatus(status: GeoVerificationStatus)

    /**
     * Method of [GeolocationStatusPresenter] that retries geolocation.
     */
    fun onRetry()

    /**
     * Handles the completion of the geolocation process.
     */
    fun onCompleted()
}
