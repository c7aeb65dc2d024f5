/*
 * Forwards to KycInjector so callers get a contract taking a KycStartConfiguration, and can map a
 * result code and Intent to a FlowResult.
 */
package kyc.config

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import kyc.config.KycStartConfiguration as FlowRequest
import unnamed.KycInjector

object TorviDexResultContracts {

    fun createContract(): ActivityResultContract<FlowRequest, FlowResult> {
        return KycInjector.parser
    }

    fun parseResult(
        resultCode: Int,
        data: Intent?
    ): FlowResult {
        return KycInjector.parseResult(resultCode, data)
    }

}
