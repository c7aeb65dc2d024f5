/*
 * Implements BiometricSharedPrefs on one private SharedPreferences file, which is fetched again
 * from the Context on every access. Writes and deletes use apply(), so the in-memory values change
 * at once and are written to disk asynchronously.
 */
package com.fenretia.wallet.security.biometrics.storage

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import e30.BiometricSharedPrefs

class BiometricSharedPrefsAndroidHelper(
    private val context: Context
) : BiometricSharedPrefs {

    private val sharedPrefs: SharedPreferences get() = context.getSharedPreferences(BIOMETRIC_SHARED_PREFS_KEY, Context.MODE_PRIVATE)

    /**
     * A key stored with an empty string counts as absent, the same as a missing key; getValue
     * returns an empty string in both cases.
     */
    override fun hasValue(key: String) = sharedPrefs.getString(key, "")?.let { !TextUtils.isEmpty(it) } ?: false

    override fun putValue(key: String, value: String) {
        sharedPrefs.edit().putString(key, value).apply()
    }

    override fun getValue(key: String): String = sharedPrefs.getString(key, "").orEmpty()

    override fun delete(key: String) {
        sharedPrefs.edit().remove(key).apply()
    }

    private companion object {
        private const val BIOMETRIC_SHARED_PREFS_KEY = "biometric_shared_prefs_key"
    }
}
