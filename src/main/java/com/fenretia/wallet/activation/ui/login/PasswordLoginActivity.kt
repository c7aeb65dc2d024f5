/*
 * Hosts a login screen that acts as the view half of a presenter pair. It reads optional extras
 * from the starting intent and forwards email and password edits, button clicks and dialog choices
 * to the presenter. It carries out the presenter's calls by toggling layout sections, showing
 * dialogs or starting sub-flows. Sub-flows that report back go through result launchers registered
 * as fields, and each launcher hands its result straight to a presenter method, so control loops
 * from view to presenter and back. The intent extras (new-registration flag, deep link
 * configuration, email) are shared by many methods, mainly to pass the redirect id along, and the
 * companion functions and nested contract build them.
 */
package com.fenretia.wallet.activation.ui.login

import activation.sca.CodeVerificationInput
import activation.sca.PasswordVerificationInput
import activation.sca.ScaChallengeData
import activation.sca.VerificationResult
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import annotations.MethodMarker
import activityresult.ParsingResultContract
import extensions.setBindingContentView
import app.auth.SignUpNavigator
import app.auth3.NextStep
import app.config2.DeepLinkInput
import consent.ConsentKeys
import app.consent.prefs.DataPrefsConfig
import app.consent.prefs.MessageParams
import com.fenretia.wallet.activation.databinding.ActivityLoginBinding
import app.deeplink5.getEmail
import app.deeplink5.getEmail
import app.deeplink5.getRedirectId
import app.navigation.DeepLinkLauncher
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import welsavik.WebNavigator
import dialog.listener.DialogCancelListener
import legal.WebViewConfig
import signup.ObroViaConfigContract
import signup.ObroViaDeepLinkContract
import signup.ObroViaOutcome
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupResult
import com.fenretia.wallet.activation.ui.challenge.ChallengeConfig
import com.fenretia.wallet.activation.ui.challenge.SecurityTokenActivity
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingV2Activity
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.activation.ui.sca.CodeVerificationActivity
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.gui.utils.hideKeyboard

/**
 * Implements LoginView so the presenter can drive it, and DialogCancelListener so dialog
 * cancellations reach the presenter through onCancelled.
 */
class PasswordLoginActivity :
    PasswordLoginBaseActivity<LoginView, LoginNavigator>(),
    LoginView,
    DialogCancelListener {

    /**
     * Public lateinit and assigned from outside; reading it before assignment, for example when
     * the help button of showAccountLocked is pressed, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webViewFlow: WebNavigator

    /**
     * Used only by navigateToRedirect; the same lateinit rule applies, so it must be set before
     * the presenter asks for a redirect.
     */
    lateinit var signUpFlow: SignUpNavigator

    /**
     * Used only by showLoginForm, which calls it even when there is no deep link configuration.
     */
    lateinit var postLoginFlow: DeepLinkLauncher

    /**
     * Assigned in onCreate; any view method that touches the layout before that point would throw,
     * which is why the presenter calls in onCreate come after the binding is set.
     */
    private lateinit var binding: ActivityLoginBinding

    override val presenterClass: Class<LoginNavigator> = LoginNavigator::class.java

    /**
     * Lazy because the intent cannot be read while the activity is being constructed; the value is
     * fixed at first access.
     */
    private val isNewRegistration by lazy {
        // A missing extra and an extra stored as null both give false. startWithEmail can store
        // null when isNewRegistration is omitted, and that case also reads as false.
        intent.getBooleanExtra("EXTRA_IS_NEW_REGISTRATION", false)
    }

    /**
     * Null when the activity was not started with a configuration; every redirect id derived from
     * it is then null as well.
     */
    private val deepLinkConfiguration: UriDeepLinkConfiguration? by lazy {
        IntentCompat.getParcelableExtra(intent, "deep_link_configuration", UriDeepLinkConfiguration::class.java)
    }

    /**
     * All launchers are registered as field initializers, so registration happens before the
     * activity reaches STARTED, as the Activity Result API requires. This one serves both
     * showScaConfirmation and showScaChallenge, so the presenter gets one result type for SMS and
     * email challenges.
     */
    private val codeVerificationLauncher = registerForActivityResult(
        CodeVerificationActivity.CodeVerificationContract()
    ) { result -> presenter.handleRegistrationResult(result, isNewRegistration) }

    /**
     * Started by launchIntentSender; unlike the second sender launcher, it also passes the
     * returned data, the registration flag and the redirect id to the presenter.
     */
    private val firstIntentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        presenter.onActivityResult(
            this,
            result.resultCode,
            result.data,
            isNewRegistration,
            deepLinkConfiguration?.getRedirectId(),
        )
    }

    /**
     * Started by launchSecondIntentSender; only the result code reaches the presenter, and any
     * returned data is dropped.
     */
    private val secondIntentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result -> presenter.onResultCode(result.resultCode) }

    /**
     * Started by setSetupOptions; its typed result goes to presenter.onLoginResult.
     */
    private val biometricsSetupLauncher = registerForActivityResult(
        BiometricsSetupActivity.BiometricsSetupContract()
    ) { result: BiometricsSetupResult -> presenter.onLoginResult(result) }

    /**
     * Started by showEmailSetupFlow.
     */
    private val pinSetupLauncher = registerForActivityResult(
        PinSetupActivity.PinSetupContract()
    ) { result -> presenter.onRegisterResult(result) }

    /**
     * Started by showSecurityTokenChallenge; the registration flag is added on the way back
     * because the child flow does not return it.
     */
    private val securityTokenLauncher = registerForActivityResult(
        SecurityTokenActivity.SecurityTokenContract()
    ) { result -> presenter.onRegistrationResult(result, isNewRegistration) }

    /**
     * This launcher and the next both deliver to presenter.showResult, so from the callback alone
     * the presenter cannot tell whether applyDataPrefs or openDeepLink produced the outcome.
     */
    private val obroViaConfigLauncher = registerForActivityResult(
        ObroViaConfigContract()
    ) { outcome: ObroViaOutcome -> presenter.showResult(outcome) }

    private val obroViaDeepLinkLauncher = registerForActivityResult(
        ObroViaDeepLinkContract()
    ) { outcome: ObroViaOutcome -> presenter.showResult(outcome) }

    /**
     * Started by showLoginSuccess; the deep link configuration is re-read here, so the presenter
     * receives null for both arguments when none was supplied.
     */
    private val dataPreferencesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> presenter.handleDeepLinkResult(result.resultCode, deepLinkConfiguration?.getRedirectId(), deepLinkConfiguration) }

    override fun getFlowType() = NextStep.NONE

    /**
     * Wraps the PendingIntent's IntentSender so the result comes back through
     * secondIntentSenderLauncher; launchIntentSender is identical except for the launcher used.
     */
    override fun launchSecondIntentSender(intent: PendingIntent) {
        IntentSenderRequest.Builder(intent.intentSender)
            .build()
            .also(secondIntentSenderLauncher::launch)
    }

    override fun launchIntentSender(intent: PendingIntent) {
        IntentSenderRequest.Builder(intent.intentSender)
            .build()
            .also(firstIntentSenderLauncher::launch)
    }

    /**
     * Reports the configuration's source to the presenter only when a configuration exists, then
     * always hands the possibly null configuration to the deep link launcher.
     */
    override fun showLoginForm() {
        deepLinkConfiguration?.let { config ->
            presenter.showSource(config.source)
        }
        postLoginFlow.launchDeepLink(this, deepLinkConfiguration)
    }

    /**
     * This and several other dialogs share the "ok_dialog" tag, so a tag lookup cannot tell which
     * of them is showing.
     */
    override fun showErrorDialog() {
        ConfigurableDialogFragment
            .newOkDialogInstance(this, R.string.error, ConsentKeys.errorDialogMessage)
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * The redirect id is taken from the deep link configuration at launch time, and the literal
     * "login" is passed as the last ChallengeConfig argument.
     */
    override fun showSecurityTokenChallenge(email: String, scope: String?, hint: String?) =
        securityTokenLauncher.launch(
            ChallengeConfig(
                email,
                deepLinkConfiguration?.getRedirectId(),
                scope,
                hint,
                "login"
            )
        )

    /**
     * Switches the screen into a reset layout without starting a new screen. The primary button
     * keeps its login click handler, so what a press does in this state is up to the presenter.
     */
    override fun showForgotPassword() {
        setTitle(ConsentKeys.forgotPasswordTitle)

        binding.iconView.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.leftButton.visibility = View.GONE
        binding.sectionHeader.apply {
            visibility = View.VISIBLE
            setTitle(ConsentKeys.forgotPasswordHeaderTitle)
            setSubtitle(ConsentKeys.forgotPasswordHeaderSubtitle)
        }
        binding.primaryButton.setButtonTitle(getString(ConsentKeys.forgotPasswordTitle))
        // Only the inner text field is disabled, which keeps the prefilled email from being edited
        // while the reset layout is shown.
        binding.firstInput.etInputText.isEnabled = false
    }

    /**
     * Not cancelable and with no dismiss listener, so the positive button or another explicit
     * dismissal is the only way out.
     */
    override fun showContactSupportDialog() {
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(ConsentKeys.noticeTitle)
                .setMessage(ConsentKeys.contactSupportMessage)
                .setPositiveButton(R.string.contact_us) {
                    // Opens the support page in an external app through an implicit ACTION_VIEW
                    // intent.
                    startImplicitIntent(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.wallet.example/en/support#/path/1048967012/Contact-us.htm"),
                        ),
                        this
                    )
                }
                .setOnDismissListener(null)
                .setCancelable(false)
                .build()
        ).show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Shows a message dialog with a mascot image, a status bar colour taken from the current
     * theme, and a primary button whose listener is this activity.
     */
    override fun showPinSetup() {
        MessageDialogFragment.Builder(100)
            .withTitle(getString(R.string.resilience_message_screen_title))
            .withDescription(getString(R.string.resilience_message_screen_message))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_no_internet)
            .withStatusBarColor(getThemeColor(this, ColorResources.statusBar))
            .withPrimaryButtonText(getString(ConsentKeys.resilienceButtonText))
            .withPrimaryListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun setEmailText(email: String) {
        binding.firstInput.setText(email)
    }

    /**
     * Hides the keyboard before finishing so the IME does not stay up over the next screen, then
     * returns RESULT_OK to any caller that started this activity for a result.
     */
    override fun navigateToHome() {
        hideKeyboard(binding.ivPassword)
        setResult(RESULT_OK)
        finish()
    }

    override fun showOkDialog() =
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.noticeTitle,
            ConsentKeys.okDialogMessage,
            onOkClickListener = null,
        ).show(supportFragmentManager, "ok_dialog")

    /**
     * Applies the same visibility changes as showForgotPassword but leaves the header texts,
     * button title and email field untouched.
     */
    override fun showBiometricPrompt() {
        binding.iconView.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.leftButton.visibility = View.GONE
        binding.sectionHeader.visibility = View.VISIBLE
    }

    /**
     * Opens an external login page through an implicit intent instead of an in-app screen.
     */
    override fun showPinVerification() {
        startImplicitIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://account.wallet.example/login")),
            this
        )
    }

    override fun showPasswordError() = ConfigurableDialogFragment.newOkDialogInstance(
        this,
        ConsentKeys.accountErrorTitle,
        ConsentKeys.passwordErrorDialogMessage,
    ).show(supportFragmentManager, "ok_dialog")

    /**
     * Builds an SMS challenge input. ScaChallengeData receives the client event id before the
     * event id, which is the reverse of this method's parameter order.
     */
    override fun showScaConfirmation(
        email: String,
        scaEventId: String,
        scaClientEventId: String,
        recipient: String
    ) = CodeVerificationInput.ScaSmsChallengeCodeVerificationInput(
        ScaChallengeData(
            email,
            scaClientEventId,
            scaEventId,
            recipient
        ),
        redirectId = deepLinkConfiguration?.getRedirectId(),
    ).let(codeVerificationLauncher::launch)

    /**
     * Same data as showScaConfirmation but as an email challenge, with the alternative method
     * turned off.
     */
    override fun showScaChallenge(
        email: String,
        scaEventId: String,
        scaClientEventId: String,
        recipient: String
    ) = CodeVerificationInput.ScaEmailChallengeCodeVerificationInput(
        ScaChallengeData(
            email,
            scaClientEventId,
            scaEventId,
            recipient
        ),
        allowAlternativeMethod = false,
        redirectId = deepLinkConfiguration?.getRedirectId(),
    ).let(codeVerificationLauncher::launch)

    /**
     * A null error text clears the error, so passing false removes any earlier message.
     */
    override fun setPasswordErrorVisible(isShown: Boolean) =
        binding.ivPassword.setErrorWithIcon(
            errorText = if (isShown) getString(ConsentKeys.passwordInputError) else null,
            isAlignedEnd = false,
        )

    override fun setPrimaryButtonEnabled(isEnabled: Boolean) =
        binding.primaryButton.setIsEnabled(isEnabled)

    /**
     * Passes the three setup choices to the biometrics setup screen; its result returns through
     * biometricsSetupLauncher.
     */
    override fun setSetupOptions(email: String, shouldSetupPin: Boolean, shouldSetupSca: Boolean) {
        biometricsSetupLauncher.launch(
            BiometricsSetupActivity.BiometricsSetupContract.Input(
                email, shouldSetupPin, shouldSetupSca,
            )
        )
        // Called right after the launch so the new screen slides up while this one stays still; if
        // it were called later the animation would not apply to this transition.
        overridePendingTransition(
            R.anim.slide_up_slow,
            R.anim.do_not_move,
        )
    }

    override fun showLoginSuccess() = dataPreferencesLauncher.launch(
        DataPreferencesOnboardingV2Activity.getIntent(this),
    )

    override fun showEmail(email: String) {
        binding.firstInput.setText(email)
    }

    /**
     * The resource id is resolved only when isShown is true, so any value is accepted when hiding
     * the error.
     */
    override fun showEmailError(isShown: Boolean, errorMessageResId: Int) {
        binding.firstInput.setErrorWithIcon(
            errorText = if (isShown) getString(errorMessageResId) else null,
            isAlignedEnd = false,
        )
    }

    /**
     * The result comes back to presenter.showResult through obroViaConfigLauncher.
     */
    override fun applyDataPrefs(dataPrefsConfig: DataPrefsConfig) =
        obroViaConfigLauncher.launch(dataPrefsConfig)

    override fun close() = finish()

    override fun showTapAgainToast() =
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_text, Toast.LENGTH_SHORT).show()

    /**
     * Combines both configurations into one DeepLinkInput; the outcome returns through the same
     * presenter method as applyDataPrefs.
     */
    override fun openDeepLink(deepLinkConfig: MessageParams, dataPrefsConfig: DataPrefsConfig) {
        obroViaDeepLinkLauncher.launch(
            DeepLinkInput(
                deepLinkConfig = deepLinkConfig,
                dataPrefsConfig = dataPrefsConfig,
            )
        )
    }

    override fun navigateToRedirect(redirectId: String?) =
        signUpFlow.startSignUp(this, redirectId)

    override fun showPasswordReset() =
        Toast.makeText(this, ConsentKeys.passwordResetToastMessage, Toast.LENGTH_SHORT).show()

    /**
     * Uses its own tag, unlike the shared "ok_dialog" dialogs, and takes the message resource from
     * the caller.
     */
    override fun showErrorMessage(errorResId: Int) {
        ConfigurableDialogFragment.newLockedAccountDialogInstance(
            context = this,
            title = ConsentKeys.accountErrorTitle,
            message = errorResId,
            positiveBtnTitle = R.string.ok,
            onOkClickListener = null,
        ).show(supportFragmentManager, "DIALOG_TAG_DYNAMIC_ERROR")
    }

    /**
     * Made non-cancelable so the dialog can only be closed with OK, which always triggers
     * presenter.onCheckForRoot.
     */
    override fun showForgotPasswordDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            context = this,
            title = ConsentKeys.forgotPasswordDialogTitle,
            message = ConsentKeys.forgotPasswordDialogMessage,
            onOkClickListener = {
                presenter.onCheckForRoot()
            },
        ).apply {
            isCancelable = false
        }.show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Starts the PIN exchange screen directly rather than through a registered launcher, so no
     * result from it is routed back to the presenter here.
     */
    override fun showFingerprintSetup(
        email: String,
        shouldSetupSca: Boolean,
        isFingerprintEnabled: Boolean
    ) {
        PinExchangeActivity.start(
            from = this,
            email = email,
            showBiometricsScreen = true,
            useBiometrics = isFingerprintEnabled,
            isScaRequired = shouldSetupSca,
            configuration = deepLinkConfiguration,
        )
        overridePendingTransition(
            R.anim.slide_up_slow,
            R.anim.do_not_move,
        )
    }

    override fun showSessionExpired() =
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.sessionExpiredTitle,
            ConsentKeys.sessionExpiredMessage,
            onOkClickListener = null,
        ).show(supportFragmentManager, "ok_dialog")

    /**
     * The dialog id is ignored; every cancellation reported to this listener leads to
     * presenter.showRetry.
     */
    override fun onCancelled(dialogId: Int) =
        presenter.showRetry()

    override fun setPassword(password: String) {
        binding.ivPassword.setText(password)
    }

    /**
     * Sets up the window, reads the start extras, builds the layout with its listeners, then hands
     * control to the presenter; the presenter calls come last because they may call back into the
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of the password screen and hides its
        // content in the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // An explicit email extra wins; a null extra, as startWithDeepLinkConfiguration stores
        // when no email is given, falls back to the configuration's email, and the result is null
        // if neither exists.
        val email =
            intent.getStringExtra("EXTRA_EMAIL") ?: deepLinkConfiguration?.getEmail()
        val isRegistrationConflict = intent.getBooleanExtra("EXTRA_IS_REGISTRATION_CONFLICT", false)
        val showVerification = intent.getBooleanExtra("EXTRA_SHOW_VERIFICATION", false)
        // Text listeners send every edit to the presenter so it can update validation and button
        // state as the user types.
        binding = setBindingContentView(ActivityLoginBinding::inflate).apply {
            firstInput.afterTextChanged(presenter::onEmailChanged)
            ivPassword.afterTextChanged(presenter::onPasswordChanged)
            primaryButton.setOnClickListener {
                // The field texts are read at click time, while showVerification was fixed when
                // onCreate ran.
                presenter.onLoginClicked(
                    this@PasswordLoginActivity,
                    firstInput.getText(),
                    ivPassword.getText(),
                    isPasswordVerification = showVerification,
                    isNewRegistration = isNewRegistration,
                    redirectId = deepLinkConfiguration?.getRedirectId(),
                )
            }
            // Passes the current email so the presenter can start a reset for whatever the user
            // has typed.
            secondaryButton.setOnClickListener {
                presenter.onForgotPasswordClicked(firstInput.getText())
            }
            leftButton.setOnClickListener {
                presenter.onRegisterClicked(
                    redirectId = deepLinkConfiguration?.getRedirectId(),
                    uriDeepLinkConfiguration = deepLinkConfiguration,
                )
            }
        }
        // The expand animation is turned off for this toolbar.
        setUpToolbar(R.id.toolbar, withExpandAnimation = false)

        // The callback is enabled only when this activity is the root of its task. In that case
        // Back goes to the presenter: the first press asks to tap again, a second one finishes the
        // activity. Otherwise Back keeps its default behaviour.
        onBackPressedDispatcher.addCallback(this, isTaskRoot) {
            // While enabled, this callback consumes Back, so the dispatcher's default finish does
            // not run; anything that should happen on Back has to come from this presenter call.
            // isTaskRoot is read only once, when the callback is added.
            presenter.hideKeyboard()
        }

        presenter.trackScreen()
        // Receives the email worked out above along with both conflict and verification flags from
        // the intent.
        presenter.showEmailRegistrationConflict(email, isRegistrationConflict, showVerification)
        presenter.launchRedirect(this, isNewRegistration, deepLinkConfiguration?.getRedirectId())
        presenter.checkRootStatus()
    }

    /**
     * Restores the default layout by reversing the visibility changes of showForgotPassword and
     * showBiometricPrompt; the email field's enabled state and the button title are not reset.
     */
    override fun showRegistrationPrompt() {
        binding.iconView.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        binding.leftButton.visibility = View.VISIBLE
        binding.sectionHeader.visibility = View.GONE
    }

    /**
     * Cancel does nothing; confirming passes the email captured when the dialog was built, not
     * what the field holds later.
     */
    override fun showResetConfirmation(email: String) {
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            context = this,
            title = ConsentKeys.confirmationTitle,
            message = ConsentKeys.resetConfirmationMessage,
            positiveBtnTitle = ConsentKeys.confirmButtonText,
            negativeBtnTitle = R.string.cancel,
            onOkClickListener = { presenter.onResetPasswordConfirmed(email) },
            onCancelClickListener = null,
        ).show(supportFragmentManager, "confirmation_dialog")
    }

    /**
     * isFromRegistration is always false from here; the PIN setup result returns through
     * pinSetupLauncher.
     */
    override fun showEmailSetupFlow(email: String, shouldSetupSca: Boolean, isFingerprintEnabled: Boolean) {
        pinSetupLauncher.launch(
            PinSetupInput(
                email = email,
                isFromRegistration = false,
                useBiometrics = isFingerprintEnabled,
                isScaRequired = shouldSetupSca,
            )
        )
        overridePendingTransition(
            R.anim.slide_up_slow,
            R.anim.do_not_move,
        )
    }

    /**
     * OK only closes the dialog; the help button opens the support page through webViewFlow, which
     * must already be assigned.
     */
    override fun showAccountLocked() {
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(ConsentKeys.noticeTitle)
                .setMessage(ConsentKeys.accountLockedMessage)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(ConsentKeys.helpButtonText) {
                    webViewFlow.launchInput(
                        this,
                        WebViewConfig(
                            Uri.parse("https://www.wallet.example/en/support/"),
                            getString(ConsentKeys.supportPageTitle),
                        )
                    )
                }
                .build()
        ).show(supportFragmentManager, "help_dialog")
    }

    /**
     * The request code from the presenter is forwarded as given, together with the current
     * redirect id.
     */
    override fun requestPermission(requestCode: Int) {
        MobileVerificationActivity.startScaRegistrationAfterSignup(
            from = this,
            requestCode = requestCode,
            redirectId = deepLinkConfiguration?.getRedirectId(),
        )
    }

    override fun showDuplicateAccountsDialog() {
        ConfigurableDialogFragment
            .newLoginDuplicateAccountsDialog(
                context = this,
                title = ConsentKeys.duplicateAccountsTitle,
                message = ConsentKeys.duplicateAccountsMessage,
                onDismissListener = null,
                contactUrl = "https://www.wallet.example/en/support#/path/1048967012/Contact-us.htm"
            )
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Same flow as showResetConfirmation, with a different message; both confirm through
     * presenter.onResetPasswordConfirmed.
     */
    override fun showEmailConfirmation(email: String) {
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            context = this,
            title = ConsentKeys.confirmationTitle,
            message = ConsentKeys.emailConfirmationMessage,
            positiveBtnTitle = ConsentKeys.confirmButtonText,
            negativeBtnTitle = R.string.cancel,
            onOkClickListener = { presenter.onResetPasswordConfirmed(email) },
            onCancelClickListener = null,
        ).show(supportFragmentManager, "confirmation_dialog")
    }

    override fun showErrorOkDialog() {
        ConfigurableDialogFragment
            .newOkDialogInstance(
                context = this,
                title = R.string.error,
                message = ConsentKeys.errorOkDialogMessage,
            )
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Builds the intent for callers that want this screen in verification mode and maps the
     * returned result with VerificationResultMapper. It never adds a deep link configuration, so
     * redirect ids are null in this mode.
     */
    class EmailVerificationContract : ParsingResultContract<PasswordVerificationInput, VerificationResult>(VerificationResultMapper()) {
        override fun createIntent(context: Context, input: PasswordVerificationInput): Intent {
            return Intent(context, PasswordLoginActivity::class.java).apply {
                // The verification flag is always true here, which makes onCreate pass
                // showVerification = true to both the presenter and the login click.
                putExtras(
                    bundleOf(
                        "EXTRA_EMAIL" to input.email,
                        "EXTRA_SHOW_VERIFICATION" to true,
                    )
                )
            }
        }
    }

    /**
     * Each helper below builds an intent, starts it from the given context and returns the same
     * intent; only the extras and flags differ.
     */
    companion object {

        @MethodMarker
        fun start(from: Context): Intent {
            val i = Intent(from, PasswordLoginActivity::class.java).apply {
                // With CLEAR_TOP plus SINGLE_TOP, an existing instance in the task has the
                // activities above it removed and receives the intent in onNewIntent instead of
                // being recreated.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            from.startActivity(i)
            return i
        }

        @MethodMarker
        fun startNewTaskWithEmail(from: Context, email: String?): Intent {
            val i = Intent(from, PasswordLoginActivity::class.java).apply {
                putExtra("EXTRA_EMAIL", email)
                // NEW_TASK allows starting from a context that is not an activity, such as an
                // application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            from.startActivity(i)
            return i
        }

        @MethodMarker
        fun startWithDeepLinkConfiguration(
            from: Context,
            configuration: UriDeepLinkConfiguration,
            email: String? = null
        ): Intent {
            val i = Intent(from, PasswordLoginActivity::class.java).apply {
                putExtra("EXTRA_EMAIL", email)
                // The email may be null; onCreate then falls back to the configuration's email.
                putExtra("deep_link_configuration", configuration)
            }
            from.startActivity(i)
            return i
        }

        @MethodMarker
        fun startWithEmail(from: Context, email: String?, isNewRegistration: Boolean? = null): Intent {
            val i = Intent(from, PasswordLoginActivity::class.java).apply {
                // A null isNewRegistration is stored as a null value and reads back as false.
                putExtras(
                    bundleOf(
                        "EXTRA_EMAIL" to email,
                        "EXTRA_IS_NEW_REGISTRATION" to isNewRegistration,
                    )
                )
            }
            from.startActivity(i)
            return i
        }

        @MethodMarker
        fun startWithEmailAndIsExistingUser(
            from: Context,
            email: String?,
            isExistingUser: Boolean
        ): Intent {
            val i = Intent(from, PasswordLoginActivity::class.java).apply {
                putExtra("EXTRA_EMAIL", email)
                putExtra("EXTRA_IS_REGISTRATION_CONFLICT", isExistingUser)
                // Unlike start, only CLEAR_TOP is set, so an existing instance does not get
                // onNewIntent through SINGLE_TOP.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            from.startActivity(i)
            return i
        }
    }
}
