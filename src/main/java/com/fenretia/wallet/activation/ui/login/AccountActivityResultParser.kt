/*
 * Turns an account-selection activity result into a PinResult. A cancelled result code gives
 * Failure; any other code gives Success with the selected account id, or Cancelled when no id is
 * present.
 */
package com.fenretia.wallet.activation.ui.login

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent

class AccountActivityResultParser : ActivityResultMapper<PinResult> {
    override fun parseResult(resultCode: Int, data: Intent?): PinResult =
        when (resultCode) {
            Activity.RESULT_CANCELED -> PinResult.Failure
            else -> parseSelectedAccount(data)
        }

    private fun parseSelectedAccount(data: Intent?): PinResult {
        // -1 marks an absent extra, so a null intent, a missing extra and a stored -1 all end in
        // Cancelled.
        val selected = data?.getLongExtra(EXTRA_SELECTED_ACCOUNT, -1)
        return if (selected != null && selected != -1L) {
            PinResult.Success(selected)
        } else {
            PinResult.Cancelled
        }
    }

    companion object {
        private const val EXTRA_SELECTED_ACCOUNT = "extra_selected_account"
    }
}
