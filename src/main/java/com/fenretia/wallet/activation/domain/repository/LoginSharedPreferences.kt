/*
 * Stores whether the root information has already been shown, in the given SharedPreferences.
 */
package com.fenretia.wallet.activation.domain.repository

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit

class LoginSharedPreferences(
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Returns false until setRootInfoShown has stored a value.
     */
    fun isRootInfoShown() =
        sharedPreferences.getBoolean(IS_ROOT_INFO_SHOWN, false)

    fun setRootInfoShown(value: Boolean) {
        // The androidx edit extension applies the change asynchronously by default, without
        // committing it.
        sharedPreferences.edit {
            putBoolean(IS_ROOT_INFO_SHOWN, value)
        }
    }

    companion object {
        @VisibleForTesting
        const val IS_ROOT_INFO_SHOWN = "IS_ROOT_INFO_SHOWN"
    }
}
