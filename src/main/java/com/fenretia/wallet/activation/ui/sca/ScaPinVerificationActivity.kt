/*
 * Runs the SCA PIN step. The activity reads its input from the launching intent and hands it to
 * the presenter in onCreate, then acts as a passive view that the presenter drives through the
 * ScaPinVerificationView callbacks. A secure keyboard sends each completed PIN to the presenter
 * with a running attempt count, and biometric outcomes reach the presenter the same way. The
 * outcome leaves through returnResult, and ScaPinVerificationActivityResultParser decodes its
 * extras for the caller that registered ScaPinVerificationContract.
 */
package com.fenretia.wallet.activation.ui.sca

import activation.res.ConsentKeys
import activation.res.ViewIds
import activation.sca.ScaPinVerificationInput as ScaPinVerificationActivityConfig
import activation.sca.ScaResult2 as ScaResult
import activation.sca.ScaType
import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.sendEmail
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import app.auth3.NextStep as AuthFlowState
import biometric.BiometricError
import biometric.StringSuccessCallback
import biometricprompt.BiometricPromptUiModel
import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.activation.databinding.ActivityScaVerificationBinding
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.fenretia.wallet.gui.utils.tapValidKeyboardButton
import com.fenretia.wallet.utils.EmailIntentChooserFilterAndroidHelper
import cylanix.SecurePromptManager

class ScaPinVerificationActivity :
    HiltScaPinVerificationActivity<ScaPinVerificationView, ScaPinVerificationPresenterContract>(),
    ScaPinVerificationView {

    /**
     * The config is resolved on first access, which is the presenter.setConfig call in onCreate. A
     * missing extra makes requireNotNull throw IllegalArgumentException at that point.
     */
    private val config by lazy { loadConfigFromIntent() }

    override fun getAuthType(): AuthFlowState = AuthFlowState.PIN
    override val presenterClass = ScaPinVerificationPresenterContract::class.java

    private lateinit var binding: ActivityScaVerificationBinding

    /**
     * Counts PIN submissions for this activity instance. It is pre-incremented when sent, so the
     * first PIN entered is reported as attempt 1 and the third as attempt 3.
     */
    private var pinAttemptCount = 0

    /**
     * Reads the same EXTRA_SCA_CONFIG key that ScaPinVerificationContract.createIntent writes.
     * IntentCompat keeps the typed lookup working across API levels.
     */
    private fun loadConfigFromIntent() = requireNotNull(
        IntentCompat.getParcelableExtra(
            intent,
            EXTRA_SCA_CONFIG,
            ScaPinVerificationActivityConfig::class.java
        )
    ) { "Provided ScaPinVerificationActivityConfig can not be null." }

    /**
     * This reads binding, so the presenter may call it only after onCreate has inflated the
     * layout; earlier, the lateinit access throws. Each call installs a fresh keyboard client
     * bound to the given scaType.
     */
    override fun onScaTypeSelected(scaType: ScaType) = with(binding) {
        secureKeyboard.setPinEntryView(pinEntriesView)
        secureKeyboard.setSecureKeyboardClientPresenter(object : SecureKeyboardClientPresenter {
            override fun onActionButtonPressed() {}

            override fun onBackspacePressedWithoutEntry() {}

            override fun onPinEntered(pin: IntArray) {
                // Every PIN carries the scaType captured from the enclosing call and the notifier
                // key from the intent config. Later attempts therefore keep the type that was
                // chosen when this client was installed.
                presenter.verifyPin(pin, scaType, config.pinVerificationStatusNotifierMultibindingKey, ++pinAttemptCount)
            }
        })
    }

    override fun showErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.account_restricted_message,
            ConsentKeys.pin_failure_message
        ).show(supportFragmentManager, DIALOG_ERROR)
    }

    /**
     * Unlike showErrorDialog, confirming this dialog finishes the activity without calling
     * setResult. Unless a result was set earlier, the caller then gets RESULT_CANCELED, which the
     * parser maps to ScaResult.Canceled.
     */
    override fun showErrorDialogAndClose() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ComponentResources.string.error,
            ConsentKeys.general_error_dialog_message
        ) {
            closeOnError()
        }.show(supportFragmentManager, DIALOG_ERROR)
    }

    /**
     * Shows the biometric prompt keyed by deviceIdKey and routes its outcome back to the
     * presenter. On success, the string the prompt manager returns is passed along with the same
     * scaEvent.
     */
    override fun startBiometricVerification(biometrics: SecurePromptManager, deviceIdKey: String, email: String, scaEvent: ScaEvent) {
        biometrics.showPromptWithCallback(
            this,
            BiometricPromptUiModel(
                getString(ConsentKeys.sca_pin_verification_biometrics_dialog_title),
                getString(ComponentResources.string.empty),
                getString(ComponentResources.string.cancel)
            ),
            deviceIdKey,
            object : StringSuccessCallback {
                override fun onError(error: BiometricError) {
                    presenter.onBiometricError(error)
                }

                override fun onSuccess(value: String) {
                    presenter.onBiometricVerified(scaEvent, value)
                }
            }
        )
    }

    override fun showPinResetDialog() {
        with(binding) {
            // Both the keyboard and the entry display are cleared before the dialog appears, so
            // the next PIN starts from an empty entry.
            secureKeyboard.reset()
            pinEntriesView.reset()
        }
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ComponentResources.string.error,
            ConsentKeys.pin_reset_message
        ).show(supportFragmentManager, DIALOG_ERROR)
    }

    /**
     * The extras are packed the same way for every result code, but the parser reads them only
     * when result is RESULT_OK. finish() then delivers them to the launcher's callback.
     */
    override fun returnResult(result: Int, scaEvent: ScaEvent?, code: String?) {
        setResult(
            result,
            Intent().putExtras(bundleOf(*ScaPinVerificationActivityResultParser.packageSuccess(scaEvent, code))),
        )
        finish()
    }

    override fun showGenericErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.pin_attempt_failure_message,
            ConsentKeys.pin_attempt_account_restriction_message
        ).show(supportFragmentManager, DIALOG_ERROR)
    }

    override fun setMessageText(text: String) =
        binding.titleText.setText(text)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setupToolbar runs and before any presenter callback
        // touches the views.
        binding = bindContentView(ActivityScaVerificationBinding::inflate)

        setupToolbar(ViewIds.sca_pin_toolbar, true)

        // Passing the config here also forces the lazy intent read, so a launch without the extra
        // fails during onCreate.
        presenter.setConfig(config)
    }

    /**
     * Each hardware key is offered to the secure keyboard first. The result of super is still
     * returned, so the platform's default key handling, such as back, keeps working.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        tapValidKeyboardButton(keyCode, event, binding.secureKeyboard)

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Continue hands control back to the presenter, while cancel finishes without a result, which
     * the caller parses as ScaResult.Canceled. setCancelable(false) stops back press and outside
     * taps from dismissing the dialog.
     */
    override fun showConfirmationDialog() {
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(getString(ConsentKeys.account_activation_pin_details_screen_confirmation_title))
                .setMessage(getString(ConsentKeys.account_activation_security_challenge_confrimation_message))
                .setPositiveButton(ConsentKeys.global_common_continue) { onConfirmAction() }
                .setNegativeButton(ConsentKeys.global_common_cancel) { closeOnDecline() }
                .setCancelable(false)
                .build()
        ).show(supportFragmentManager, DIALOG_CONFIRMATION)
    }

    /**
     * Opens an email composer with an empty subject; the helper filters the app chooser.
     */
    override fun sendSupportEmail() {
        sendEmail(this, subject = "", chooserFilter = EmailIntentChooserFilterAndroidHelper(this))
    }

    /**
     * The positive button calls presenter.onPinCancelled and leaves the next step to the
     * presenter. The negative button finishes the activity with no result set.
     */
    override fun showCancelConfirmationDialog() {
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(getString(ConsentKeys.account_activation_pin_details_screen_confirmation_title))
                .setMessage(getString(ConsentKeys.account_activation_security_challenge_warning_message))
                .setPositiveButton(ConsentKeys.account_activation_pin_details_screen_confirmation_title) { onContinueConfirmed() }
                .setNegativeButton(ComponentResources.string.cancel) { closeOnCancel() }
                .setCancelable(false)
                .build()
        ).show(supportFragmentManager, DIALOG_ERROR)
    }

    private fun closeOnError() = finish()

    private fun closeOnDecline() = finish()

    private fun closeOnCancel() = finish()

    private fun onConfirmAction() {
        presenter.onPinConfirmed()
    }

    private fun onContinueConfirmed() {
        presenter.onPinCancelled()
    }

    /**
     * Pairs createIntent with the result parser. A caller that registers this contract sends a
     * ScaPinVerificationInput and receives a ScaResult.
     */
    class ScaPinVerificationContract : ParsingResultContract<ScaPinVerificationActivityConfig, ScaResult>(
        ScaPinVerificationActivityResultParser()
    ) {
        override fun createIntent(context: Context, input: ScaPinVerificationActivityConfig): Intent =
            Intent(context, ScaPinVerificationActivity::class.java)
                .putExtras(
                    bundleOf(EXTRA_SCA_CONFIG to input)
                )
    }

    companion object {
        /**
         * Shared fragment tag for the OK dialogs and the cancel confirmation dialog.
         */
        private const val DIALOG_ERROR = "ok_dialog"
        private const val DIALOG_CONFIRMATION = "confirmation_dialog"

        /**
         * Intent key shared by createIntent and loadConfigFromIntent; both must use it for the
         * config to arrive.
         */
        private const val EXTRA_SCA_CONFIG = "EXTRA_SCA_CONFIG"
    }
}
