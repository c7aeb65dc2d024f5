/*
 * Runs a PIN entry screen for one email-identified account, passes keyboard input to a presenter
 * and shows the presenter's outcomes as dialogs. The companion start method packs the launch
 * extras. onCreate reads the email, links the secure keyboard to the PIN entries view and hands
 * the email and intent to the presenter. The presenter then calls loginWithEmail, which binds the
 * submit button and keyboard so that entered PINs reach submitPinLogin. The biometric prompt and
 * the dialogs for SCA, SCA state and fingerprint state all continue through
 * presenter.showScaRequirement, and clearAttempts returns through the mobile verification result
 * to presenter.showPinResult.
 */
package com.fenretia.wallet.activation.ui.login

import activityresult.shareViaEmail
import activityresult.bindContentView
import activityresult.getRequiredStringExtra
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.IntentCompat
import app.auth3.NextStep as AuthenticationType
import biometric.BiometricError
import biometric.VoidSuccessCallback
import com.fenretia.wallet.activation.databinding.ActivityPinExchangeBinding
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.fenretia.wallet.gui.utils.tapValidKeyboardButton
import app.deeplink5.getRedirectId
import resources.Strings
import cylanix.SecurePromptManager
import activation.sca.MobileVerificationInput

internal class PinExchangeActivity : PinExchangeBaseActivity<AccountLoginController, PinExchangePresenter>(),
    AccountLoginController {

    companion object {
        fun start(
            from: Activity,
            email: String,
            showBiometricsScreen: Boolean,
            useBiometrics: Boolean,
            isScaRequired: Boolean,
            configuration: UriDeepLinkConfiguration?
        ) {
            // FLAG_ACTIVITY_CLEAR_TOP means that if an instance of this activity is already in the
            // task, the activities above it are closed rather than a second copy being stacked.
            val intent = Intent(from, PinExchangeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("EXTRA_EMAIL", email)
                .putExtra("is_sca_required", isScaRequired)
                .putExtra("deep_link_configuration", configuration)
            // The biometrics flag is only passed when the biometrics screen is to be shown
            if (showBiometricsScreen) {
                // When showBiometricsScreen is false the extra is absent rather than false, so
                // anything reading the intent has to handle a missing key.
                intent.putExtra("use_biometrics", useBiometrics)
            }
            from.startActivity(intent)
        }
    }

    override val presenterClass = PinExchangePresenter::class.java

    override fun getAuthenticationType(): AuthenticationType = AuthenticationType.PASSWORD
    private lateinit var binding: ActivityPinExchangeBinding
    /**
     * Read once, on first access, from the intent current at that moment; it is null when the
     * extra was not supplied.
     */
    private val deepLinkConfiguration: UriDeepLinkConfiguration? by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            "deep_link_configuration",
            UriDeepLinkConfiguration::class.java
        )
    }

    /**
     * Registered as a field initializer because activity result launchers must exist before the
     * activity is started; the !! throws if the contract ever delivers a null result.
     */
    private val mobileVerificationResult =
        registerForActivityResult(MobileVerificationActivity.MobileVerificationStartContract()) { result ->
            presenter.showPinResult(result!!)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to be assigned here, before onResume and onKeyDown touch it, or the
        // lateinit access throws.
        binding = bindContentView(ActivityPinExchangeBinding::inflate)
        setupToolbar(R.id.toolbar, false)
        val email = getRequiredStringExtra("EXTRA_EMAIL", "Missing mandatory email extra")
        binding.secureKeyboard.setPinEntryView(binding.pinEntriesView)
        presenter.showPinPrompt()
        // The whole intent is passed on, so the presenter, not this activity, interprets
        // use_biometrics, is_sca_required and the other extras.
        presenter.navigateToIntent(email, intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key presses are mirrored onto the secure keyboard, but super is still called so default
        // handling such as back still happens.
        tapValidKeyboardButton(keyCode, event, binding.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Every resume clears the keyboard, so a partly typed PIN is dropped whenever the screen
        // leaves the foreground.
        resetAndShowKeyboard()
    }

    private fun resetAndShowKeyboard() {
        val keyboard = binding.secureKeyboard
        keyboard.reset()
        keyboard.show()
    }

    /**
     * Pressing OK resets and shows the keyboard so the user can type the PIN again.
     */
    override fun showAccountLogin() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this, R.string.error, Strings.accountLoginErrorMessage
        ) {
            resetAndShowKeyboard()
        }.show(supportFragmentManager, "ok_dialog")
    }

    override fun navigateBack() {
        // Pressing OK finishes the activity, returning to the previous screen.
        ConfigurableDialogFragment.newOkDialogInstance(
            this, R.string.error, Strings.errorDialogMessage
        ) {
            finish()
        }.show(supportFragmentManager, "ok_dialog")
    }

    override fun showShareViaEmailDialog() {
        // The dialog cannot be cancelled, so the user must choose: the positive button shares via
        // email and the negative button closes the screen.
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(getString(Strings.confirmationTitle))
                .setMessage(getString(Strings.confirmationMessage))
                .setPositiveButton(Strings.confirmationPositiveButton) { shareViaEmail(this) }
                .setNegativeButton(Strings.confirmationNegativeButton) { finish() }
                .setCancelable(false)
                .build()
        ).show(supportFragmentManager, "confirmation_dialog")
    }

    override fun requestBiometricSetup(
        biometrics: SecurePromptManager,
        deviceIdKey: String,
        deviceId: String,
        isScaRequired: Boolean
    ) {
        // Both outcomes carry the same isScaRequired: an error goes to showPinError and a success
        // goes straight to showScaRequirement.
        BiometricPromptHelper.showBiometricPrompt(this,
            biometrics,
            deviceIdKey,
            deviceId,
            object : VoidSuccessCallback {
                override fun onError(error: BiometricError) {
                    presenter.showPinError(error, isScaRequired)
                }

                override fun onSuccess() {
                    presenter.showScaRequirement(isScaRequired)
                }
            }
        )
    }

    override fun setScaRequired(isScaRequired: Boolean) {
        // The flow only moves on to showScaRequirement once OK is pressed; the next two dialogs
        // follow the same pattern.
        ConfigurableDialogFragment.newOkDialogInstance(
            this, Strings.scaRequiredTitle, Strings.scaRequiredMessage
        ) {
            presenter.showScaRequirement(isScaRequired)
        }.show(supportFragmentManager, "ok_dialog")
    }

    override fun showScaState(isScaRequired: Boolean) {
        ConfigurableDialogFragment.newOkDialogInstance(
            this, Strings.scaStateTitle, Strings.scaStateMessage
        ) {
            presenter.showScaRequirement(isScaRequired)
        }.show(supportFragmentManager, "ok_dialog")
    }

    override fun updateFingerprintState(isScaRequired: Boolean) {
        ConfigurableDialogFragment.newOkDialogInstance(
            this, Strings.fingerprintStateTitle, Strings.fingerprintStateMessage
        ) {
            presenter.showScaRequirement(isScaRequired)
        }.show(supportFragmentManager, "ok_dialog")
    }

    override fun resetPinEntry() {
        resetAndShowKeyboard()
    }

    override fun onInvalidPinResetClicked() {
        presenter.trackEvent("pin_exchange_invalid_pin_alert_reset_pin")
        // Resetting after an invalid PIN takes the same route as the submit button, via
        // onLoginClicked.
        presenter.onLoginClicked()
    }

    override fun onInvalidPinRetryClicked() {
        // Retry is only tracked; the keyboard is left as it is.
        presenter.trackEvent("pin_exchange_invalid_pin_alert_retry")
    }

    /**
     * The listeners capture email, useBiometrics and isScaRequired, so every later PIN submission
     * uses these values until this method is called again and replaces them.
     */
    override fun loginWithEmail(email: String, useBiometrics: Boolean, isScaRequired: Boolean) {
        binding.titleText.text = email
        binding.submitButton.setOnClickListener {
            presenter.onLoginClicked()
        }
        binding.secureKeyboard.setSecureKeyboardClientPresenter(object : SecureKeyboardClientPresenter {
            override fun onPinEntered(pin: IntArray) {
                presenter.submitPinLogin(email, pin, useBiometrics, isScaRequired)
            }

            override fun onActionButtonPressed() {
                presenter.onLoginClicked()
            }

            // Backspace on an empty entry is ignored.
            override fun onBackspacePressedWithoutEntry() {}
        })
    }

    override fun clearAttempts() {
        // Without a deep link configuration the redirect id is null.
        val redirectId = deepLinkConfiguration?.getRedirectId()
        mobileVerificationResult.launch(
            MobileVerificationInput(
                true,
                true,
                redirectId
            )
        )
    }

    override fun clearPin() {
        // Unlike resetAndShowKeyboard, this also clears the PIN entries view and does not show the
        // keyboard.
        binding.secureKeyboard.reset()
        binding.pinEntriesView.reset()
    }
}
