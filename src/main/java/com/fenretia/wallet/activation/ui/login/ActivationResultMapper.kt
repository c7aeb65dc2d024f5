/*
 * Maps an activity's result code to an ActivationResult: cancel gives Canceled, OK gives Success,
 * and every other code gives Failure.
 */
package com.fenretia.wallet.activation.ui.login

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import activation.sca.ActivationResult

class ActivationResultMapper : ActivityResultMapper<ActivationResult> {

    /**
     * The intent is never read, so only the code decides the result.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivationResult =
        when (resultCode) {
            Activity.RESULT_CANCELED -> ActivationResult.Canceled
            Activity.RESULT_OK -> ActivationResult.Success
            else -> ActivationResult.Failure
        }
}
