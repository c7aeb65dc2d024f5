/*
 * Runs a strong customer authentication step in which the user confirms a transaction with a PIN
 * on a secure keyboard or with biometrics, and returns the outcome to the caller. Callers start it
 * through start(), which always sets the withdrawal type, or through ScaPinVerificationContract,
 * which takes the type from its input. onCreate binds the layout, reads the type, wires the
 * keyboard and initializes the presenter. From then on the presenter drives the screen by calling
 * back the view methods here, such as verifyPin, submitPin, confirmWithBiometrics or the dialogs,
 * until finishWithResult packs the result into the reply intent.
 */
package com.solvibex.skrillpayments.v2.ui.sca

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.fenretia.wallet.gui.utils.tapValidKeyboardButton
import com.fenretia.wallet.shared.utils.AlertAction
import com.fenretia.wallet.shared.utils.AlertDialogs
import biometrics.BiometricsManager
import biometricsprompt.PromptInfo
import biometricscallback.BiometricCallback
import biometric.BiometricError
import scaresult.ScaResult
import scamodel.ScaPinVerificationConfig
import scamodel.ScaPinVerificationInput
import scamodel.ScaPinVerificationResult
import scamodel.ScaType
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import scacontract.ScaPinVerificationPresenter
import scacontract.ScaPinVerificationView
import com.fenretia.wallet.activation.databinding.ActivityScaVerificationBinding
import activityresult.ActivityContract

class ScaPinVerificationActivity : BaseMvpActivity<ScaPinVerificationView, ScaPinVerificationPresenter>(), ScaPinVerificationView {
    companion object {
        /**
         * Starts the screen for a result and then returns the intent that was already sent.
         */
        @JvmStatic
        fun start(fromActivity: Activity, requestCode: Int, config: ScaPinVerificationConfig): Intent {
            val intent = Intent(fromActivity, ScaPinVerificationActivity::class.java)
            // Stored through the Parcelable overload rather than as Serializable
            intent.putExtra("EXTRA_SCA_TYPE", ScaType.SCA_TYPE_WITHDRAWAL as Parcelable)
            intent.putExtra("EXTRA_SCA_CONFIG", config)
            fromActivity.startActivityForResult(intent, requestCode)

            return intent
        }
    }

    private lateinit var binding: ActivityScaVerificationBinding
    /**
     * Read on first use only, and throws IllegalArgumentException if the extra is missing. Every
     * method that touches config can therefore fail this way, the first being presenter.initialize
     * in onCreate.
     */
    private val config by lazy {
        IntentCompat.getParcelableExtra(intent, "EXTRA_SCA_CONFIG", ScaPinVerificationConfig::class.java) ?: throw IllegalArgumentException("Provided ScaPinVerificationActivityConfig can not be null.")
    }

    /**
     * Needs binding to be set already. Only a completed PIN is forwarded, along with the type
     * captured in onCreate; the action button and a backspace on an empty entry do nothing.
     */
    private fun setupSecureKeyboard(type: ScaType) {
        val secureKeyboard = binding.viewPinVerification.secureKeyboard
        val pinEntriesView = binding.viewPinVerification.pinEntriesView
        secureKeyboard.setPinEntryView(pinEntriesView)
        secureKeyboard.setSecureKeyboardClientPresenter(object : SecureKeyboardClientPresenter() {
            override fun onActionButtonPressed() {
            }

            override fun onBackspacePressedWithoutEntry() {

            }

            override fun onPinEntered(pin: IntArray) {
                presenter.onPinEntered(pin, type)
            }
        })
    }

    /**
     * deviceIdKey is handed to the manager as the data to decrypt, and the value from a successful
     * prompt goes to the presenter with the transaction reference. If config has no
     * transactionRef, a success is silently dropped and the screen stays open.
     */
    override fun confirmWithBiometrics(biometrics: BiometricsManager, deviceIdKey: String, email: String) {
        biometrics.authenticate(this, promptInfo = PromptInfo(title = getString(R.string.confirm_transaction_title),
            subtitle = getString(R.string.empty),
            cancelLabel = getString(R.string.cancel)), encryptedData = deviceIdKey, callback = object : BiometricCallback {
            override fun onError(error: BiometricError) {
                presenter.onBiometricError(error)
            }

            override fun onSuccess(value: String) {
                val transactionRef = config.transactionRef ?: return
                presenter.onBiometricSuccess(transactionRef, value)
            }
        })
    }

    /**
     * The keyboard and the entry dots are cleared before the dialog, so the retry starts from an
     * empty PIN.
     */
    override fun showPinIncorrectDialog() {
        with(binding.viewPinVerification) {
            secureKeyboard.reset()
            pinEntriesView.clear()
            ConfigurableDialogFragment.newOkDialogInstance(this@ScaPinVerificationActivity,
                R.string.error,
                R.string.pin_incorrect_retry).show(supportFragmentManager, "ok_dialog")
        }
    }

    /**
     * The extras come from ScaResultParser.toPairs, built from the result and the config's
     * transactionRef, so the caller gets the same keys that the contract parser reads.
     */
    override fun finishWithResult(resultCode: Int, result: ScaResult?) {
        val intent = Intent()
        val dataPairs = ScaResultParser.toPairs(result, config.transactionRef)
        intent.putExtras(bundleOf(*dataPairs))
        setResult(resultCode, intent)
        finish()
    }

    override fun showAlert() {
        AlertDialogs.show(this, text = "", action = AlertAction(this))
    }

    /**
     * Dismissing this dialog finishes the activity without setting a result here.
     */
    override fun showResetPinFailed() {
        ConfigurableDialogFragment.newOkDialogInstance(context = this,
            titleRes = R.string.error,
            bodyRes = R.string.reset_pin_fail,
            onClickListener = { finish() }).show(supportFragmentManager, "ok_dialog")
    }

    override fun showBiometricsLocked() {
        ConfigurableDialogFragment.newOkDialogInstance(this,
            R.string.biometrics_login_new_enrollment_locked_title,
            R.string.biometrics_login_new_enrollment_locked_description).show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Does nothing when config has no transactionRef.
     */
    override fun submitPin(pin: String) {
        val transactionRef = config.transactionRef ?: return
        presenter.confirmPin(pin, transactionRef)
    }

    /**
     * The dialog can't be cancelled, so the user must pick reset, which goes to the presenter, or
     * cancel, which finishes the screen.
     */
    override fun showResetPinPrompt() {
        ConfigurableDialogFragment.newInstance(ConfigurableDialogFragment.Configuration.Builder(this)
            .setTitle(getString(R.string.reset_pin))
            .setMessage(getString(R.string.pin_incorrect_reset))
            .setPositiveButton(R.string.reset_pin) { presenter.onResetPinConfirmed() }
            .setNegativeButton(R.string.cancel) { finish() }
            .setCancelable(false)
            .build()).show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Opening mail is left to the presenter, and closing finishes the screen; the dialog can't be
     * dismissed in any other way.
     */
    override fun showResetPinSuccess() {
        ConfigurableDialogFragment.newInstance(ConfigurableDialogFragment.Configuration.Builder(this)
            .setTitle(getString(R.string.reset_pin))
            .setMessage(getString(R.string.reset_pin_successful))
            .setPositiveButton(R.string.open_mail) { presenter.onOpenMailClicked() }
            .setNegativeButton(R.string.close) { finish() }
            .setCancelable(false)
            .build()).show(supportFragmentManager, "confirmation_dialog")
    }

    override val presenterClass: Class<ScaPinVerificationPresenter> = ScaPinVerificationPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sca_verification)
        setupToolbar(R.id.toolbar, true)

        // If the type extra is absent, neither the keyboard nor the presenter is set up, and the
        // screen shows without accepting a PIN.
        val type = IntentCompat.getParcelableExtra(intent, "EXTRA_SCA_TYPE", ScaType::class.java)
        type?.let {
            // A zero value means no SCA type was set
            check(it.value != 0) { "SCA type not provided, please start this Activity via it's static start(..) method!" }
            setupSecureKeyboard(it)
            presenter.initialize(it, config)
        }
    }

    /**
     * Hardware key presses also go to the secure keyboard, and super still runs so that keys such
     * as back keep their default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        tapValidKeyboardButton(keyCode, event, binding.viewPinVerification.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    override fun setInstructionText(@StringRes textRes: Int, receiver: String) {
        val instructionArg = config.instructionArg
        // The format arguments are, in order, the instructionArg from config and then the
        // receiver.
        binding.instructionText.text = getString(textRes, instructionArg, receiver)
    }

    override fun showBiometricsPermanentlyLocked() {
        ConfigurableDialogFragment.newOkDialogInstance(this,
            R.string.biometrics_login_permanently_locked_title,
            R.string.biometrics_login_permanently_locked_description).show(supportFragmentManager, "ok_dialog")
    }

    override fun getAuthType(): AuthType =
         AuthType.PIN

    override fun verifyPin(pin: String) {
        with(config) {
            // All verification data except the PIN comes from config.
            presenter.verifyPinCode(pin, email, deviceId, biometricsAvailable, transactionRef)
        }
    }

    /**
     * Unlike start(), the type comes from the input rather than being fixed to withdrawal, and
     * results are parsed by a ScaResultParser passed to the base contract.
     */
    class ScaPinVerificationContract : ActivityContract<ScaPinVerificationInput, ScaPinVerificationResult>(ScaResultParser()) {
        override fun createIntent(context: Context, input: ScaPinVerificationInput): Intent {
            return Intent(context, ScaPinVerificationActivity::class.java).putExtras(bundleOf(
                "EXTRA_SCA_TYPE" to input.type,
                "EXTRA_SCA_CONFIG" to input.config
            ))
        }
    }
}
