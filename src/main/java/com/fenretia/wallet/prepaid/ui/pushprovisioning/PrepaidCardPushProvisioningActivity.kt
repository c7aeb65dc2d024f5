/*
 * Runs the Tap and Pay wallet flows for a prepaid card. It reads a PushProvisioningAction from its
 * launch intent and hands it to the presenter, which calls back into this activity to start
 * createWallet, tokenize or pushTokenize with a request code. When the wallet screen returns,
 * onActivityResult passes the result to the presenter, which ends the activity through
 * finishWithToken or finishWithSuccess. PushProvisioningContract maps the result codes 699 and 700
 * back into a PushProvisioningResult.
 */
package com.fenretia.wallet.prepaid.ui.pushprovisioning

import activityresult.getOptionalParcelableExtra
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import app.auth3.NextStep
import app.prepaidcard.PrepaidCardManualTokenizationConfiguration as ManualTokenizationConfiguration

internal class PrepaidCardPushProvisioningActivity :
    PushProvisioningBaseActivity<PushProvisioningView, PushProvisioningPresenter>(),
    PushProvisioningView {

    companion object {
        const val PUSH_PROVISIONING_ACTION = "PUSH_PROVISIONING_ACTION"
        const val PUSH_PROVISIONING_RESULT = "PUSH_PROVISIONING_RESULT"
        /**
         * RESULT_API_TOKENIZE comes with the token reference id under PUSH_PROVISIONING_RESULT,
         * while RESULT_API_SUCCESS carries no data.
         */
        const val RESULT_API_TOKENIZE = 699
        const val RESULT_API_SUCCESS = 700

        private fun createTapAndPayClient(activity: Activity): TapAndPayClient =
            TapAndPay.getClient(activity)
    }

    /**
     * Built on first access, so the client is obtained only once the activity instance exists and
     * is then reused for every wallet call.
     */
    private val tapAndPayClient: TapAndPayClient by lazy { createTapAndPayClient(this) }

    override val presenterClass: Class<PushProvisioningPresenter> =
        PushProvisioningPresenter::class.java

    override fun getAuthType(): NextStep {
        return NextStep.PIN
    }

    override fun finishWithToken(tokenRefId: String?) {
        // tokenRefId may be null, and the contract then reports Tokenize(null).
        setResult(RESULT_API_TOKENIZE, Intent().putExtra(PUSH_PROVISIONING_RESULT, tokenRefId))
        finish()
    }

    override fun startManualTokenize(
        manualTokenizationConfiguration: ManualTokenizationConfiguration,
        requestCode: Int
    ) {
        with(manualTokenizationConfiguration) {
            // The qualified this is required because inside with() the receiver is the
            // configuration, not the activity.
            tapAndPayClient.tokenize(this@PrepaidCardPushProvisioningActivity, tokenRefId, tsp, displayName, cardNetwork, requestCode)
        }
    }

    override fun startCreateWallet(requestCode: Int) {
        tapAndPayClient.createWallet(this, requestCode)
    }

    override fun startPushTokenize(pushTokenizeRequest: PushTokenizeRequest, requestCode: Int) {
        tapAndPayClient.pushTokenize(this, pushTokenizeRequest, requestCode)
    }

    override fun finishWithSuccess() {
        setResult(RESULT_API_SUCCESS)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = getOptionalParcelableExtra<PushProvisioningAction>(PUSH_PROVISIONING_ACTION)
        // Only a fresh launch starts a flow: after recreation savedInstanceState is non-null, so
        // the wallet screen is not opened a second time. A missing action does nothing and leaves
        // the activity open.
        if (savedInstanceState == null) action?.let { presenter.onAction(it) }
    }
}
