package com.fenretia.wallet.risk.ui.kyc.address

import app.auth3.ProgressErrorView

/**
 * This is the view of SessionGeolocationPresenter. It adds showRetryOption to the members of
 * GeolocationNavigationView, and the presenter calls it when the status is INCOMPLETE.
 */
interface GeolocationNavigationScreen : ProgressErrorView {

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
     * Function closing [GeolocationNavigationScreen].
     */
    fun close()

    /**
     * Displays a dialog to retry the action.
     */
    fun showRetryOption()
}
