/*
 * Activity that collects a PIN through a secure on-screen keyboard, sends it with the email from
 * the launching Intent to the presenter, and closes with RESULT_OK or RESULT_CANCELED depending on
 * which presenter callback fires. Each error dialog routes its OK button to onPinNotVerified, so
 * acknowledging any of them ends the screen with a canceled result. Biometric registration runs
 * through BiometricRegistrar, and its outcome goes back to the presenter. The nested contract
 * builds the launching Intent and puts the email there under the same key onCreate reads.
 */
package com.solvibex.skrillpayments.v2.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.fenretia.wallet.gui.utils.tapValidKeyboardButton
import h30.BiometricsManager
import biometric.BiometricError
import j30.BiometricsRegistrationCallback
import j50.BankTransferDetailsMapper
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import j50.PinVerificationResult
import m8.BiometricRegistrar
import m8.PinVerificationPresenter
import m8.PinVerificationView
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.activation.databinding.ActivityPinVerificationBinding
import z90.BundleArgs
import z90.MappedActivityResultContract
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
class PinVerificationActivity : BaseMvpActivity<PinVerificationView, PinVerificationPresenter>(), PinVerificationView {

    /**
     * Assigned in onCreate before setupToolbar, onKeyDown or any dialog callback can touch it;
     * reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: ActivityPinVerificationBinding

    override val viewModelClass: Class<PinVerificationPresenter> get() {
        return PinVerificationPresenter::class.java
    }

    override fun getAuthType(): AuthType {
        return AuthType.FINISH
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_verification)

        // Must stay after the binding assignment, because the overridden setupToolbar writes to
        // binding.verifyButton.
        setupToolbar(R.id.toolbar, true)

        // Read once and captured by the keyboard client below, so every PIN attempt on this screen
        // is checked against the same email.
        val email = BundleArgs.extraString(this, EXTRA_EMAIL, "Missing mandatory email extra")

        binding.viewPinVerification.secureKeyboard.setPinEntryView(binding.viewPinVerification.pinEntriesView)

        binding.viewPinVerification.secureKeyboard.setSecureKeyboardClientPresenter(object : SecureKeyboardClientPresenter() {
            override fun onActionButtonPressed() {}

            // The entered digits arrive as an IntArray and are passed on unchanged; the presenter
            // answers later through one of the view callbacks.
            override fun onPinEntered(pin: IntArray) {
                presenter.verifyPin(email, pin)
            }

            override fun onBackspacePressedWithoutEntry() {}
        })
    }

    /**
     * Physical key presses are first mirrored onto the secure keyboard, and super still receives
     * every event, so default handling such as Back keeps working.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        tapValidKeyboardButton(keyCode, event, binding.viewPinVerification.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Hides the action bar title and sets the verify button label, so the toolbar setup also
     * depends on the binding being ready.
     */
    override fun setupToolbar(toolbarId: Int, showBack: Boolean) {
        super.setupToolbar(toolbarId, showBack)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.verifyButton.setText(R.string.verify)
    }

    override fun onPinVerified() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Also serves as the OK handler of every error dialog below, so all failures end with the same
     * canceled result.
     */
    override fun onPinNotVerified() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The reason value is not used; every error type shows the same general message.
     */
    override fun showError(reason: AddCardErrorCode) {
        ConfigurableDialogFragment.newOkDialogInstance(this, R.string.error,
                R.string.skp_web_error_key_general_error, ConfigurableDialogFragment.OnClickListener(::onPinNotVerified))
                .show(supportFragmentManager, "ok_dialog")
    }

    override fun showPermanentlyLocked() {
        ConfigurableDialogFragment.newOkDialogInstance(this, R.string.biometrics_profile_permanently_locked_title,
                R.string.biometrics_profile_permanently_locked_description, ConfigurableDialogFragment.OnClickListener(::onPinNotVerified))
                .show(supportFragmentManager, "ok_dialog")
    }

    override fun showTemporaryLocked() {
        ConfigurableDialogFragment.newOkDialogInstance(this, R.string.biometrics_profile_temporary_locked_title,
                R.string.biometrics_profile_temporary_locked_description, ConfigurableDialogFragment.OnClickListener(::onPinNotVerified))
                .show(supportFragmentManager, "ok_dialog")
    }

    override fun showInvalidPin() {
        ConfigurableDialogFragment.newOkDialogInstance(this, R.string.invalid_pin_title,
                R.string.pin_incorrect_retry, ConfigurableDialogFragment.OnClickListener(::onPinNotVerified))
                .show(supportFragmentManager, "ok_dialog")
    }

    override fun showBiometricsRegistrationError() {
        ConfigurableDialogFragment.newOkDialogInstance(this, R.string.biometrics_registration_general_error_title,
                R.string.biometrics_registration_general_error_description, ConfigurableDialogFragment.OnClickListener(::onPinNotVerified))
                .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * The registrar reports success or a BiometricError through the callback, and both outcomes go
     * back to the presenter, which decides the next view call.
     */
    override fun registerBiometrics(biometrics: BiometricsManager, deviceIdKey: String, deviceId: String) {
        BiometricRegistrar.register(this, biometrics, deviceIdKey, deviceId, object : BiometricsRegistrationCallback {

            override fun onSuccess() {
                presenter.onBiometricsRegistered()
            }

            override fun onError(error: BiometricError) {
                presenter.onBiometricsError(error)
            }
        })
    }

    companion object {
        /**
         * This key is shared by createIntent, which writes the email, and onCreate, which requires
         * it.
         */
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
    }


    class PinVerificationContract : MappedActivityResultContract<BankTransferDetailsMapper, PinVerificationResult>(MoneyTransferData()) {

        /**
         * Only the input's email is put into the Intent; no other field of the mapper reaches the
         * activity.
         */
        public override fun createIntent(context: Context, input: BankTransferDetailsMapper): Intent {
            return Intent(context, PinVerificationActivity::class.java)
                    .putExtras(bundleOf(EXTRA_EMAIL to input.email))
        }
    }

}
