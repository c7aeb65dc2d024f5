/*
 * Drives the notification-permission dialog. It records analytics for each button and for the
 * permission outcome, and sets the FeatureFlag's isEnabled to true on every exit. It then tells
 * the view either to request the permission or to finish. A request goes out through the view with
 * request code 777 and also through PushNotificationManager, and the answer returns through
 * onRequestPermissionsResult.
 */
package com.fenretia.wallet.dashboard.ui.deeplink

import android.content.pm.PackageManager
import com.fenretia.wallet.analytics.trackEventWithInformation
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import app.customer.push.PushNotificationManager
import settings.FeatureFlag

class NotificationDialogPresenter(
    presenterFacade: PresenterFacade,
    private val notificationDialogSharedPreferences: FeatureFlag,
    private val notificationSharedApi: PushNotificationManager,
) :
    BasePresenter<DeepLinkPermissionResultView>(
        presenterFacade = presenterFacade
    ),
    NotificationDialogContract {

    /**
     * Only the first grant result is read, and an empty array, as from an interrupted request, is
     * tracked as disabled.
     */
    private fun IntArray.trackPermissionResult() {
        if (this.isNotEmpty() && this.first() == PackageManager.PERMISSION_GRANTED) {
            getAnalyticsTracker().trackEventWithInformation(
                event = EVENT_NOTIFICATION_EDUCATION,
                additionalInformation = INFORMATION_NOTIFICATION_EDUCATION_PERMISSION_ENABLED
            )
        } else {
            getAnalyticsTracker().trackEventWithInformation(
                event = EVENT_NOTIFICATION_EDUCATION,
                additionalInformation = INFORMATION_NOTIFICATION_EDUCATION_PERMISSION_DISABLED
            )
        }
    }

    override fun hideProgress() {
        // Set before the request, so the flag is true even if the prompt is never answered.
        notificationDialogSharedPreferences.isEnabled = true
        applyOnView { requestPermission(NOTIFICATION_PERMISSION_REQUEST_CODE) }
        notificationSharedApi.requestPermission()
        getAnalyticsTracker().trackEventWithInformation(
            event = EVENT_NOTIFICATION_EDUCATION,
            additionalInformation = INFORMATION_NOTIFICATION_EDUCATION_SHOW_NOTIFICATIONS_PRESSED
        )
    }

    override fun showPermissionDenied() {
        // Sets the flag, then finishes the view through onPermissionGranted without making any
        // request.
        notificationDialogSharedPreferences.isEnabled = true

        applyOnView { onPermissionGranted() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Other request codes are ignored and leave the view open.
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            grantResults.trackPermissionResult()

            applyOnView { onPermissionGranted() }
        }
    }

    override fun finishView() {
        getAnalyticsTracker().trackEventWithInformation(
            event = EVENT_NOTIFICATION_EDUCATION,
            additionalInformation = INFORMATION_NOTIFICATION_EDUCATION_DISMISS_NOTIFICATIONS_PRESSED
        )
        // Tracks the dismiss first, then takes the denied path that sets the flag and finishes the
        // view.
        showPermissionDenied()
    }

    companion object {
        /**
         * Passed to the view's request and checked when the result comes back; both uses read this
         * one constant.
         */
        private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 777
        private const val EVENT_NOTIFICATION_EDUCATION = "notification_education_shown"
        private const val INFORMATION_NOTIFICATION_EDUCATION_PERMISSION_ENABLED = "notifications_did_enable"
        private const val INFORMATION_NOTIFICATION_EDUCATION_PERMISSION_DISABLED = "notifications_did_disable"
        private const val INFORMATION_NOTIFICATION_EDUCATION_SHOW_NOTIFICATIONS_PRESSED = "show_notifications_pressed"
        private const val INFORMATION_NOTIFICATION_EDUCATION_DISMISS_NOTIFICATIONS_PRESSED = "dismiss_notifications_pressed"
    }
}
