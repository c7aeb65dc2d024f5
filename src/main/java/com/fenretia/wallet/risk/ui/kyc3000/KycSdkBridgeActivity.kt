/*
 * Hosts the KYC SDK screen for the presenter. On a fresh start it asks the presenter to fetch a
 * session, launches the SDK when the presenter supplies a start configuration, and passes the
 * SDK's outcome back. It then finishes with whichever result code the presenter picks.
 */
package com.fenretia.wallet.risk.ui.kyc3000

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import activityresult.bindContentView
import app.auth3.NextStep
import com.fenretia.wallet.risk.databinding.ActivityKycSdkBridgeBinding
import kyc.config.TorviDexResultContracts
import kyc.config.KycStartConfiguration

internal class KycSdkBridgeActivity :
    InjectableKycActivity<KycSdkView, KycSdkPresenter>(),
    KycSdkView {

    override val presenterClass: Class<KycSdkPresenter> = KycSdkPresenter::class.java

    override val nextStep: NextStep
        get() = NextStep.PIN

    private lateinit var binding: ActivityKycSdkBridgeBinding

    private lateinit var kycSdkLauncher: ActivityResultLauncher<KycStartConfiguration>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityKycSdkBridgeBinding::inflate)
        // The launcher is registered in onCreate because registerForActivityResult must be called
        // before the activity is started. Every SDK result goes straight to the presenter.
        kycSdkLauncher = registerForActivityResult(TorviDexResultContracts.createContract()) { kycSdkResult ->
            presenter.onKycSdkResult(kycSdkResult)
        }
        // Runs only on first creation, so recreation does not fetch a second session. A pending
        // SDK result still arrives through the launcher registered above.
        if (savedInstanceState == null) {
            presenter.onScreenCreated()
        }
    }

    override fun launchKycSdk(kycStartConfiguration: KycStartConfiguration) {
        // Start the SDK screen without a transition animation
        kycSdkLauncher.launch(kycStartConfiguration, ActivityOptionsCompat.makeCustomAnimation(this, 0, 0))
    }

    override fun finishWithResultCode(resultCode: Int) {
        // The code is set before finish so the caller receives it: RESULT_OK, RESULT_CANCELED or
        // the presenter's failure code 2.
        setResult(resultCode)
        finish()
    }

    companion object
}
