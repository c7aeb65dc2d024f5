package app.messaging2

import com.google.firebase.messaging.RemoteMessage

/**
 * Simple interface for subscribing to push notification events.
 */
interface MessageListener {

    /**
     * Invoked when a push notification subscription is refreshed.
     */
    fun onNewToken(token: String) {
        // No actions taken by default.
    }

    /**
     * Invoked whenever a push notification is received.
     */
    fun onMessageReceived(remoteMessage: RemoteMessage)

    /**
     * Checks whether this object should receive a push notification message.
     */
    fun shouldHandleMessage(remoteMessage: RemoteMessage): Boolean
}
