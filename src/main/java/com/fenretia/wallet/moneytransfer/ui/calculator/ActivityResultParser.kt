/*
 * Turns a returned result code and intent into an ActivityResult2. Only RESULT_OK reads the
 * intent's extras, and any unrecognised code becomes Unknown. A null intent or a missing extra
 * gives a null country and false, never an exception.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import app.moneytransfer.model.MoneyTransferCountry

internal class ActivityResultParser : ActivityResultMapper<ActivityResult2> {

    private fun parseSelectedCountry(intent: Intent?): MoneyTransferCountry? {
        return intent?.let {
            IntentCompat.getParcelableExtra(
                it,
                "EXTRA_MONEY_TRANSFER_SELECTED_COUNTRY",
                MoneyTransferCountry::class.java
            )
        }
    }

    private fun parseCantFindCountry(intent: Intent?): Boolean {
        return intent?.getBooleanExtra("EXTRA_MONEY_TRANSFER_CANT_FIND_COUNTRY", false) ?: false
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult2 {
        return when (resultCode) {
            // The second argument is the cant-find-country extra, so Success.openSendMoney is true
            // exactly when that extra was set to true.
            Activity.RESULT_OK -> ActivityResult2.Success(parseSelectedCountry(intent), parseCantFindCountry(intent))
            Activity.RESULT_CANCELED -> ActivityResult2.Canceled
            else -> ActivityResult2.Unknown
        }
    }
}
