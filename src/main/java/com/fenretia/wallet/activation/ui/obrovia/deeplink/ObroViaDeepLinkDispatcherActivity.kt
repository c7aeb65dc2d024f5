/*
 * Entry activity for incoming deep links: it forwards the URI from onCreate and from onNewIntent
 * to the presenter, then performs whichever step the presenter asks for. Sub-flows (deep link
 * handling, data preferences onboarding, biometrics setup and PIN setup) run through activity
 * result launchers. Each result is passed back to the presenter, which can trigger the next step.
 * Final steps such as navigateBack, showEmail and showGenericError clear the task with
 * finishAffinity instead of returning here.
 */
package com.fenretia.wallet.activation.ui.obrovia.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.auth3.NextStep
import app.config2.DeepLinkInput
import app.navigation.DeepLinkLauncher
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupResult
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingV2Activity
import com.fenretia.wallet.activation.ui.login.LoginResult
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.login.PinSetupActivity
import com.fenretia.wallet.activation.ui.login.PinSetupInput
import javax.inject.Inject
import signup.ObroViaDeepLinkContract
import signup.ObroViaOutcome

internal class ObroViaDeepLinkDispatcherActivity :
    ObroViaDeepLinkBaseActivity<ObroViaDeepLinkView, ObroViaDeepLinkEventHandler>(),
    ObroViaDeepLinkView {
    @Inject
    lateinit var postLoginFlow: DeepLinkLauncher

    /**
     * Unlike the other launchers, this one is registered in onCreate, so it is usable only once
     * onCreate has reached that assignment.
     */
    private lateinit var pinSetupLauncher: ActivityResultLauncher<PinSetupInput>
    private val deepLinkLauncher: ActivityResultLauncher<DeepLinkInput> =
        registerForActivityResult(
            ObroViaDeepLinkContract(),
            ::onDeepLinkResult
        )
    private val dataPreferencesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onStartActivityResult)

    private val biometricsSetupLauncher: ActivityResultLauncher<BiometricsSetupActivity.BiometricsSetupContract.Input> =
        registerForActivityResult(
            BiometricsSetupActivity.BiometricsSetupContract(),
            ::onBiometricsSetupResult
        )


    override val presenterClass: Class<ObroViaDeepLinkEventHandler>
        get() = ObroViaDeepLinkEventHandler::class.java
    override val nextStep: NextStep
        get() = NextStep.NONE

    private fun onDeepLinkResult(outcome: ObroViaOutcome) {
        presenter.onObroViaResult(outcome)
    }

    private fun onStartActivityResult(result: ActivityResult) {
        // The result code is ignored: after data preferences onboarding returns, the current
        // intent's URI is offered to the presenter again. This is why onNewIntent keeps the intent
        // up to date.
        presenter.onRegistrationUri(intent.data)
    }

    private fun onBiometricsSetupResult(biometricsSetupResult: BiometricsSetupResult) {
        presenter.onBiometricsResult(biometricsSetupResult)
    }

    private fun onPinSetupResult(loginResult: LoginResult) {
        presenter.onLoginResult(loginResult)
    }

    override fun navigateBack() {
        // Launches the post-login deep link flow with no input before clearing the task.
        postLoginFlow.launchDeepLink(this, null)
        finishAffinity()
    }

    override fun showEmail(email: String) {
        PasswordLoginActivity.startWithEmail(this, email)
        finishAffinity()
    }

    override fun showUnknownLink() {
        // Unrecognised links go through data preferences onboarding first; its return is handled
        // by onStartActivityResult.
        dataPreferencesLauncher.launch(DataPreferencesOnboardingV2Activity.getIntent(this))
    }

    override fun showGenericError() {
        PasswordLoginActivity.startWithEmail(this, null)
        finishAffinity()
    }

    /**
     * Despite the name, this starts the biometrics setup flow; its result reaches the presenter
     * through onBiometricsSetupResult.
     */
    override fun showPinSetup(email: String, shouldSetupPin: Boolean, shouldSetupSca: Boolean) {
        biometricsSetupLauncher
            .launch(BiometricsSetupActivity.BiometricsSetupContract.Input(email, shouldSetupPin, shouldSetupSca))
    }

    override fun showEmailSetup(
        email: String,
        shouldSetupSca: Boolean,
        isFingerprintEnabled: Boolean,
    ) {
        pinSetupLauncher.launch(PinSetupInput(email, false, isFingerprintEnabled, shouldSetupSca))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onUriIntercepted(intent.data)
        pinSetupLauncher = registerForActivityResult(
            PinSetupActivity.PinSetupContract(),
            ::onPinSetupResult
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent.data, as in
        // onStartActivityResult, see this new link.
        setIntent(intent)
        presenter.onUriIntercepted(intent.data)
    }

    override fun showDeepLink(deepLinkInput: DeepLinkInput) {
        deepLinkLauncher.launch(deepLinkInput)
    }
}
