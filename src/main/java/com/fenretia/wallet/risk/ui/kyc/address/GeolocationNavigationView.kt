package com.fenretia.wallet.risk.ui.kyc.address

import app.auth3.ProgressErrorView

/**
 * Declares the same members as GeolocationNavigationScreen except showRetryOption.
 * SessionGeolocationPresenter is typed to the screen, not this view, because it needs the retry
 * call.
 */
interface GeolocationNavigationView : ProgressErrorView {

    /**
     * Function showing the address form.
     */
    fun showAddressForm()

    /**
     * Shows error if data loading fails.
     */
    fun showErrorState()

    /**
     * Displays the pending state while further operations are in progress.
     */
    fun showPendingState()

    /**
     * Displays the incomplete state when certain operations need to be retried.
     */
    fun showIncompleteState()

    /**
     * Shows a message indicating that verification is required from the user.
     */
    fun showVerificationRequired()

    /**
     * Shows that geolocation is done.
     */
    fun showGeolocationDone()

    /**
     * Function closing the screen.
     */
    fun close()
}
