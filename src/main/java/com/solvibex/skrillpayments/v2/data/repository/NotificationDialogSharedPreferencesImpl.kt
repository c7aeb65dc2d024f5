/*
 * Backs the FeatureFlag isEnabled property with one stored boolean recording whether the
 * notification permission dialog was shown. The value reads false until something is written, and
 * writes are applied asynchronously through core-ktx edit.
 */
package com.solvibex.skrillpayments.v2.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import settings.FeatureFlag

class NotificationDialogSharedPreferencesImpl(
    private val sharedPreferences: SharedPreferences,
) : FeatureFlag {

    override var isEnabled: Boolean
        get() = sharedPreferences.getBoolean(KEY_IS_NOTIFICATIONS_PERMISSION_SHOWN, DEFAULT)
        set(value) = sharedPreferences.edit { putBoolean(KEY_IS_NOTIFICATIONS_PERMISSION_SHOWN, value) }

    companion object {

        private const val KEY_IS_NOTIFICATIONS_PERMISSION_SHOWN = "IS_NOTIFICATIONS_PERMISSION_SHOWN"
        private const val DEFAULT = false
    }
}
