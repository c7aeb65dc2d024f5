/*
 * Turns the update activity's result code into a PlaidResult for the caller.
 */
package com.fenretia.wallet.plaid.ui.updateaccount

import activityresult.ActivityResultMapper
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import app.plaid.PlaidResult

@Suppress("MagicNumber")
class UpdateAccountResultParser : ActivityResultMapper<PlaidResult> {
    override fun parseResult(resultCode: Int, data: Intent?): PlaidResult {
        // Any code other than OK and CANCELED, such as the activity's 1000, yields FAILURE; the
        // Intent is not read.
        return when (resultCode) {
            RESULT_OK -> PlaidResult.SUCCESS
            RESULT_CANCELED -> PlaidResult.CANCELED
            else -> PlaidResult.FAILURE
        }
    }
}
