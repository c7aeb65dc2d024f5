/*
 * Maps the picker's activity result to a CryptoBonusEnrollmentState, and carries the picked
 * currency only on RESULT_OK.
 */
package com.fenretia.wallet.crypto.ui.bonus

import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import activityresult.ActivityResultMapper
import app.crypto.bonus.CryptoBonusEnrollmentEvraRelModel

class CryptoBonusCryptocurrencyPickerActivityResultParser : ActivityResultMapper<CryptoBonusEnrollmentState> {
    override fun parseResult(resultCode: Int, intent: Intent?): CryptoBonusEnrollmentState {
        // For example, RESULT_OK (-1) gives Success and RESULT_CANCELED (0) gives Loading. Any
        // other code, such as RESULT_FIRST_USER (1), gives Failure without reading the intent.
        return when (resultCode) {
            Activity.RESULT_OK -> CryptoBonusEnrollmentState.Success(getSelectedCurrency(intent))
            Activity.RESULT_CANCELED -> CryptoBonusEnrollmentState.Loading
            else -> CryptoBonusEnrollmentState.Failure
        }
    }

    /**
     * Throws IllegalStateException when the intent is null and also when it has no parcelable
     * under extra_item.
     */
    private fun getSelectedCurrency(intent: Intent?): CryptoBonusEnrollmentEvraRelModel {
        return intent?.let {
            IntentCompat.getParcelableExtra(
                it,
                "extra_item",
                CryptoBonusEnrollmentEvraRelModel::class.java
            )
        }
            ?: throw IllegalStateException("Selected currency extra missing!")
    }

    companion object
}
