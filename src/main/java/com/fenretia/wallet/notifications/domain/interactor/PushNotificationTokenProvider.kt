/*
 * Stores the push token in SecureStore and leaves the push and marketing flags to
 * PushNotificationsSharedPreferences. The flag getters and setters only delegate and keep no copy.
 */
package com.fenretia.wallet.notifications.domain.interactor

import com.fenretia.wallet.notifications.domain.repository.PushNotificationsSharedPreferences
import com.fenretia.wallet.security.securestore.SecureStore
import securestore.stringProperty

class PushNotificationTokenProvider(
    secureStore: SecureStore,
    private val sharedPreferences: PushNotificationsSharedPreferences,
) {

    /**
     * Reads and writes go to SecureStore under PUSH_NOTIFICATIONS_KEY, and the value is null until
     * a token is assigned.
     */
    var notificationToken by stringProperty(
        secureStore = secureStore,
        key = PUSH_NOTIFICATIONS_KEY,
        defaultValue = null,
    )

    val isPushEnabled: Boolean
        get() = sharedPreferences.isPushEnabled

    val isMarketingConsentEnabled: Boolean
        get() = sharedPreferences.isMarketingConsentEnabled

    /**
     * Clearing also turns push off, so the flag cannot report enabled once the token is gone.
     */
    fun clearNotificationToken() {
        notificationToken = null
        setPushEnabled(false)
    }

    fun setPushEnabled(isEnabled: Boolean) {
        sharedPreferences.setPushEnabled(isEnabled)
    }

    fun setMarketingConsent(isEnabled: Boolean) {
        sharedPreferences.setMarketingConsent(isEnabled)
    }

    companion object {
        private const val PUSH_NOTIFICATIONS_KEY = "PUSH_NOTIFICATIONS_KEY"
    }
}
