/*
 * Runs PIN login on a secure keyboard and acts as the controller its presenter calls into. Each
 * override shows a dialog, resets the keyboard or launches one of four child flows: mobile
 * verification, account management, password login or code verification. Those flows report back
 * through activity-result launchers, which set isReturningFromResult and pass the outcome to the
 * presenter. A deep-link configuration is read lazily from the launching intent, once. It supplies
 * the redirect id for the biometric, SCA, PIN and mobile verification steps, and the email passed
 * to prefillEmail. shouldPrefillEmail is kept in saved state across recreation and is cleared by
 * showSecurityNotice.
 */
package com.fenretia.wallet.activation.ui.login

import activation.res.ConsentKeys
import activation.sca.CodeVerificationInput
import activation.sca.MobileVerificationInput
import activation.sca.PasswordVerificationInput
import activation.sca.ScaChallengeData
import activityresult.bindContentView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import annotations.MethodMarker
import app.auth3.NextStep
import app.deeplink5.getEmail
import app.deeplink5.getRedirectId
import biometric.BiometricError
import biometric.StringSuccessCallback
import biometricprompt.BiometricPromptUiModel
import com.fenretia.wallet.activation.databinding.ActivityAccountLoginBinding
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.activation.ui.sca.CodeVerificationActivity
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.fenretia.wallet.gui.utils.tapValidKeyboardButton
import cylanix.SecurePromptManager

@Suppress("LeakingThis")
class AccountLoginActivity : AccountLoginBaseActivity<PasswordLoginController, PasswordLoginView>(), PasswordLoginController {

    override val analyticsMode = NextStep.NONE

    /**
     * The extra is read on first access and then cached for the activity's lifetime.
     */
    private val deepLinkConfigLazy = lazy {
        getDeepLinkConfigFromIntent()
    }

    private lateinit var binding: ActivityAccountLoginBinding

    private var dialogFragment: ConfigurableDialogFragment? = null

    // Whether or not we should pre-fill the email
    private var shouldPrefillEmail = true
    /**
     * Starts true, so onResume passes true to prefillEmail before any flow returns. Only the
     * account management result sets it back to true; the other three results set it to false.
     */
    private var isReturningFromResult = true

    // region login handling
    private val mobileVerificationLauncher =
        registerForActivityResult(MobileVerificationActivity.MobileVerificationStartContract()) {
            isReturningFromResult = false
            presenter.showDeviceResult(it)
        }

    private val accountManagementLauncher =
        registerForActivityResult(AccountManagementActivity.AccountManagementContract()) {
            isReturningFromResult = true
            presenter.showPasswordResult(it)
        }

    private val passwordLoginLauncher =
        registerForActivityResult(PasswordLoginActivity.EmailVerificationContract()) {
            isReturningFromResult = false
            presenter.showLoginSuccess(it)
        }

    private val codeVerificationLauncher =
        registerForActivityResult(CodeVerificationActivity.CodeVerificationContract()) {
            isReturningFromResult = false
            presenter.showBiometricResult(it)
        }

    companion object {
        @MethodMarker
        fun start(activity: Activity) {
            // CLEAR_TOP reuses an existing instance in the task and removes every activity above
            // it.
            activity.startActivity(
                Intent(
                    activity,
                    AccountLoginActivity::class.java,
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
            )
        }

        /**
         * NEW_TASK lets a caller that is not an activity start this screen.
         */
        fun startAsNewTask(from: Context) {
            from.startActivity(
                Intent(
                    from,
                    AccountLoginActivity::class.java,
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }

        fun startFresh(context: Context) {
            val intent = Intent(context, AccountLoginActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the task, so this screen becomes its root.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun startWithDeepLinkConfiguration(
            from: Context,
            configuration: UriDeepLinkConfiguration?,
        ) {
            from.startActivity(
                Intent(
                    from,
                    AccountLoginActivity::class.java,
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The configuration may be null. It is stored under the key that
                    // getDeepLinkConfigFromIntent and handleRequestCode read back.
                    putExtra(
                        "deep_link_configuration",
                        configuration,
                    )
                },
            )
        }
    }

    override val presenterClass = PasswordLoginView::class.java

    override fun requestBiometricLogin(
        biometrics: SecurePromptManager,
        deviceIdKey: String,
        email: String,
    ) {
        presenter.trackEvent("biometrics_login_open")
        val uiModel = BiometricPromptUiModel(
            getString(ConsentKeys.biometric_login_title),
            getString(ConsentKeys.biometric_login_subtitle),
            getString(ComponentResources.string.cancel),
        )
        // The redirect id is read before the prompt opens, so both callbacks use the same value.
        val redirectId = deepLinkConfiguration?.getRedirectId()
        biometrics.showPromptWithCallback(this, uiModel, deviceIdKey, object : StringSuccessCallback {
            override fun onError(error: BiometricError) {
                presenter.showLoginError(error, redirectId)
            }

            override fun onSuccess(value: String) {
                // The string returned by the prompt for deviceIdKey is passed to the presenter
                // along with the email.
                presenter.onEmailVerified(email, value, redirectId)
            }
        })
    }

    override fun navigateBack() {
        // Both branches finish. Only when this is the task's last activity is the loading state
        // shown first.
        if (isTaskRoot) {
            showLoading()
            finish()
        } else {
            finish()
        }
    }

    /**
     * Unlike clearPin, this also shows the keyboard again and leaves pinEntriesView untouched.
     */
    override fun resetPinEntry() {
        binding.secureKeyboard.reset()
        binding.secureKeyboard.show()
    }

    override fun showRegistrationPrompt() {
        // This dialog and the others here share the "ok_dialog" tag, except the dynamic error
        // dialog.
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.registration_prompt_title,
            ConsentKeys.registration_prompt_message,
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showPasswordHint() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.login_error_title,
            ConsentKeys.password_hint_message,
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showScaPrompt(email: String, scaEventId: String, scaClientEventId: String, recipient: String) {
        val redirectId = deepLinkConfiguration?.getRedirectId()
        // SMS variant of the code verification flow; its result reaches showBiometricResult.
        codeVerificationLauncher.launch(
            CodeVerificationInput.ScaSmsChallengeCodeVerificationInput(
                scaChallengeData = ScaChallengeData(
                    email = email,
                    clientEventId = scaClientEventId,
                    eventId = scaEventId,
                    recipient = recipient,
                ),
                redirectId = redirectId,
            ),
        )
    }

    /**
     * The OK button starts password login with the username, which may be null.
     */
    override fun prefillUsername(username: String?) {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.prefill_username_title,
            ConsentKeys.prefill_username_message,
        ) {
            launchPasswordLogin(username)
        }.show(supportFragmentManager, "ok_dialog")
    }

    override fun showScaConfirm(email: String, scaEventId: String, scaClientEventId: String, recipient: String) {
        val redirectId = deepLinkConfiguration?.getRedirectId()
        codeVerificationLauncher.launch(
            CodeVerificationInput.ScaEmailChallengeCodeVerificationInput(
                ScaChallengeData(email, scaClientEventId, scaEventId, recipient),
                allowAlternativeMethod = false,
                redirectId = redirectId,
            ),
        )
    }

    override fun setUsername(username: String?) {
        // Started directly rather than through passwordLoginLauncher, so no result returns here.
        // It slides up while this screen stays still.
        PasswordLoginActivity.startWithEmail(this, username)
        overridePendingTransition(ComponentResources.anim.slide_up_slow, ComponentResources.anim.do_not_move)
    }

    /**
     * The caller supplies the message resource key.
     */
    override fun showErrorMessage(dynamicErrorResKey: Int) {
        ConfigurableDialogFragment.newLockedAccountDialogInstance(
            this,
            ConsentKeys.login_error_title,
            dynamicErrorResKey,
            ComponentResources.string.ok,
            null,
        ).show(supportFragmentManager, "DIALOG_TAG_DYNAMIC_ERROR")
    }

    override fun onPasswordSuccess() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.password_success_title,
            ConsentKeys.password_success_message,
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun hideKeyboard() {
        // Shows a non-cancellable retry dialog whose OK leads to markLoginInProgress. The keyboard
        // itself is not changed here.
        val dialog = ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.retry_dialog_title,
            ConsentKeys.retry_dialog_message,
        ) {
            retryPinEntry()
        }

        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "ok_dialog")
    }

    override fun requestEmailVerification(email: String) {
        // onPinEntered later reads this text as the login email.
        binding.emailDisplay.setText(email)
    }

    override fun handleRequestCode(requestCode: Int) {
        // requestCode is not used. The configuration is read from the intent again instead of
        // through the cached lazy value.
        val configuration = IntentCompat.getParcelableExtra(
            intent,
            "deep_link_configuration",
            UriDeepLinkConfiguration::class.java,
        )
        accountManagementLauncher.launch(AccountManagementActivity.AccountManagementContract.Input(configuration))
    }

    override fun onInvalidPinResetClicked() {
        presenter.apply {
            trackEvent("pin_login_invalid_pin_alert_reset_pin")
            // Resetting the PIN goes through the same path as the login button, after the tracking
            // event.
            onLoginClicked()
        }
    }

    override fun onInvalidPinRetryClicked() {
        // Retry only records the event; the PIN entry is left as it is.
        presenter.trackEvent("pin_login_invalid_pin_alert_retry")
    }

    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setupToolbar and setupViews, because both use the inflated
        // layout.
        registerBackPressedCallback()
        binding = bindContentView(ActivityAccountLoginBinding::inflate)

        // Makes sure no one is able to screenshot the app
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )

        setupToolbar(ComponentResources.ViewIds.toolbar, hasHomeAsUpEnabled = false)
        setupViews()

        // On first creation the saved state is null, so the flag defaults to true.
        shouldPrefillEmail = savedInstanceState?.getBoolean("should_prefill_email_key") ?: true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Hardware key presses are forwarded to the secure keyboard, and the default handling
        // still runs.
        tapValidKeyboardButton(keyCode, event, binding.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Any progress indicator is hidden on every pause.
        hideProgress()
        dialogFragment?.run {
            dismiss()
            dialogFragment = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from child flows. The email is null when there
        // is no deep link or it carries none.
        presenter.prefillEmail(shouldPrefillEmail, deepLinkConfiguration?.getEmail(), isReturningFromResult)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onCreate.
        outState.putBoolean("should_prefill_email_key", shouldPrefillEmail)
        super.onSaveInstanceState(outState)
    }

    // endregion

    // region internals
    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this) {
            // Back closes every activity below this one in the task that shares its affinity,
            // instead of returning to the previous screen.
            ActivityCompat.finishAffinity(this@AccountLoginActivity)
        }
    }

    private fun setupViews() {
        binding.secureKeyboard.apply {
            // The keyboard writes digits into pinEntriesView. Action and empty-backspace presses
            // do nothing.
            setPinEntryView(binding.pinEntriesView)
            setSecureKeyboardClientPresenter(
                object : SecureKeyboardClientPresenter {
                    override fun onActionButtonPressed() = Unit
                    override fun onBackspacePressedWithoutEntry() = Unit

                    // A completed PIN is sent with the displayed email and the deep-link redirect
                    // id.
                    override fun onPinEntered(pin: IntArray) {
                        presenter.loginWithPin(
                            binding.emailDisplay.text.toString(),
                            pin = pin,
                            redirectId = deepLinkConfiguration?.getRedirectId(),
                        )
                    }
                },
            )
        }

        binding.button.setOnClickListener {
            presenter.onLoginClicked()
        }
        binding.emailDisplay.setOnClickListener {
            presenter.showPasswordForm()
        }
    }

    private fun retryPinEntry() {
        // Reached only from the retry dialog built in hideKeyboard.
        presenter.markLoginInProgress()
    }

    private val deepLinkConfiguration: UriDeepLinkConfiguration? get() = deepLinkConfigLazy.value

    private fun getDeepLinkConfigFromIntent(): UriDeepLinkConfiguration? {
        return IntentCompat.getParcelableExtra(
            intent,
            "deep_link_configuration",
            UriDeepLinkConfiguration::class.java,
        )
    }

    private fun launchPasswordLogin(email: String?) {
        passwordLoginLauncher.launch(
            PasswordVerificationInput(
                email = email,
            ),
        )
    }

    override fun onTimeout() {
        // Both SCA flags are set. The result reaches showDeviceResult with isReturningFromResult
        // set to false.
        mobileVerificationLauncher.launch(
            MobileVerificationInput(
                isScaRegistration = true,
                isScaAfterSignup = true,
                redirectId = deepLinkConfiguration?.getRedirectId(),
            )
        )
    }

    fun showAccountSwitchDialog(email: String) {
        // Progress is hidden before the blocking dialog appears. The dialog cannot be dismissed
        // except through OK.
        presenter.hideProgress()

        val dialog = ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.account_switch_title,
            ConsentKeys.account_switch_message,
        ) {
            openPasswordLoginWithEmail(email)
        }
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "ok_dialog")
    }

    private fun openPasswordLoginWithEmail(email: String) {
        // finish only schedules closing, so this activity can still start PasswordLoginActivity.
        finish()
        PasswordLoginActivity.startWithEmail(this@AccountLoginActivity, email)
    }

    override fun clearPin() {
        // Clears both the keyboard state and the entered digits without showing the keyboard.
        binding.secureKeyboard.reset()
        binding.pinEntriesView.reset()
    }

    override fun showSecurityNotice() {
        // Later onResume calls pass false to prefillEmail, and the value survives recreation
        // through saved state.
        shouldPrefillEmail = false
    }
}
