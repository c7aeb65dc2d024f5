/*
 * Declares a key-value store for strings and longs whose getters take a default value, plus a
 * factory that returns the Android implementation.
 */
package com.fenretia.wallet.security.securestore

import android.content.Context

import annotations.MethodMarker

import securestore.AndroidSecureStore

interface SecureStore {

    fun putString(key: String, value: String?)
    fun getString(key: String, defaultValue: String?): String?

    fun putLong(key: String, value: Long)
    fun getLong(key: String, defaultValue: Long): Long

    fun remove(key: String)

    companion object {
        // Builds an AndroidSecureStore from the context and hands it the logError callback.
        @MethodMarker
        fun from(context: Context, logError: (Throwable) -> Unit): SecureStore {
            return AndroidSecureStore(context, logError)
        }
    }
}
