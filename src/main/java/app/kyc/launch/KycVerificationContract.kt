/*
 * Lets callers launch KYC verification through the Activity Result API: a KycStartConfiguration
 * becomes the launch intent, and a FlowResult comes back.
 */
package app.kyc.launch

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.fenretia.wallet.kyc.internal.ui.KycVerificationActivity
import kyc.config.FlowResult
import kyc.config.KycStartConfiguration

class KycVerificationContract : ActivityResultContract<KycStartConfiguration, FlowResult>() {

    override fun createIntent(context: Context, input: KycStartConfiguration): Intent =
        KycVerificationActivity.createIntent(context, input)

    /**
     * KycVerificationActivity.parseResult builds the FlowResult from the returned intent; the
     * result code is not passed on to it.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): FlowResult =
        KycVerificationActivity.parseResult(intent)
}
