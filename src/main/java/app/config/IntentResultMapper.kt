/*
 * Turns an activity result code and intent into a KycResult by parsing them with
 * TorviDexResultContracts and mapping the resulting FlowResult.
 */
package app.config

import activityresult.ActivityResultMapper
import android.content.Intent
import app.kyc2.KycResult
import kyc.config.TorviDexResultContracts

class IntentResultMapper : ActivityResultMapper<KycResult> {
    override fun parseResult(resultCode: Int, resultIntent: Intent?): KycResult {
        val flowResult = TorviDexResultContracts
            .parseResult(resultCode, resultIntent)

        return flowResult.mapResult()
    }
}
