package com.fenretia.wallet.risk.ui.kyc.address

import app.mvp.MvpPresenter

/**
 * These are the callbacks the location settings screen forwards to GeolocationPresenter.
 */
interface GeolocationPresenterActions : MvpPresenter<LocationSettingsView> {

    /**
     * Handles the result of a permission request.
     * [permissions] - A map of permissions that were requested, where the key is the permission name and the value is a boolean
     * indicating whether the permission was granted. [shouldShowPermissionRationale] - A boolean indicating whether the app should
     * show a permission rationale. If it is true, then the app should show additional information to the user to explain why
     * the permission is needed. If it is false and all permissions were not granted, then the app should handle the situation
     * where the user denied the permission.
     */
    fun onPermissionsResult(
        permissions: Map<String, Boolean>,
        shouldShowPermissionRationale: Boolean,
    )

    /**
     * Handles user click event on open settings button by updating the view to a checking settings view.
     */
    fun onOpenSettingsClicked()

    /**
     * Handles the result of an activity that was started for a result.
     *
     * @param resultCode The result code of the activity. For example, {Activity.RESULT_OK}
     * or {Activity.RESULT_CANCELED}.
     */
    fun onActivityResult(resultCode: Int)

    /**
     * This is the entry point of the flow. GeolocationPresenter starts with the location settings
     * check here.
     */
    fun init()

    fun onCancelClicked()

    fun onRetryClicked()

    /**
     * GeolocationPresenter starts location updates here and requires ACCESS_COARSE_LOCATION.
     */
    fun requestLocationPermission()
}
