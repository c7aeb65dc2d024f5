/*
 * Runs an email and password login screen as the passive view of LoginPresenter: text edits and
 * taps go to the presenter, and it calls back through the LoginView methods to set field errors,
 * switch between the login layout and a verification layout, show dialogs and open follow-up
 * screens. onCreate reads the launch extras, wires the listeners, then initializes the presenter,
 * hands it the screen state, attaches this view and starts it, in that order. Results come back by
 * three routes: onActivityResult for request-code launches and intent senders, loginLauncher for
 * approval challenges, and the info dialog click. All three are passed on to the presenter.
 * Companion helpers build the launch intent with different extras and flags and start it at once.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.authentication.presentation.challenge.SecurityTokenActivity
import com.solvibex.skrillpayments.v2.ui.login.PinExchangeActivity
import com.solvibex.skrillpayments.v2.ui.login.PinSetupActivity
import com.solvibex.skrillpayments.v2.ui.mobileverification.CodeVerificationActivity
import com.solvibex.skrillpayments.v2.ui.registration.SignUpActivity
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogListener
import com.fenretia.wallet.gui.utils.hideKeyboard

import passwordlogin.LoginPresenter
import passwordlogin.LoginView

import logindialogs.showAccountRecovery
import logindialogs.showConfigurable
import logindialogs.showError
import logindialogs.showInfo
import logindialogs.showOptional
import logindialogs.showRecovery
import logindialogs.showRetry
import logindialogs.showRetryOption
import logindialogs.showRetryPrompt

import deeplink.DeepLinkConfiguration

import scachallenge.LoginLaunchInput
import scachallenge.LoginResult

import viewutils.TextInputErrors
import viewutils.ThemeUtils
import viewutils.bindTextChanges

import sca.ScaRequest

import loginchallenge.LoginChallengeDelegate
import loginchallenge.LoginChallengeInput
import loginchallenge.LoginChallengeOutput

import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.activation.databinding.ActivityLoginBinding as LoginBinding

import intents.Sca2ResultContract
import intents.navigateToUrl

/**
 * Implements InfoDialogListener.PrimaryButtonClicked so that the info dialog built in
 * showResilienceScreen can report its button press back here.
 */
class PasswordLoginActivity : BaseMvpActivity<LoginView, LoginPresenter>(), LoginView,
    InfoDialogListener.PrimaryButtonClicked {

    /**
     * Assigned in onCreate by setContentView. Every view method reads it, so the presenter must
     * not call back before onCreate has bound the layout, or the lateinit access throws.
     */
    private lateinit var dataBinding: LoginBinding

    override val presenterClass: Class<LoginPresenter> = LoginPresenter::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    /**
     * Registered in a property initializer because the result API only accepts registrations
     * before the activity is started. launchScaApproval and launchScaRecipientApproval launch it,
     * and every result goes through handleChallengeResult to presenter.onChallengeResult.
     */
    private val loginLauncher: ActivityResultLauncher<LoginLaunchInput> =
        registerForActivityResult(
            CodeVerificationActivity.ChallengeIntentContract()
        )
        { handleChallengeResult(it) }

    override fun setPasswordError(isError: Boolean) {
        // A null message clears any error the container is showing.
        val error: String? = if (isError) getString(R.string.field_required) else null
        TextInputErrors.setError(dataBinding.passwordEditContainer, error)
    }

    override fun startPendingIntent(intent: PendingIntent, customTabRequestCode: Int) {
        // Sends no fill-in intent and no flag changes. The outcome comes back through
        // onActivityResult with customTabRequestCode, so the presenter can tell it apart from
        // other results.
        startIntentSenderForResult(
            intent.intentSender,
            customTabRequestCode,
            null,
            0,
            0,
            0
        )
    }

    /**
     * errorMessage is a string resource id that is resolved only when isError is true, so its
     * value does not matter when the error is being cleared.
     */
    override fun setEmailError(isError: Boolean, errorMessage: Int) {
        val error: String? = if (isError) getString(errorMessage) else null
        TextInputErrors.setError(dataBinding.emailEditContainer, error)
    }

    override fun setEmailText(email: String) {
        dataBinding.emailEditText.setText(email)
    }

    override fun setPasswordText(password: String) {
        dataBinding.passwordEditText.setText(password)
    }

    override fun showIssueCodeError() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.something_went_wrong,
            R.string.issue_code_error_msg,
            null
        )
            .show(supportFragmentManager, "ok_dialog")
    }

    override fun showTapAgainToast() {
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_text, Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog's action button calls resendWithEmail with the email this method received.
     */
    override fun showLockedAccountDialog(email: String) {
        ConfigurableDialogFragment.newLockedAccountDialogInstance(
            this,
            R.string.change_password,
            R.string.change_password_for_security_reasons,
            R.string.change
        ) { resendWithEmail(email) }
            .show(supportFragmentManager, "locked_account_dialog")
    }

    override fun showInfoDialog() {
        ConfigurableDialogFragment.showInfo(this, supportFragmentManager)
    }

    override fun showConfigurableDialog() {
        ConfigurableDialogFragment.showConfigurable(this, supportFragmentManager)
    }

    override fun showOptionalDialog() {
        ConfigurableDialogFragment.showOptional(this, supportFragmentManager)
    }

    override fun showRetryDialog(email: String) {
        ConfigurableDialogFragment.showRetry(this, supportFragmentManager) {
            resendWithEmail(email)
        }
    }

    override fun showAccountRecoveryDialog(email: String) {
        // The callback resends with the string the dialog passes back, not the email given here,
        // so the user may have changed it in between.
        ConfigurableDialogFragment.showAccountRecovery(this, supportFragmentManager, email) {
            resendWithEmail(it)
        }
    }

    override fun showErrorDialog() {
        ConfigurableDialogFragment.showError(this, supportFragmentManager)
    }

    override fun showRecoveryDialog() {
        ConfigurableDialogFragment.showRecovery(this, supportFragmentManager)
    }

    override fun showLoginFailedDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.login_failed_error_dialog_title,
            R.string.restriction_state_customer_requested_closure
        )
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Has no action callback, only an OK button, and uses its own tag rather than "ok_dialog".
     */
    override fun showLockedAccountError(messageRes: Int) {
        ConfigurableDialogFragment.newLockedAccountDialogInstance(
            this,
            R.string.login_failed_error_dialog_title,
            messageRes,
            R.string.ok,
            null
        )
            .show(supportFragmentManager, "DIALOG_TAG_DYNAMIC_ERROR")
    }

    override fun showRetryOptionDialog() {
        ConfigurableDialogFragment.showRetryOption(this, supportFragmentManager)
    }

    override fun showRetryPromptDialog() {
        // Unlike the retry and recovery dialogs, this action calls presenter.onResend directly and
        // does not pass an email.
        ConfigurableDialogFragment.showRetryPrompt(this, supportFragmentManager) { presenter.onResend() }
    }

    override fun close() {
        finish()
    }

    override fun finishWithResultOk() {
        // The keyboard is hidden before finishing so it does not stay open over the screen
        // underneath. RESULT_OK reaches callers that launched through startForResult or
        // LoginResultContract.
        hideKeyboard(dataBinding.passwordEditText)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the credentials screen out of screenshots and the recents preview
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // The email extra may be null. The two booleans fall back to false when absent, which
        // gives a plain login rather than verification.
        val email = intent.getStringExtra(EXTRA_EMAIL)
        val isRegistrationConflict = intent.getBooleanExtra(EXTRA_IS_REGISTRATION_CONFLICT, false)
        val isChallengeRequest = intent.getBooleanExtra(EXTRA_SHOW_VERIFICATION, false)

        dataBinding = DataBindingUtil.setContentView<LoginBinding>(this, R.layout.activity_login)
        dataBinding.emailEditText.bindTextChanges {
            presenter.onEmailChanged(it)
        }
        dataBinding.passwordEditText.bindTextChanges {
            presenter.onPasswordChanged(it)
        }
        dataBinding.submitButton.setOnClickListener {
            // isChallengeRequest is captured once here, so every submit uses the value the
            // activity was launched with.
            submitLogin(isChallengeRequest)
        }
        dataBinding.forgotPasswordButton.setOnClickListener {
            requestPasswordReset()
        }
        dataBinding.nextButton.setOnClickListener {
            onNextClicked()
        }

        setupToolbar(R.id.toolbar, false)
        // The callback is enabled only if this activity was the task root at creation. Otherwise
        // back keeps its default behaviour and returns to the previous screen without asking the
        // presenter.
        onBackPressedDispatcher.addCallback(this, isTaskRoot) { presenter.onBackPressed() }
        // The presenter gets the launch extras before the view is attached, and onStart runs only
        // after attach.
        presenter.initialize()
        presenter.initScreen(email, isRegistrationConflict, isChallengeRequest)
        presenter.attach(this)
        presenter.onStart()
    }

    override fun showResilienceScreen() {
        // RESILIENCE_MSG_CODE is the request code handed back to onInfoDialogPrimaryClick. That
        // method ignores the code, so any primary click from an info dialog counts as a
        // confirmation.
        val resilienceInfoDialogFragment = InfoDialogFragment.Builder(RESILIENCE_MSG_CODE)
            .setTitle(getString(R.string.resilience_message_screen_title))
            .setDescription(getString(R.string.resilience_message_screen_message))
            .setImageId(R.drawable.ic_mascot_no_internet)
            .setStatusBarColor(ThemeUtils.getColor(this, R.attr.background_base))
            .setPrimaryButtonText(getString(R.string.go_to_skrill_com))
            .setPrimaryButtonClickListener(this)
            .build()
        resilienceInfoDialogFragment.show(supportFragmentManager, "InfoDialogFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing data intent is replaced by an empty Intent, so the presenter always receives a
        // non-null one.
        presenter.handleActivityResult(this, requestCode, resultCode, data ?: Intent())
    }

    override fun onInfoDialogPrimaryClick(requestCode: Int) {
        presenter.onInfoDialogConfirmed()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        dataBinding.submitButton.setIsEnabled(enabled)
    }

    override fun openSkrillWebsite() {
        val websiteIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://accounts.payments.example/login"))
        // The string resource is passed to navigateToUrl as the message to use when no app can
        // open the address.
        navigateToUrl(websiteIntent, this, getString(R.string.no_apps_error))
    }

    override fun openMobileVerification(requestCode: Int) {
        MobileVerificationActivity.start(this, requestCode)
    }

    override fun openSignUp() {
        SignUpActivity.start(this)
    }

    override fun openPinSetup(email: String, isRetry: Boolean, isEmailVerified: Boolean, requestCode: Int) {
        // Passes false in the third argument, where openPinExchange passes true. It also passes a
        // request code so the result returns through onActivityResult.
        PinSetupActivity.start(this, email, false, isEmailVerified, isRetry, requestCode)
        // Applied right after starting, so the new screen slides up while this one stays still.
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
    }

    override fun openPinExchange(email: String, isRetry: Boolean, isEmailVerified: Boolean) {
        // Reads the extra again from this activity's own launch intent. It is null unless the
        // activity was started through createDeepLinkIntent, and it is forwarded either way.
        val deepLinkConfiguration = IntentCompat.getParcelableExtra(
            intent,
            EXTRA_DEEP_LINK_CONFIGURATION,
            DeepLinkConfiguration::class.java
        )
        PinExchangeActivity.start(this, email, true, isEmailVerified, isRetry, deepLinkConfiguration)
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
    }

    override fun openBiometricsSetup(email: String, isRetry: Boolean, isEmailVerified: Boolean, requestCode: Int) {
        BiometricsSetupActivity.start(this, email, isRetry, isEmailVerified, requestCode)
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
    }

    override fun openSecurityToken(email: String, password: String?, clientEventId: String?, customTabRequestCode: Int) {
        // password may be null and is passed through unchanged. The source is always set to
        // "login".
        SecurityTokenActivity.start(this, customTabRequestCode) {
            setEmail(email)
            setPassword(password)
            setSource("login")
        }
    }

    /**
     * showLoginForm and showVerificationForm set the same four views to opposite visibilities.
     */
    override fun showLoginForm() {
        dataBinding.loginForm.visibility = View.VISIBLE
        dataBinding.loginFooter.visibility = View.VISIBLE
        dataBinding.nextButton.visibility = View.VISIBLE
        dataBinding.verificationHeader.visibility = View.GONE
    }

    override fun showVerificationForm() {
        dataBinding.loginForm.visibility = View.GONE
        dataBinding.loginFooter.visibility = View.GONE
        dataBinding.nextButton.visibility = View.GONE
        dataBinding.verificationHeader.visibility = View.VISIBLE
    }

    override fun showVerificationView() {
        // Goes further than showVerificationForm: it sets the title, header text and submit label,
        // and locks the email field so the prefilled address is the one submitted.
        setTitle(R.string.verify)

        dataBinding.loginForm.visibility = View.GONE
        dataBinding.loginFooter.visibility = View.GONE
        dataBinding.nextButton.visibility = View.GONE
        dataBinding.verificationHeader.visibility = View.VISIBLE
        dataBinding.verificationHeader.setTitle(R.string.enter_your_skrill_password)
        dataBinding.verificationHeader.setSubtitle(R.string.additional_security_required)
        dataBinding.submitButton.setLabelText(R.string.verify)
        dataBinding.emailEditText.isEnabled = false
    }

    override fun launchScaApproval(email: String, scaEventId: String, scaClientEventId: String, recipient: String) {
        // ScaRequest takes clientEventId before eventId, which is the reverse of this method's
        // parameter order. The second Approval argument is fixed at false.
        loginLauncher.launch(LoginLaunchInput.Approval(ScaRequest(email, scaClientEventId, scaEventId, recipient), false))
    }

    override fun launchScaRecipientApproval(email: String, scaEventId: String, scaClientEventId: String, recipient: String) {
        loginLauncher.launch(LoginLaunchInput.RecipientApproval(ScaRequest(email, scaClientEventId, scaEventId, recipient)))
    }

    override fun handleDeepLink() {
        val deepLinkConfiguration = IntentCompat.getParcelableExtra(
            intent,
            EXTRA_DEEP_LINK_CONFIGURATION,
            DeepLinkConfiguration::class.java
        )
        // The presenter hears about the link only when a configuration exists, but the router
        // below is called even with null.
        if (deepLinkConfiguration != null) {
            presenter.onDeepLink(deepLinkConfiguration.uri())
        }
        navigationComponent().deepLinkRouter().handle(this, deepLinkConfiguration)
    }

    private fun submitLogin(isChallengeRequest: Boolean) {
        // Reads both fields at click time rather than relying on the presenter's record from the
        // text-change callbacks.
        presenter.login(
            this,
            dataBinding.emailEditText.text.toString(),
            dataBinding.passwordEditText.text.toString(),
            isChallengeRequest
        )
    }

    private fun requestPasswordReset() {
        presenter.onForgotPassword(dataBinding.emailEditText.text.toString())
    }

    private fun onNextClicked() {
        presenter.onNext()
    }

    private fun handleChallengeResult(result: LoginResult) {
        presenter.onChallengeResult(result)
    }

    private fun resendWithEmail(email: String) {
        presenter.retryWithEmail(email)
    }

    /**
     * Every public helper below both builds the intent and starts it, and returns the intent it
     * has already launched, so callers should not start it a second time.
     */
    companion object {

        private const val RESILIENCE_MSG_CODE = 100

        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_IS_REGISTRATION_CONFLICT = "EXTRA_IS_REGISTRATION_CONFLICT"
        private const val EXTRA_SHOW_VERIFICATION = "EXTRA_SHOW_VERIFICATION"
        /**
         * Also read by openPinExchange and handleDeepLink, so renaming the key affects all three.
         */
        private const val EXTRA_DEEP_LINK_CONFIGURATION = "deep_link_configuration"

        @JvmStatic
        fun createDeepLinkIntent(from: Context, configuration: DeepLinkConfiguration): Intent {
            return Intent(from, PasswordLoginActivity::class.java)
                .apply { putExtra(EXTRA_DEEP_LINK_CONFIGURATION, configuration) }
                .also { from.startActivity(it) }
        }

        @JvmStatic
        fun createNewTaskIntent(from: Context): Intent {
            return Intent(from, PasswordLoginActivity::class.java)
                .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) }
                .also { from.startActivity(it) }
        }

        @JvmStatic
        fun startWithEmail(from: Context, email: String?): Intent {
            return Intent(from, PasswordLoginActivity::class.java)
                .apply { putExtra(EXTRA_EMAIL, email) }
                .also { from.startActivity(it) }
        }

        @JvmStatic
        fun startWithEmailNewTask(from: Context, email: String?): Intent {
            return Intent(from, PasswordLoginActivity::class.java)
                .apply {
                    putExtra(EXTRA_EMAIL, email)
                    // NEW_TASK lets the helper start the activity from a context that is not an
                    // Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                .also { from.startActivity(it) }
        }

        @JvmStatic
        fun startForExistingUser(from: Context, email: String?, isExistingUser: Boolean): Intent {
            return Intent(from, PasswordLoginActivity::class.java)
                .apply {
                    putExtra(EXTRA_EMAIL, email)
                    putExtra(EXTRA_IS_REGISTRATION_CONFLICT, isExistingUser)
                    // CLEAR_TOP without SINGLE_TOP removes the activities above an existing
                    // instance, but the launch is still delivered as a new intent.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                .also { from.startActivity(it) }
        }

        @JvmStatic
        fun startForResult(from: Activity, email: String?, requestCode: Int): Intent {
            return createVerificationIntent(from, email)
                .also { from.startActivityForResult(it, requestCode) }
        }

        private fun createVerificationIntent(from: Activity, email: String?): Intent {
            return Intent(from, PasswordLoginActivity::class.java)
                .putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_SHOW_VERIFICATION, true)
        }
    }

    /**
     * Builds the same extras as createVerificationIntent, through bundleOf, for callers that use
     * the result API. Reading the result is left to Sca2ResultContract with a
     * LoginChallengeDelegate.
     */
    class LoginResultContract : Sca2ResultContract<LoginChallengeInput, LoginChallengeOutput>(LoginChallengeDelegate()) {

        override fun createIntent(context: Context, input: LoginChallengeInput): Intent {
            return Intent(context, PasswordLoginActivity::class.java).apply {
                putExtras(bundleOf(EXTRA_EMAIL to input.email(), EXTRA_SHOW_VERIFICATION to true))
            }
        }
    }
}
