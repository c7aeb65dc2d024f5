/*
 * Stores the default account id in the given SharedPreferences. A read returns -1 when nothing has
 * been saved yet, and each assignment writes the new value inside an edit block.
 */
package com.fenretia.wallet.activation.domain

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit

class CustomerSharedPreferences(private val sharedPreferences: SharedPreferences) {

    var defaultAccountId: Long
        get() = sharedPreferences.getLong(DEFAULT_ACCOUNT_ID_PREFERENCES, -1)
        set(value) {
            sharedPreferences.edit {
                putLong(DEFAULT_ACCOUNT_ID_PREFERENCES, value)
            }
        }

    companion object {
        @VisibleForTesting
        const val DEFAULT_ACCOUNT_ID_PREFERENCES = "DEFAULT_ACCOUNT_ID_PREFERENCES"
    }
}
