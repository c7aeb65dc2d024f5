/*
 * Shows the PIN-entry screen for an email passed in by start, and forwards every user action to
 * PinExchangePresenter. onCreate must run first: it inflates the binding, reads the email,
 * biometrics and SCA extras once, and wires the secure keyboard so that a completed entry goes to
 * submitPin while the action button goes to checkStoredPin. The presenter then calls back into the
 * view methods here to show dialogs, register biometrics or start mobile verification. The
 * biometrics dialogs and the registration callback all return to presenter.updateBiometrics, while
 * the PIN-reset dialogs either open a mail app or finish the screen.
 */
package com.solvibex.skrillpayments.v2.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.fenretia.wallet.gui.utils.tapValidKeyboardButton
import com.fenretia.wallet.shared.utils.MailAppHelper
import h30.BiometricsManager
import biometric.BiometricError
import j30.BiometricsRegistrationCallback
import j40.DeepLinkConfiguration
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import m8.BiometricsRegistrar
import m8.PinExchangePresenter
import m8.PinExchangeView
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.activation.databinding.ActivityPinExchangeBinding
import z90.BundleArgs

class PinExchangeActivity : BaseMvpActivity<PinExchangeView, PinExchangePresenter>(), PinExchangeView {

    private lateinit var binding: ActivityPinExchangeBinding

    /**
     * The launcher is registered as a property initializer because the AndroidX result API only
     * accepts registration before the activity reaches STARTED. Whatever mobile verification
     * returns is handed unchanged to the presenter.
     */
    private val mobileVerificationLauncher = registerForActivityResult(
        MobileVerificationActivity.MobileVerificationContract()
    ) { result ->
        presenter.handleVerificationResult(result)
    }

    override val presenterClass = PinExchangePresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every other method that touches binding relies on this assignment having happened in
        // onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_exchange)
        setupToolbar(R.id.toolbar, false)
        presenter.loadInitialData()

        val email = BundleArgs.getString(this, EXTRA_EMAIL, "Missing mandatory email extra")
        // Kotlin evaluates the default argument eagerly, so isBiometricsAvailable(email) is called
        // even when the extra is present. Its value only matters when start omitted
        // use_biometrics, that is when hasBiometrics was false.
        val useBiometrics = intent.getBooleanExtra("use_biometrics", presenter.isBiometricsAvailable(email))
        val isScaRequired = intent.getBooleanExtra("is_sca_required", false)
        // getEnteredPin reads back the text of this same field.
        binding.pinInput.setText(email)

        binding.actionButton.setOnClickListener {
            presenter.checkStoredPin()
        }

        binding.secureKeyboard.apply {
            setPinEntryView(binding.pinEntriesView)
            setSecureKeyboardClientPresenter(object : SecureKeyboardClientPresenter() {
                override fun onActionButtonPressed() {
                    presenter.checkStoredPin()
                }

                override fun onPinEntered(pin: IntArray) {
                    // The email and both flags are captured once from onCreate, so every
                    // submission in this activity instance uses those same values.
                    presenter.submitPin(email, pin, useBiometrics, isScaRequired)
                }

                override fun onBackspacePressedWithoutEntry() {}
            })
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The key is offered to the secure keyboard first, and the result of super is still
        // returned, so default handling such as back keeps working.
        tapValidKeyboardButton(keyCode, event, binding.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is reset before it is shown, so any partial entry is cleared each time the
        // screen resumes.
        showSecureKeyboard()
    }

    override fun launchMobileVerification() {
        mobileVerificationLauncher.launch(
            MobileVerificationActivity.MobileVerificationArgs(true, true)
        )
    }

    /**
     * This screen always reports PASSWORD, whatever the extras say.
     */
    override fun getAuthType(): AuthType {
        return AuthType.PASSWORD
    }

    override fun getEnteredPin(): String {
        return binding.pinInput.text.toString()
    }

    override fun showBiometricsWrongAttemptsDialog(biometricsEnabled: Boolean) {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.biometrics_registration_wrong_attempts_title,
            R.string.biometrics_registration_wrong_attempts_description
        ) {
            // Pressing OK passes the same biometricsEnabled flag the presenter supplied, so the
            // flow continues once the user dismisses the dialog. The three biometrics dialogs and
            // the error dialogs all share the ok_dialog tag.
            presenter.updateBiometrics(biometricsEnabled)
        }.show(supportFragmentManager, DIALOG_OK)
    }

    override fun showBiometricsGeneralError(biometricsEnabled: Boolean) {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.biometrics_registration_general_error_title,
            R.string.biometrics_registration_general_error_description
        ) {
            presenter.updateBiometrics(biometricsEnabled)
        }.show(supportFragmentManager, DIALOG_OK)
    }

    override fun showBiometricsCanceledDialog(biometricsEnabled: Boolean) {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.biometrics_registration_canceled_title,
            R.string.biometrics_registration_canceled_description
        ) {
            presenter.updateBiometrics(biometricsEnabled)
        }.show(supportFragmentManager, DIALOG_OK)
    }

    override fun resetKeyboard() {
        showSecureKeyboard()
    }

    override fun showTryAgainLaterDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.error,
            R.string.please_try_again_later
        ) {
            // After the error is acknowledged, the keyboard is reset and shown again so the user
            // can retry.
            showSecureKeyboard()
        }.show(supportFragmentManager, DIALOG_OK)
    }

    /**
     * The dialog cannot be cancelled, so the user must either open a mail app or press close,
     * which finishes the activity.
     */
    override fun showResetSuccessDialog() {
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(getString(R.string.reset_pin)).setMessage(getString(R.string.reset_pin_successful))
                .setPositiveButton(R.string.open_mail) {
                    MailAppHelper.openMailApp(this)
                }
                .setNegativeButton(R.string.close) { finish() }
                .setCancelable(false).build()
        ).show(supportFragmentManager, DIALOG_CONFIRMATION)
    }

    override fun showResetFailDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.error,
            R.string.reset_pin_fail
        ) { finish() }.show(supportFragmentManager, DIALOG_OK)
    }

    override fun registerBiometrics(biometrics: BiometricsManager, deviceIdKey: String, deviceId: String, enabled: Boolean) {
        // Success and error both pass along the same enabled flag, so the presenter sees the
        // user's choice whatever the outcome.
        BiometricsRegistrar.register(this, biometrics, deviceIdKey, deviceId, object : BiometricsRegistrationCallback {
            override fun onSuccess() {
                presenter.updateBiometrics(enabled)
            }

            override fun onError(error: BiometricError) {
                presenter.handleBiometricError(error, enabled)
            }
        })
    }

    override fun onInvalidPinResetClicked() {
        presenter.trackEvent(TRACK_INVALID_PIN_RESET)
        // Reset tracks its event and then runs the same stored-PIN check as the action button.
        // Retry only tracks its event.
        presenter.checkStoredPin()
    }

    override fun onInvalidPinRetryClicked() {
        presenter.trackEvent(TRACK_INVALID_PIN_RETRY)
    }

    override fun clearPin() {
        // The keyboard's internal entry and the dots shown in the entries view are cleared
        // separately, so both calls are needed.
        binding.secureKeyboard.reset()
        binding.pinEntriesView.clear()
    }

    private fun showSecureKeyboard() {
        binding.secureKeyboard.apply {
            reset()
            show()
        }
    }

    companion object {
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_CONFIGURATION = "deep_link_configuration"

        private const val DIALOG_OK = "ok_dialog"
        private const val DIALOG_CONFIRMATION = "confirmation_dialog"

        private const val TRACK_INVALID_PIN_RESET = "pin_exchange_invalid_pin_alert_reset_pin"
        private const val TRACK_INVALID_PIN_RETRY = "pin_exchange_invalid_pin_alert_retry"

        fun start(
            from: Activity, email: String, hasBiometrics: Boolean, biometricsEnabled: Boolean,
            isScaRequired: Boolean, configuration: DeepLinkConfiguration?
        ) {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of this activity forward and
            // removes the activities above it instead of stacking a second one.
            val intent = Intent(from, PinExchangeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(EXTRA_EMAIL, email)
                .putExtra("is_sca_required", isScaRequired)
                .putExtra(EXTRA_CONFIGURATION, configuration)

            // With hasBiometrics false the extra is omitted, so onCreate falls back to
            // presenter.isBiometricsAvailable(email). With it true, biometricsEnabled decides,
            // even when that value is false.
            if (hasBiometrics) {
                intent.putExtra("use_biometrics", biometricsEnabled)
            }

            from.startActivity(intent)
        }
    }
}
