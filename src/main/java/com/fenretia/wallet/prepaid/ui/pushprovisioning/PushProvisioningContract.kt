/*
 * Lets callers launch PrepaidCardPushProvisioningActivity through the Activity Result API.
 * createIntent stores the action under PUSH_PROVISIONING_ACTION, and parseResult turns the
 * activity's custom result codes back into a PushProvisioningResult.
 */
package com.fenretia.wallet.prepaid.ui.pushprovisioning

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PrepaidCardPushProvisioningActivity.Companion.PUSH_PROVISIONING_ACTION
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PrepaidCardPushProvisioningActivity.Companion.PUSH_PROVISIONING_RESULT
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PrepaidCardPushProvisioningActivity.Companion.RESULT_API_SUCCESS
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PrepaidCardPushProvisioningActivity.Companion.RESULT_API_TOKENIZE
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PushProvisioningResult.Finished
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PushProvisioningResult.Idle
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PushProvisioningResult.Tokenize

class PushProvisioningContract :
    ActivityResultContract<PushProvisioningAction, PushProvisioningResult>() {

    override fun createIntent(context: Context, input: PushProvisioningAction): Intent {
        return Intent(context, PrepaidCardPushProvisioningActivity::class.java)
            .putExtra(PUSH_PROVISIONING_ACTION, input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): PushProvisioningResult {
        // Any other code becomes Idle. This includes RESULT_CANCELED, which comes back when the
        // activity is left without either finish method being called.
        return when (resultCode) {
            // The token id is null when the intent or its extra is missing.
            RESULT_API_TOKENIZE -> Tokenize(getTokenIdFromIntent(intent))
            RESULT_API_SUCCESS -> Finished
            else -> Idle
        }
    }

    private fun getTokenIdFromIntent(intent: Intent?) =
        intent?.getStringExtra(PUSH_PROVISIONING_RESULT)
}
