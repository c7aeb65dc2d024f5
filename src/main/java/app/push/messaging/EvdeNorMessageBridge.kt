/*
 * Adapts a MessagingCallbacks instance to MessageListener by forwarding each push event, whether a
 * handle check, a new token or a received message, unchanged to it.
 */
package app.push.messaging

import app.messaging.MessagingCallbacks
import app.messaging2.MessageListener
import com.google.firebase.messaging.RemoteMessage

class EvdeNorMessageBridge(private val evdeNorContract: MessagingCallbacks) : MessageListener {

    /**
     * Whether a message is handled depends wholly on the callbacks' result.
     */
    override fun shouldHandleMessage(remoteMessage: RemoteMessage): Boolean =
        evdeNorContract.handleRemoteMessage(remoteMessage)

    override fun onNewToken(token: String) =
        evdeNorContract.updateToken(token)

    override fun onMessageReceived(remoteMessage: RemoteMessage) =
        evdeNorContract.onRemoteMessageReceived(remoteMessage)
}
