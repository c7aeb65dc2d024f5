/*
 * Stores one flag in the injected SharedPreferences that records whether the crypto reserves info
 * screen was shown; the flag reads false until it is set.
 */
package com.fenretia.wallet.crypto.domain.repository

import android.content.SharedPreferences
import androidx.core.content.edit

class CryptoSharedPreferences(private val sharedPreferences: SharedPreferences) {
    fun isReservesInfoScreenShown() = sharedPreferences.getBoolean(IS_CRYPTO_RESERVES_INFO_SCREEN_SHOWN, false)

    fun setReservesInfoScreenShown(value: Boolean) {
        // The core-ktx edit block applies the change asynchronously unless commit is requested.
        sharedPreferences.edit {
            putBoolean(IS_CRYPTO_RESERVES_INFO_SCREEN_SHOWN, value)
        }
    }

    companion object {
        private const val IS_CRYPTO_RESERVES_INFO_SCREEN_SHOWN = "IS_CRYPTO_RESERVES_INFO_SCREEN_SHOWN"
    }
}
