package kyc.config

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Both calls go through KycInjector.instance. This object keeps no state of its own.
 */
object TorviDexResultContracts {

    fun createContract(): ActivityResultContract<FlowRequest, FlowResult> {
        return KycInjector.instance.getParser()
    }

    fun parseResult(
        resultCode: Int,
        data: Intent?
    ): FlowResult {
        return KycInjector.instance.parseResult(resultCode, data)
    }

}
