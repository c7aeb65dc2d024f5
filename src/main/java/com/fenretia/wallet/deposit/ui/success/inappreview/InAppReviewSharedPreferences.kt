/*
 * Stores the in-app review prompt state in SharedPreferences: a pending-prompt flag and the time
 * the prompt was last shown. Getters read these values and setters write them, using the key
 * constants below.
 */
package com.fenretia.wallet.deposit.ui.success.inappreview

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting

class InAppReviewSharedPreferences(private val sharedPreferences: SharedPreferences) {

    val hasPendingPrompt: Boolean
        get() = sharedPreferences.getBoolean(HAS_IN_APP_REVIEW_PENDING_PROMPT, false)

    /**
     * Returns 0 until setLastShownTime has stored a value, so callers cannot tell an unset time
     * from a stored 0.
     */
    val lastShownTime: Long
        get() = sharedPreferences.getLong(IN_APP_REVIEW_LAST_SHOWN_TIME, 0)

    fun setPendingPrompt(value: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(HAS_IN_APP_REVIEW_PENDING_PROMPT, value)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the getters see the new value straight away.
            apply()
        }
    }

    fun setLastShownTime(value: Long) {
        with(sharedPreferences.edit()) {
            putLong(IN_APP_REVIEW_LAST_SHOWN_TIME, value)
            apply()
        }
    }

    companion object {
        @VisibleForTesting
        const val HAS_IN_APP_REVIEW_PENDING_PROMPT = "HAS_IN_APP_REVIEW_PENDING_PROMPT"
        @VisibleForTesting
        const val IN_APP_REVIEW_LAST_SHOWN_TIME = "IN_APP_REVIEW_LAST_SHOWN_TIME"
    }
}
