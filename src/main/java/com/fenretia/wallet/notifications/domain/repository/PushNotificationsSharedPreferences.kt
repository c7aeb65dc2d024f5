/*
 * Keeps the push and marketing-consent switches as two booleans in the given SharedPreferences.
 * Each read goes straight to the preferences, so a write shows up on the next read.
 */
package com.fenretia.wallet.notifications.domain.repository

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit

class PushNotificationsSharedPreferences(private val sharedPreferences: SharedPreferences) {

    /**
     * The default is true, so a key that was never written reads as enabled.
     */
    val isPushEnabled: Boolean
        get() = sharedPreferences.getBoolean(PUSH_NOTIFICATIONS, true)

    val isMarketingConsentEnabled: Boolean
        get() = sharedPreferences.getBoolean(MARKETING_CONSENT, true)

    /**
     * The edit extension uses apply by default, so the write goes to disk asynchronously.
     */
    fun setPushEnabled(value: Boolean) {
        sharedPreferences.edit { putBoolean(PUSH_NOTIFICATIONS, value) }
    }

    fun setMarketingConsent(value: Boolean) {
        sharedPreferences.edit { putBoolean(MARKETING_CONSENT, value) }
    }

    companion object {
        /**
         * Renaming these keys would leave any value already stored under the old name unread.
         */
        @VisibleForTesting
        const val PUSH_NOTIFICATIONS = "PUSH_NOTIFICATIONS"

        @VisibleForTesting
        const val MARKETING_CONSENT = "MARKETING_CONSENT"
    }
}
