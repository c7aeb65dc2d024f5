/*
 * Turns each PushProvisioningAction into one view call with its own request code. When the wallet
 * screen returns, the presenter matches that request code to finish the view with a token id or
 * with plain success. Any result other than RESULT_OK is ignored, so the activity stays open.
 */
package com.fenretia.wallet.prepaid.ui.pushprovisioning

import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

internal class PrepaidCardPushProvisioningPresenter(
    presenterFacade: ModelProvider
) : BasePresenter<PushProvisioningView>(presenterFacade),
    PushProvisioningPresenter {

    override fun onAction(action: PushProvisioningAction) = when (action) {
        PushProvisioningAction.StartProvisioningAction -> applyOnView { startCreateWallet(REQUEST_CODE_CREATE_WALLET) }
        is PushProvisioningAction.ManualTokenize -> applyOnView { startManualTokenize(action.config, REQUEST_CODE_MANUAL_TOKENIZE) }
        is PushProvisioningAction.PushTokenize -> applyOnView { startPushTokenize(action.request, REQUEST_CODE_TOKENIZE) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed wallet screens stop here, and neither finish method is called.
        if (resultCode != Activity.RESULT_OK) return
        // A request code not listed below matches no branch and is ignored.
        when(requestCode) {
            // Both tokenize paths read the same issuer token extra. A null intent gives
            // finishWithToken(null).
            REQUEST_CODE_TOKENIZE, REQUEST_CODE_MANUAL_TOKENIZE -> applyOnView { finishWithToken(data?.let { getTokenIdFromIntent(it) }) }
            REQUEST_CODE_CREATE_WALLET -> applyOnView { finishWithSuccess() }
        }
    }

    private fun getTokenIdFromIntent(intent: Intent?) =
        intent?.getStringExtra(EXTRA_ISSUER_TOKEN_ID)

    companion object {
        @VisibleForTesting
        const val REQUEST_CODE_TOKENIZE = 420

        @VisibleForTesting
        const val REQUEST_CODE_CREATE_WALLET = 424

        @VisibleForTesting
        const val REQUEST_CODE_MANUAL_TOKENIZE = 425

        private const val EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id"
    }
}
