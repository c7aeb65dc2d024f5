/*
 * Runs the PIN login screen: an email field and a secure keyboard collect the user's input, and
 * each PIN entry, tap or biometric result is handed to the presenter. The presenter drives the
 * screen back through the view methods here, which either show dialogs or start other flows
 * through result launchers: mobile, SCA or recipient code verification, password challenge and
 * account management. Every launcher result is sent back to the presenter. The
 * shouldRefreshOnResume flag is the state shared between those result callbacks and onResume;
 * results are delivered before the activity resumes, so the flag set by a callback is what the
 * next onResume passes on.
 */
package com.solvibex.skrillpayments.v2.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.authentication.PasswordLoginActivity
import com.solvibex.skrillpayments.v2.ui.mobileverification.CodeVerificationActivity
import com.fenretia.wallet.activation.ui.login.AccountManagementActivity
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.fenretia.wallet.gui.utils.tapValidKeyboardButton
import biometrics.BiometricsManager
import biometricauth.BiometricCallback
import biometric.BiometricError
import biometricprompt.BiometricPromptInfo
import codeverification.CodeVerificationRequest
import verification.ResultCode
import mvp.AccountLoginPresenter
import mvp.AccountLoginView
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import sca.ScaEventData
import passwordchallenge.PasswordChallengeRequest
import passwordchallenge.PasswordChallengeResult
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.activation.databinding.ActivityAccountLoginBinding
import accountmanagement.AccountManagementResult
import codeverification.CodeVerificationResult
import deeplink.DeepLinkConfiguration

/**
 * The presenter is reached through getPresenter() from the base class, and the view callbacks
 * below are what it calls back into.
 */
class AccountLoginActivity : BaseMvpActivity<AccountLoginView, AccountLoginPresenter>(), AccountLoginView {

    private lateinit var binding: ActivityAccountLoginBinding

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of this
            // screen in the task instead of stacking a second copy.
            val intent = Intent(activity, AccountLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }

        /**
         * Clearing the task makes this screen the task root, which onBackNavigation checks.
         * NEW_TASK also lets a non-activity Context start it.
         */
        fun startNewTask(context: Context) {
            val intent = Intent(context, AccountLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startWithDeepLink(from: Context, deepLinkConfiguration: DeepLinkConfiguration) {
            val intent = Intent(from, AccountLoginActivity::class.java)
            // Same flags as startNewTask, combined into one call, plus the deep link configuration
            // stored under the "deep_link_configuration" extra key.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("deep_link_configuration", deepLinkConfiguration)
            from.startActivity(intent)
        }
    }

    override val presenterClass = AccountLoginPresenter::class.java

    // Passed to the presenter on resume; false after returning from a verification or challenge flow
    private var shouldRefreshOnResume: Boolean = true
    private var dialogFragment: ConfigurableDialogFragment? = null

    /**
     * Launchers are registered as property initializers because registerForActivityResult has to
     * run before the activity reaches STARTED.
     */
    private val mobileVerificationLauncher =
        registerForActivityResult(
            MobileVerificationActivity.MobileVerificationContract(),
        ) { result: ResultCode ->
            shouldRefreshOnResume = false
            getPresenter().onMobileVerificationResult(result)
        }

    /**
     * Unlike the other launchers, this one sets the flag to true, so the resume after account
     * management asks the presenter to refresh.
     */
    private val accountManagementLauncher =
        registerForActivityResult(AccountManagementActivity.AccountManagementContract()) { result: AccountManagementResult ->
            shouldRefreshOnResume = true
            getPresenter().onAccountManagementResult(result)
        }

    private val passwordChallengeLauncher =
        registerForActivityResult(
            PasswordLoginActivity.PasswordChallengeContract(),
        ) { result: PasswordChallengeResult ->
            shouldRefreshOnResume = false
            getPresenter().onPasswordChallengeResult(result)
        }

    /**
     * Both SCA and recipient verification go through this one launcher, so
     * onCodeVerificationResult receives the results of either kind.
     */
    private val codeVerificationLauncher =
        registerForActivityResult(CodeVerificationActivity.CodeVerificationContract()) { result: CodeVerificationResult ->
            shouldRefreshOnResume = false
            getPresenter().onCodeVerificationResult(result)
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back handler is attached before the layout is set. Content views are only touched
        // after binding is assigned, so setupViews must stay after setContentView.
        setupBackPressHandler()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_login)

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview
        // while the email and PIN are on screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        setupToolbar(R.id.toolbar, false)
        setupViews()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Each hardware key event is offered to the secure keyboard helper. The method still
        // returns super's result, so default key handling such as back is kept.
        tapValidKeyboardButton(keyCode, event, binding.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        hideProgress()
        // The safe call tolerates a null field, and clearing it afterwards stops the same dialog
        // from being dismissed again on a later pause.
        dialogFragment?.dismiss()
        dialogFragment = null
    }

    override fun onResume() {
        super.onResume()
        getPresenter().onViewResumed(shouldRefreshOnResume)
    }

    /**
     * The seconds value is handed to the dialog factory unchanged. The dialog is shown under the
     * "DIALOG_TAG_DYNAMIC_ERROR" tag rather than the "ok_dialog" tag used elsewhere.
     */
    override fun showLockedAccountDialog(seconds: Int) {
        val dialogFragment =
            ConfigurableDialogFragment.newLockedAccountDialogInstance(
                this,
                R.string.login_failed_error_dialog_title,
                seconds,
                R.string.ok,
                null,
            )
        dialogFragment.show(
            supportFragmentManager,
            "DIALOG_TAG_DYNAMIC_ERROR",
        )
    }

    override fun launchMobileVerification() {
        mobileVerificationLauncher.launch(MobileVerificationActivity.MobileVerificationParams(true, true))
    }

    override fun launchScaVerification(
        email: String,
        scaEventId: String,
        scaClientEventId: String,
        recipient: String
    ) {
        // ScaEventData takes scaClientEventId before scaEventId, which is the reverse of this
        // method's parameter order. Keep the order when editing.
        codeVerificationLauncher.launch(
            CodeVerificationRequest.ScaVerification(
                ScaEventData(email, scaClientEventId, scaEventId, recipient),
                isJumpToMobileVerification = false,
            ),
        )
    }

    override fun launchRecipientVerification(
        email: String,
        scaEventId: String,
        scaClientEventId: String,
        recipient: String
    ) {
        // Same event data as SCA verification, but without the isJumpToMobileVerification option.
        codeVerificationLauncher.launch(
            CodeVerificationRequest.RecipientVerification(
                ScaEventData(email, scaClientEventId, scaEventId, recipient),
            ),
        )
    }

    private fun setupBackPressHandler() {
        onBackPressedDispatcher.addCallback(this) {
            // finishAffinity closes this activity and every activity below it in the task that
            // shares its affinity, so back leaves the flow instead of returning to an earlier
            // screen.
            ActivityCompat.finishAffinity(this@AccountLoginActivity)
        }
    }

    private fun setupViews() {
        binding.forgotPinButton.setOnClickListener {
            getPresenter().resetPin()
        }
        // The keyboard is linked to the entry view that shows typed digits; showPinError later
        // resets both of them.
        binding.secureKeyboard.setPinEntryView(binding.pinEntriesView)
        binding.secureKeyboard.setSecureKeyboardClientPresenter(
            object : SecureKeyboardClientPresenter {
                override fun onPinEntered(pin: IntArray) {
                    // The email is read from the field at the moment the PIN is completed, so an
                    // empty field sends an empty string with the PIN.
                    getPresenter().let { presenter ->
                        binding.emailInput.text
                            .toString()
                            .also { email ->
                                presenter.loginWithPin(email, pin)
                            }
                    }
                }

                // The action key and a backspace with nothing entered are deliberately ignored.
                override fun onActionButtonPressed() {}

                override fun onBackspacePressedWithoutEntry() {}
            },
        )

        binding.emailInput.setOnClickListener {
            getPresenter().onEmailClicked()
        }
    }

    override fun navigateToPasswordLogin(email: String?) {
        // Started directly rather than through a launcher, so no result comes back here. The
        // transition slides the new screen up while this one stays still.
        PasswordLoginActivity.start(this@AccountLoginActivity, email)
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
    }

    override fun showPinKeyboard() {
        // Resetting first clears any digits left over from an earlier attempt before the keyboard
        // is shown.
        binding.secureKeyboard.reset()
        binding.secureKeyboard.show()
    }

    override fun launchAccountManagement(limit: Int) {
        // The contract takes Unit as input, so no data is passed to account management.
        accountManagementLauncher.launch(Unit)
    }

    override fun setEmail(email: String) {
        binding.emailInput.setText(email)
    }

    override fun getEmailInput(): String = binding.emailInput.text.toString()

    override fun onBackNavigation() {
        // When this is the only activity in the task, as after startNewTask or startWithDeepLink,
        // finishing would close the task, so the deep link handling runs instead.
        if (isTaskRoot) {
            handleDeepLink()
        } else {
            finish()
        }
    }

    override fun onInvalidPinRetry() {
        getPresenter().trackEvent("pin_login_invalid_pin_alert_retry")
    }

    override fun onInvalidPinResetPin() {
        getPresenter().apply {
            trackEvent("pin_login_invalid_pin_alert_reset_pin")
            // The event is tracked before the reset so the analytics record precedes the reset
            // flow.
            resetPin()
        }
    }

    override fun showPasswordChallengeDialog(email: String?) {
        val okDialogInstance =
            ConfigurableDialogFragment.newOkDialogInstance(
                this,
                titleStringResId = R.string.password_challenge_title,
                messageResId = R.string.password_challenge_description,
            ) {
                // Confirming the dialog starts the password challenge launcher, whose result
                // returns through onPasswordChallengeResult.
                onPasswordChallengeConfirmed(email)
            }

        okDialogInstance.show(supportFragmentManager, "ok_dialog")
    }

    override fun startBiometricLogin(
        biometricsManager: BiometricsManager,
        deviceIdKey: String,
        email: String
    ) {
        // The open event is tracked before the prompt is built. deviceIdKey is passed through to
        // the manager untouched.
        getPresenter().trackEvent("biometrics_login_open")
        val title = getString(R.string.biometrics_login_dialog_title)
        val description = getString(R.string.biometrics_login_dialog_description)
        val cancelLabel = getString(R.string.cancel)
        val request = BiometricPromptInfo(title, description, cancelLabel)
        val callback =
            object : BiometricCallback {
                override fun onError(error: BiometricError) {
                    getPresenter().onBiometricError(error)
                }

                override fun onSuccess(value: String) {
                    // The string returned on success is paired with the email that was passed in
                    // when the prompt started, not with the current field text.
                    getPresenter().loginWithBiometrics(email, value)
                }
            }
        biometricsManager.authenticate(this, request, deviceIdKey, callback)
    }

    override fun showBiometricEnrollmentLockedDialog() {
        ConfigurableDialogFragment
            .newOkDialogInstance(
                this,
                R.string.biometrics_login_new_enrollment_locked_title,
                R.string.biometrics_login_new_enrollment_locked_description,
            ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showBiometricPermanentlyLockedDialog() {
        ConfigurableDialogFragment
            .newOkDialogInstance(
                this,
                R.string.biometrics_login_permanently_locked_title,
                R.string.biometrics_login_permanently_locked_description,
            ).show(supportFragmentManager, "ok_dialog")
    }

    private fun onPasswordChallengeConfirmed(email: String?) {
        launchPasswordChallenge(email)
    }

    private fun launchPasswordChallenge(email: String?) {
        passwordChallengeLauncher.launch(PasswordChallengeRequest(email))
    }

    override fun showPinError() {
        binding.secureKeyboard.reset()
        // The keyboard is cleared before the error is shown, so the next attempt starts from an
        // empty PIN.
        binding.pinEntriesView.showError()
    }

    override fun getAuthType(): AuthType = AuthType.NONE

    override fun showRootInfoDialog() {
        val okDialogInstance =
            ConfigurableDialogFragment.newOkDialogInstance(
                this,
                titleStringResId = R.string.root_info_dialog_title,
                messageResId = R.string.root_info_dialog_message,
            ) {
                onRootInfoConfirmed()
            }
        // Non-cancelable, so the only way out is OK, which reports onRootWarningConfirmed to the
        // presenter.
        okDialogInstance.isCancelable = false
        okDialogInstance.show(supportFragmentManager, "ok_dialog")
    }

    override fun showLoginFailedDialog() {
        ConfigurableDialogFragment
            .newOkDialogInstance(
                this,
                R.string.login_failed_error_dialog_title,
                R.string.restriction_state_customer_requested_closure,
            ).show(supportFragmentManager, "ok_dialog")
    }

    private fun onRootInfoConfirmed() {
        getPresenter().onRootWarningConfirmed()
    }

    override fun showTooManyPinAttemptsDialog(email: String) {
        // The presenter is told the attempts are exceeded before the dialog appears, so that
        // happens even if the user never presses OK.
        getPresenter().onPinAttemptsExceeded()
        val okDialogInstance =
            ConfigurableDialogFragment.newOkDialogInstance(
                this,
                titleStringResId = R.string.incorrect_pin,
                messageResId = R.string.you_have_incorrectly_entered_your_pin_too_many_times_this_account_will_be_deleted_from_this_device,
            ) {
                openPasswordLoginWithEmail(email)
            }
        // The user cannot dismiss this dialog without pressing OK, which leaves for password
        // login.
        okDialogInstance.isCancelable = false
        okDialogInstance.show(supportFragmentManager, "ok_dialog")
    }

    private fun openPasswordLoginWithEmail(email: String) {
        // finish() only schedules this activity to close, so it is still valid as the context that
        // starts password login on the next line.
        finish()
        PasswordLoginActivity.start(this, email)
    }
}
