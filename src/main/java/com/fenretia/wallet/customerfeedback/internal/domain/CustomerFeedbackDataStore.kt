/*
 * Stores and reads survey timestamps as Long preferences, turning each caller-supplied name into a
 * long key, so writeTime and readTime must be given the same name to meet.
 */
package com.fenretia.wallet.customerfeedback.internal.domain

import androidx.annotation.VisibleForTesting
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import app.feedback.preferences.PreferenceStore

class CustomerFeedbackDataStore(
    private val dataStore: PreferenceStore,
) {

    private fun String.createLongKey(): Preferences.Key<Long> = longPreferencesKey(this)

    suspend fun readTime(preferenceName: String): Long {
        // A name that was never written reads as 0.
        return dataStore.getOrDefault(preferenceName.createLongKey(), SURVEY_TIME_DEFAULT_VALUE)
    }

    suspend fun writeTime(preferenceName: String, time: Long) {
        dataStore.putPreference(
            data = time,
            key = preferenceName.createLongKey()
        )
    }

    companion object {
        @VisibleForTesting
        const val SURVEY_TIME_DEFAULT_VALUE = 0L
    }
}
