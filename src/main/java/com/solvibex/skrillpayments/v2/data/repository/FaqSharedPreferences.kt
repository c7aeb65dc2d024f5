/*
 * Stores the FAQ session string in the given SharedPreferences under one key. Reads fall back to
 * DEFAULT_VALUE when nothing has been stored.
 */
package com.solvibex.skrillpayments.v2.data.repository

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit

class FaqSharedPreferences(private val sharedPreferences: SharedPreferences) {

    var session: String?
        get() = sharedPreferences.getString(X_FAQ_SESSION, DEFAULT_VALUE)
        set(session) = sharedPreferences.edit { putString(X_FAQ_SESSION, session) }

    companion object {

        @VisibleForTesting
        const val X_FAQ_SESSION = "X_FAQ_SESSION"

        @VisibleForTesting
        const val DEFAULT_VALUE = ""
    }
}
