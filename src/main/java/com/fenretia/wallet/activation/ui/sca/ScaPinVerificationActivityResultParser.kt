/*
 * Turns the PIN activity's result code and intent back into a ScaResult for the caller. It also
 * supplies the extra pairs the activity writes, so both sides use the same private keys.
 */
package com.fenretia.wallet.activation.ui.sca

import activation.sca.ScaResult2 as ScaResult
import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import com.fenretia.wallet.activation.api.model.ScaEvent

class ScaPinVerificationActivityResultParser : ActivityResultMapper<ScaResult> {

    // 10 and 9876 are custom result codes of the verification flow
    override fun parseResult(resultCode: Int, intent: Intent?): ScaResult =
        when (resultCode) {
            // Either field may be null, because the intent may be absent or returnResult may have
            // packed null values.
            Activity.RESULT_OK -> ScaResult.Success(
                intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_SCA_EVENT, ScaEvent::class.java) },
                intent?.getStringExtra(EXTRA_PIN)
            )
            Activity.RESULT_CANCELED -> ScaResult.Canceled
            10 -> ScaResult.MultipleAttempts
            9876 -> ScaResult.Failure
            else -> ScaResult.Unknown
        }

    companion object {
        private const val EXTRA_SCA_EVENT = "EXTRA_SCA_EVENT"
        private const val EXTRA_PIN = "EXTRA_PIN"

        /**
         * Returned as an array so the pairs can be spread into bundleOf.
         */
        fun packageSuccess(scaEvent: ScaEvent?, code: String?): Array<Pair<String, Any?>> = arrayOf(
            EXTRA_SCA_EVENT to scaEvent,
            EXTRA_PIN to code
        )
    }
}
