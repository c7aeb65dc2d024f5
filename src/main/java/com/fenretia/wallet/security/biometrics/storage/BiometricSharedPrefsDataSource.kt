/*
 * Backs a key-value store with a private SharedPreferences file for biometric data, storing string
 * values. Missing keys and empty strings are treated alike: contains reports false and get returns
 * an empty string.
 */
package com.fenretia.wallet.security.biometrics.storage

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import app.storage2.KeyValueStorage

class BiometricSharedPrefsDataSource(
    private val context: Context
) : KeyValueStorage {

    override fun contains(key: String): Boolean =
        getPreferences().getString(key, "")?.let { !TextUtils.isEmpty(it) } ?: false

    /**
     * apply() updates the in-memory values at once and writes to disk asynchronously, so a failed
     * disk write is not reported here.
     */
    override fun set(key: String, value: String) {
        with(getPreferences().edit()) {
            putString(key, value)
            apply()
        }
    }

    override fun get(key: String): String = getPreferences().getString(key, "") ?: ""

    override fun delete(key: String) {
        with(getPreferences().edit()) {
            remove(key)
            apply()
        }
    }

    /**
     * The preferences are looked up on every call rather than held in a field.
     */
    private fun getPreferences(): SharedPreferences =
        context.getSharedPreferences(BIOMETRIC_SHARED_PREFS_KEY, Context.MODE_PRIVATE)

    companion object {
        private const val BIOMETRIC_SHARED_PREFS_KEY = "biometric_shared_prefs_key"
    }
}
