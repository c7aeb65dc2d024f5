/*
 * Declares the messaging operations an implementer must supply: customer identity and consent,
 * session reset, token updates, location use and incoming Firebase remote messages.
 */
package app.messaging

import com.google.firebase.messaging.RemoteMessage

interface MessagingCallbacks {
    fun setCustomerId(customerId: String)
    fun clearCustomerId()
    fun setConsentGiven(isGiven: Boolean)
    fun resetSession()
    fun updateToken(token: String)
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean
    fun onRemoteMessageReceived(remoteMessage: RemoteMessage)
    fun setLocationEnabled(useLocation: Boolean)
}
