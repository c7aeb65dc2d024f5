/*
 * Asks the user for their PIN on a secure on-screen keyboard. Each completed entry is passed to
 * the presenter together with the email from the launch intent. The presenter answers through the
 * BiometricsSetupView callbacks. showScaSetup is the only path in this class that finishes with
 * RESULT_OK. Every OK dialog here ends in onPinNotVerified, which finishes with RESULT_CANCELED.
 * Registered biometrics open a biometric prompt whose outcome goes back to the presenter.
 * PinVerificationContract builds the launch intent and maps the result for callers.
 */
package com.fenretia.wallet.activation.ui.login

import activation.sca.ActivationResult
import activation.sca.PinVerificationInput
import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.getRequiredStringExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.os.bundleOf
import app.auth3.NextStep
import app.errors.ErrorCode
import biometric.BiometricError
import biometric.VoidSuccessCallback
import com.fenretia.wallet.activation.databinding.ActivityPinVerificationBinding
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.fenretia.wallet.gui.utils.tapValidKeyboardButton
import resources.ConsentKeys
import resources.ViewIds
import cylanix.SecurePromptManager

internal class PinVerificationActivity :
    PinVerificationBaseActivity<BiometricsSetupView, LoginView2>(),
    BiometricsSetupView {

    private lateinit var binding: ActivityPinVerificationBinding

    private val loginPresenterClass: Class<LoginView2> = LoginView2::class.java

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setupToolbar runs. The override below writes the title
        // into binding.titleText, and the lateinit field would throw if it were still unset.
        binding = bindContentView(ActivityPinVerificationBinding::inflate)

        setupToolbar(ViewIds.pinVerificationToolbar, includeBackButton = true)

        // Read under the same key that PinVerificationContract writes into the launch intent.
        val email: String = getRequiredStringExtra(EXTRA_EMAIL, "Missing mandatory email extra")
        binding.secureKeyboard.setPinEntryView(binding.pinEntriesView)
        binding.secureKeyboard.setSecureKeyboardClientPresenter(object : SecureKeyboardClientPresenter {
            override fun onPinEntered(pin: IntArray) {
                // The email read in onCreate is captured here, so every completed PIN is sent
                // together with that same email.
                presenter.verifyPin(email, pin)
            }

            // Neither of these keyboard events changes anything on this screen.
            override fun onActionButtonPressed() {}

            override fun onBackspacePressedWithoutEntry() {}
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Hardware key presses are mirrored onto the secure keyboard. The event is still passed to
        // the superclass afterwards, so default key handling also runs.
        tapValidKeyboardButton(
            keyCode,
            event,
            binding.secureKeyboard
        )
        return super.onKeyDown(keyCode, event)
    }

    override val presenterClass: Class<LoginView2> get() {
        return loginPresenterClass
    }

    override val nextStep: NextStep get() {
        return NextStep.FINISH
    }

    override fun showScaSetup() {
        // The caller receives RESULT_OK with no data intent.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Each OK dialog below uses this as its OK action, so confirming any of them ends this screen
     * with RESULT_CANCELED.
     */
    override fun onPinNotVerified() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onBiometricsRegistered(
        biometrics: SecurePromptManager,
        deviceIdKey: String,
        deviceId: String
    ) {
        // On error the presenter shows the error, and on success it completes the login. This
        // activity does not finish itself in either case.
        BiometricPromptHelper.showBiometricPrompt(
            this,
            biometrics,
            deviceIdKey,
            deviceId,
            object : VoidSuccessCallback {

                override fun onError(error: BiometricError) {
                    presenter.showError(error)
                }

                override fun onSuccess() {
                    presenter.onLoginSuccess()
                }
            }
        )
    }

    override fun showBiometricsSetup() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.biometricsSetupTitle,
            ConsentKeys.biometricsSetupMessage,
            ::onPinNotVerified
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showSetupComplete() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.setupCompleteTitle,
            ConsentKeys.genericMessage,
            ::onPinNotVerified
        ).show(supportFragmentManager, "ok_dialog")
    }

    companion object {
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
    }

    /**
     * The reason is not used, so every failure shows the same generic error text.
     */
    override fun showBiometricsFailure(reason: ErrorCode) {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.error,
            R.string.skp_web_error_key_general_error,
            ::onPinNotVerified
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showPinSetup() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.pinSetupTitle,
            ConsentKeys.pinSetupMessage,
            ::onPinNotVerified
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showPinVerificationError() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.errorTitle,
            ConsentKeys.errorMessage, ::onPinNotVerified
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)
        // The default action bar title is hidden, and the title is shown in the layout's own text
        // view instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.titleText.setText(ConsentKeys.pinTitle)
    }

    /**
     * Starts this activity with the caller's email as its only extra. The result is turned into an
     * ActivationResult by ActivationResultMapper.
     */
    class PinVerificationContract :
        ParsingResultContract<PinVerificationInput, ActivationResult>(ActivationResultMapper()) {

        override fun createIntent(context: Context, input: PinVerificationInput): Intent {
            return Intent(context, PinVerificationActivity::class.java)
                .putExtras(bundleOf(EXTRA_EMAIL to input.email))
        }
    }

}
