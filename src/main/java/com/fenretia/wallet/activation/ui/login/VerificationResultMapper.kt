/*
 * Maps an activity's result code to a VerificationResult.
 */
package com.fenretia.wallet.activation.ui.login

import activityresult.ActivityResultMapper
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import activation.sca.VerificationResult

class VerificationResultMapper : ActivityResultMapper<VerificationResult> {

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): VerificationResult {
        // The intent is ignored. Any code other than RESULT_OK or RESULT_CANCELED, including
        // custom user codes, becomes Error.
        return when (resultCode) {
            RESULT_OK -> VerificationResult.Success
            RESULT_CANCELED -> VerificationResult.Canceled
            else -> VerificationResult.Error
        }
    }
}
