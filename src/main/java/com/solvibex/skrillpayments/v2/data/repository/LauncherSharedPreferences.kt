/*
 * Persists launcher state in SharedPreferences: the last time the flexible update prompt was
 * shown, kept as a raw string, and whether onboarding has been shown. Parsing the stored date is
 * left to callers. Writes go through core-ktx edit and are applied asynchronously.
 */
package com.solvibex.skrillpayments.v2.data.repository

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit

class LauncherSharedPreferences(private val sharedPreferences: SharedPreferences) {

    var flexibleUpdateLastShownDate: String?
        get() = sharedPreferences.getString(FLEXIBLE_UPDATE_LAST_SHOWN_DATE, null)
        set(value) = sharedPreferences.edit { putString(FLEXIBLE_UPDATE_LAST_SHOWN_DATE, value) }

    var isOnboardingShown: Boolean
        get() = sharedPreferences.getBoolean(IS_ONBOARDING_SHOWN, DEFAULT)
        set(value) = sharedPreferences.edit { putBoolean(IS_ONBOARDING_SHOWN, value) }

    companion object {

        @VisibleForTesting
        const val FLEXIBLE_UPDATE_LAST_SHOWN_DATE = "FLEXIBLE_UPDATE_LAST_SHOWN_DATE"

        @VisibleForTesting
        const val IS_ONBOARDING_SHOWN = "IS_ONBOARDING_SHOWN"

        private const val DEFAULT = false
    }
}
