package com.fenretia.wallet.notifications.domain.repository.util

import analytics.Logger2
import android.app.Application
import app.messaging.MessagingCallbacks
import app.messaging.NotificationPermissionChecker
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's side of the push-messaging SDK. The SDK itself is not part of this build, so the
 * helper keeps the customer, consent, token and location settings it is given and answers for
 * remote messages itself: a message is the SDK's only when it carries the SDK's marker key.
 */
class EvdeNorAndroidHelper(
    private val application: Application,
    private val crashTracker: Logger2,
    private val pushNotificationConsentStatus: NotificationPermissionChecker,
) : MessagingCallbacks {

    var customerId: String? = null
        private set

    var isConsentGiven: Boolean = false
        private set

    var token: String? = null
        private set

    var isLocationEnabled: Boolean = false
        private set

    override fun setCustomerId(customerId: String) {
        this.customerId = customerId
    }

    override fun clearCustomerId() {
        customerId = null
    }

    override fun setConsentGiven(isGiven: Boolean) {
        isConsentGiven = isGiven
    }

    override fun resetSession() {
        customerId = null
    }

    override fun updateToken(token: String) {
        this.token = token
    }

    /**
     * True when the message belongs to the messaging SDK; it is then handled here and the app
     * does not show it itself.
     */
    override fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean =
        remoteMessage.data.containsKey(SDK_MESSAGE_KEY)

    override fun onRemoteMessageReceived(remoteMessage: RemoteMessage) {
        if (!pushNotificationConsentStatus.isPostNotificationsGranted()) {
            crashTracker.log("Push message received without notification permission")
        }
    }

    override fun setLocationEnabled(useLocation: Boolean) {
        isLocationEnabled = useLocation
    }

    private companion object {
        const val SDK_MESSAGE_KEY = "p_push_id"
    }
}
