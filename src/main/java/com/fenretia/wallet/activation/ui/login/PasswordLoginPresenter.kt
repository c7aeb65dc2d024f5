/*
 * Runs the username-and-password login screen. It turns form edits, button taps, activity results
 * and challenge outcomes into calls on the login, reset-password, two-factor, SCA and
 * stored-credential interactors, then maps their results and errors onto LoginView calls through
 * applyOnView. A normal login goes loginWithPassword → loginWithIntegrityCheck. Each LoginResult,
 * after passing through twoFactorInteractor.handleLoginEvent, reaches dispatchLoginEvent, and
 * thrown errors reach handleLoginFailure, which can restart the same path with forceCaptcha set.
 * Password verification runs a parallel flow that stores tokens and navigates home on a granted
 * token. Back-press state is collected from onCreate and validation state from onStart, so the
 * view gets those updates only after those lifecycle callbacks run.
 */
package com.fenretia.wallet.activation.ui.login

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.credentials.Credential
import com.fenretia.wallet.activation.api.network.error.ActivationDataException
import com.fenretia.wallet.activation.data.network.error.AccountStatusDataException
import com.fenretia.wallet.activation.data.network.error.MobileVerificationDataException
import com.fenretia.wallet.activation.data.network.model.AuthResponse
import com.fenretia.wallet.activation.domain.RegistrationEventTracker
import com.fenretia.wallet.activation.domain.interactor.HandleObroViaResultInteractor
import com.fenretia.wallet.activation.domain.interactor.LoginWithUsernameAndPasswordInteractor
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor.EmailValidation as ResetPasswordEvent
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.domain.repository.model.ResetPasswordVerificationStatus
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupResult
import com.fenretia.wallet.activation.ui.challenge.ChallengeOutcome as ChallengeOutcomeSource
import com.fenretia.wallet.activation.ui.challenge.ChallengeResult
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.networking.model.AccountStatus
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.utils.BackPressProcessor
import app.navigation.SuspendAction
import app.consent.prefs.MessageParams
import activityresult.ResultProvider
import app.errors.ErrorCode
import app.analytics7.createEvent
import app.analytics7.createEventWithReason
import activation.interactor.LoginFormValidatorInteractor
import activation.interactor.LoginFormValidatorInteractor.FormValidationState as ValidationEvent
import activation.interactor.ResolveRegistrationNavigationInteractor
import activation.interactor.RootCheckGate
import activation.interactor.ScaInteractor
import activation.interactor.StoredCredentialsInteractor
import activation.interactor.TwoFactorInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.auth.navigation.LoginData
import app.auth.navigation.LoginResult
import com.fenretia.wallet.activation.ui.login.LoginResult as LoginResultSource
import app.auth.navigation.SignUpDestination
import app.auth3.ModelProvider as PresenterFacade
import obrovia.callbacks.DynamicDescriptorProvider
import activation.sca.ScaResult
import session.SessionStorage
import signup.ObroViaOutcome

/**
 * presenterFacade goes only to BasePresenter. coroutineDispatchersProvider supplies the context
 * for the one-off registration-tracking scope, and dashboardSharedApi is executed by
 * runWithCompletion before its callback runs.
 */
class PasswordLoginPresenter(
    presenterFacade: PresenterFacade,
    private val validator: LoginFormValidatorInteractor,
    private val checkForRootInteractor: RootCheckGate,
    private val fetchStoredCredentialsInteractor: StoredCredentialsInteractor,
    private val loginWithUsernameAndPasswordInteractor: LoginWithUsernameAndPasswordInteractor,
    private val resetPasswordInteractor: ResetPasswordInteractor,
    private val twoFactorInteractor: TwoFactorInteractor,
    internal val dashboardSharedApi: SuspendAction,
    private val sessionStorage: SessionStorage,
    private val scaInteractor: ScaInteractor,
    private val tokenProvider: TokenProvider,
    private val riskProviderSharedApi: DynamicDescriptorProvider,
    private val onBackPressedProcessor: BackPressProcessor,
    private val handleObroViaResultInteractor: HandleObroViaResultInteractor,
    private val resolveRegistrationNavigation: ResolveRegistrationNavigationInteractor,
    private val registrationEventTracker: RegistrationEventTracker,
    private val coroutineDispatchersProvider: ResultProvider
) : BasePresenter<LoginView>(presenterFacade), LoginNavigator {

    /**
     * The dialog is shown only when the gate reports that the warning is due; onCheckForRoot is
     * the counterpart that calls markWarningShown.
     */
    override fun checkRootStatus() {
        if (checkForRootInteractor.shouldShowRootWarning()) {
            applyOnView { showForgotPasswordDialog() }
        }
    }

    override fun trackScreen() {
        getAnalyticsTracker().trackEvent(createEvent("username_and_password_screen", "login"))
    }

    /**
     * Any code other than RESULT_OK, including a cancel, is ignored. A successful result starts
     * registration with the configuration, so startRegistration can prefill from its params.
     */
    override fun handleDeepLinkResult(resultCode: Int, redirectId: String?, uriDeepLinkConfiguration: UriDeepLinkConfiguration?) {
        if (resultCode == Activity.RESULT_OK) {
            startRegistration(redirectId, uriDeepLinkConfiguration)
        }
    }

    override fun onCheckForRoot() {
        checkForRootInteractor.markWarningShown()
    }

    override fun showSource(source: String?) {
        sessionStorage.accessToken = source
    }

    override fun hideKeyboard() {
        onBackPressedProcessor.onBackPressed()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Back presses are routed through the processor. A second press inside the processor's
        // window closes the screen, otherwise the view asks to tap again to exit.
        collectFlow(
            onBackPressedProcessor.state
                .onEach { isBackPressedCanceledByCaller ->
                    if (isBackPressedCanceledByCaller) {
                        applyOnView { close() }
                    } else {
                        applyOnView { showTapAgainToast() }
                    }
                }
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Every validator emission goes to onValidationEvent, which sets field errors and the
        // primary button; collection starts only when the screen starts.
        collectFlow(
            validator.state
                .onEach { onValidationEvent(it) }
        )
    }

    /**
     * Each edit is pushed into the validator, and the outcome comes back asynchronously through
     * the state collected in onStart rather than as a return value.
     */
    override fun onPasswordChanged(password: String?) {
        validator.setPassword(password)
    }

    override fun onEmailChanged(email: String?) {
        validator.setUsername(email)
    }

    /**
     * extractCredential decides from resultCode and data; a null result does nothing. Otherwise
     * the credential is filled into the view and logged in with isSmartLogin true.
     */
    override fun onActivityResult(context: Context, resultCode: Int, data: Intent?, isNewRegistration: Boolean, redirectId: String?) {
        val credential = fetchStoredCredentialsInteractor.extractCredential(resultCode, data)
        if (credential != null) {
            loginWithCredential(context, credential, isNewRegistration, redirectId)
        }
    }

    /**
     * A null from checkBiometricResult drops the result. A non-null event goes to
     * handleLoginEvent, which acts only on setup and start-screen events.
     */
    override fun onLoginResult(result: BiometricsSetupResult) {
        twoFactorInteractor.checkBiometricResult(result)?.let { handleLoginEvent(it) }
    }

    /**
     * Only RESULT_OK records the credentials-stored event; any other code leaves analytics
     * untouched.
     */
    override fun onResultCode(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            getAnalyticsTracker().trackEvent(createEvent("smart_lock_store_credentials_stored", "login"))
        }
    }

    /**
     * Same contract as onLoginResult: a null mapping is ignored, and any other event is routed
     * through handleLoginEvent.
     */
    override fun onRegisterResult(result: LoginResultSource) {
        twoFactorInteractor.mapSecondFactorResult(result)?.let { handleLoginEvent(it) }
    }

    /**
     * Progress is shown before the coroutine starts. A success hides it in
     * onResetPasswordVerification, and a failure is classified by onPasswordResetFailure, which
     * may retry once with a captcha.
     */
    override fun onResetPasswordConfirmed(email: String) {
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching { resetPasswordInteractor.resetPassword(email) }
                .onSuccess { onResetPasswordVerification(it) }
                .onFailure { throwable -> onPasswordResetFailure(throwable, email) }
        }
    }

    /**
     * A null email does nothing. An invalid one flags the email field, and a valid one asks the
     * view to confirm; the actual reset runs only when onResetPasswordConfirmed is called.
     */
    override fun onForgotPasswordClicked(email: String?) {
        email?.let { handleResetPasswordEvent(resetPasswordInteractor.validateEmail(it)) }
    }

    override fun handleRegistrationResult(result: ScaResult, isNewRegistration: Boolean) {
        // Only SuccessScaChallenge continues the login by re-requesting two-factor status for its
        // email. Canceled is silent, and both Failure and plain Success end in the general error.
        when (result) {
            is ScaResult.SuccessScaChallenge -> requestTwoFactorStatusAfterScaChallenge(result.email, isNewRegistration)

            is ScaResult.Canceled -> Unit

            ScaResult.Failure, ScaResult.Success -> applyOnView { showGeneralError() }
        }
    }

    /**
     * Stored auto-login credentials are fetched in a coroutine. If the fetch throws, nothing
     * further happens; a result goes to handleStoredCredentials, which either logs in or launches
     * a resolution prompt.
     */
    override fun launchRedirect(context: Context, isNewRegistration: Boolean, redirectId: String?) {
        launchCoroutine {
            runCatching { fetchStoredCredentialsInteractor.fetchAutoLoginCredentials(context) }
                .onSuccess { result ->
                    handleStoredCredentials(context, result, isNewRegistration, redirectId)
                }
        }
    }

    override fun onLoginClicked(
        context: Context,
        email: String,
        password: String,
        isPasswordVerification: Boolean,
        additionalArgs: Bundle?,
        isNewRegistration: Boolean,
        redirectId: String?) {
        // false runs a full login whose events pass through the two-factor step. true re-checks
        // the password and, on a granted token, stores it and navigates home directly.
        when (isPasswordVerification) {
            false -> loginWithPassword(context, email, password, false, isNewRegistration = isNewRegistration, redirectId = redirectId)
            true -> verifyPassword(context, email, password, isNewRegistration = isNewRegistration, redirectId = redirectId)
        }
    }

    /**
     * Only SuccessResult, mapped to Resolved, continues into the two-factor step. Cancelled and
     * the null produced for other source subtypes both fall to Unit.
     */
    override fun onRegistrationResult(result: ChallengeOutcomeSource, isNewRegistration: Boolean) {
        val outcome = result.toChallengeOutcome()
        when (outcome) {
            is ChallengeOutcome.Resolved -> requestTwoFactorStatusAfterInstrumentChallenge(outcome.challengeResult, isNewRegistration)
            else -> Unit
        }
    }

    /**
     * A non-empty email is written into the field first. The flags are checked in order, so
     * isRegistrationConflict true shows the registration prompt even when isPasswordVerification
     * is also true; the biometric prompt appears only for (false, true).
     */
    override fun showEmailRegistrationConflict(email: String?, isRegistrationConflict: Boolean, isPasswordVerification: Boolean) {
        if (!email.isNullOrEmpty()) {
            applyOnView { setEmailText(email) }
        }
        when {
            isRegistrationConflict -> applyOnView { showRegistrationPrompt() }
            isPasswordVerification -> applyOnView { showBiometricPrompt() }
            else -> applyOnView { showRegistrationPrompt() }
        }
    }

    override fun showRetry() {
        applyOnView { showPinSetup() }
    }

    override fun onRegisterClicked(additionalArgs: Bundle?, redirectId: String?, uriDeepLinkConfiguration: UriDeepLinkConfiguration?) {
        startRegistration(redirectId, uriDeepLinkConfiguration)
    }

    /**
     * PasswordLoginCallbacks receives each view action as a lambda and runs it against the view
     * via applyOnView, so the interactor's steps land on whatever view is attached.
     */
    override fun showResult(result: ObroViaOutcome) {
        launchCoroutine {
            runCatching {
                // A failure from handling the sign-up result hides loading and shows the error.
                handleObroViaResultInteractor.handleObroViaResult(result, PasswordLoginCallbacks { action -> applyOnView { view -> view.action() } })
            }.onFailure { handleError(it) { applyOnView { showGeneralError() } } }
        }
    }

    private fun loginWithCredential(context: Context, credentials: Credential, isNewRegistration: Boolean, redirectId: String?) {
        // A credential with a null password is sent as an empty string, and the login call still
        // goes ahead.
        val password: String = credentials.password ?: ""

        // The view is filled with exactly the id and password that are sent in the request below.
        applyOnView {
            setEmailText(credentials.id)
            setPassword(password)
        }

        val username: String = credentials.id
        // true marks this as a smart login, which switches the success event to
        // "smart_lock_login_success" in trackSuccessfulLogin.
        loginWithPassword(context, username, password, true, isNewRegistration = isNewRegistration, redirectId = redirectId)
    }

    private fun loginWithPassword(
        context: Context,
        email: String,
        password: String,
        isSmartLogin: Boolean,
        forceCaptcha: Boolean = false,
        isNewRegistration: Boolean,
        redirectId: String?) {
        // Progress shown here is hidden by handleLoginResultEvent for any event except
        // CaptchaValidated, or by handleLoginFailure on an error.
        applyOnView { showProgress() }
        loginWithIntegrityCheck(context, email, password, forceCaptcha, isSmartLogin, isNewRegistration, redirectId)
    }

    private fun verifyPassword(
        context: Context,
        email: String,
        password: String,
        forceCaptcha: Boolean = false,
        isNewRegistration: Boolean,
        redirectId: String?) {
        applyOnView { showProgress() }
        // Progress is hidden by handlePasswordVerificationEvent or handleLoginFailure. A captcha
        // demand calls verifyPassword again with forceCaptcha true, which shows progress again.
        passwordVerificationIntegrity(context, email, password, forceCaptcha, isNewRegistration, redirectId)
    }

    private fun startRegistration(redirectId: String?, uriDeepLinkConfiguration: UriDeepLinkConfiguration?) {
        launchCoroutine {
            // resolveRegistrationNavigation is invoked as a function, and the SignUpDestination it
            // returns picks the screen. Failures go to handleError, which is given a lambda that
            // shows the general error.
            runCatching { resolveRegistrationNavigation() }
                .onSuccess { signUpDestination ->
                    when (signUpDestination) {
                        is SignUpDestination.DataPreferences -> applyOnView { showLoginSuccess() }
                        is SignUpDestination.ObroVia -> {
                            // Without a deep-link configuration, the data-preferences config is
                            // applied directly. With one, its params are used to prefill the
                            // opened deep link, and null params become an empty map.
                            if (uriDeepLinkConfiguration == null) {
                                applyOnView { applyDataPrefs(signUpDestination.dataPrefsConfig) }
                            } else {
                                applyOnView {
                                    openDeepLink(
                                        MessageParams.Prefill(uriDeepLinkConfiguration.params ?: emptyMap()),
                                        signUpDestination.dataPrefsConfig
                                    )
                                }
                            }
                        }
                        is SignUpDestination.OldRegistration -> applyOnView { navigateToRedirect(redirectId) }
                    }
                }
                .onFailure { handleError(it) { applyOnView { showGeneralError() } } }
        }
    }

    private fun loginWithIntegrityCheck(
        context: Context,
        email: String,
        password: String,
        forceCaptcha: Boolean,
        isSmartLogin: Boolean,
        isNewRegistration: Boolean,
        redirectId: String?) {
        // Each interactor event is passed with the email through
        // twoFactorInteractor.handleLoginEvent. mapNotNull drops any event it maps to null, so
        // only two-factor results reach dispatchLoginEvent.
        val flow: Flow<LoginResult> = loginWithUsernameAndPasswordInteractor.login(
            LoginData(context, email, password, true, redirectId, forceCaptcha = forceCaptcha)
        ).mapNotNull { twoFactorInteractor.handleLoginEvent(it, email) }
        // catch covers errors from login, from the two-factor mapping and from
        // handleLoginResultEvent inside onEach. All of them go to handleLoginFailure with this
        // call's credentials, so a retry there can reuse them.
        collectFlow(
            flow.onEach { event ->
                handleLoginResultEvent(event, isSmartLogin, isNewRegistration)
            }.catch { throwable ->
                handleLoginFailure(context, throwable, email, password, isSmartLogin, isNewRegistration, redirectId)
            }
        )
    }

    private fun handleLoginResultEvent(event: LoginResult, isSmartLogin: Boolean, isNewRegistration: Boolean) {
        // CaptchaValidated leaves the progress indicator showing; every other event hides it
        // before being dispatched.
        if (event !is LoginResult.CaptchaValidated) {
            applyOnView { hideProgress() }
        }
        dispatchLoginEvent(event, isSmartLogin, isNewRegistration)
    }

    private fun dispatchLoginEvent(event: LoginResult, isSmartLogin: Boolean, isNewRegistration: Boolean) {
        // Every event that reports a finished login, from AccessTokenGranted to
        // EnableLoginWithFingerprint, records the success analytics. All but AccessTokenGranted
        // also move the view to a setup screen. Captcha events only record analytics.
        when (event) {
            is LoginResult.CaptchaValidated -> trackCaptchaSuccess()
            is LoginResult.CaptchaFailed -> trackCaptchaFailure()
            is LoginResult.SaveCredentialsConfirmationNeeded -> showIntent(event.resolutionIntent)
            is LoginResult.AccessTokenGranted -> trackSuccessfulLogin(isSmartLogin, isNewRegistration)
            is LoginResult.FirstTimeSetupPin -> {
                trackSuccessfulLogin(isSmartLogin, isNewRegistration)
                applyOnView { showEmailSetupFlow(event.email, event.shouldSetupSca, event.isFingerprintEnabled) }
            }
            // Idle still counts as a successful login and leads to PIN setup.
            LoginResult.Idle -> {
                trackSuccessfulLogin(isSmartLogin, isNewRegistration)
                applyOnView { showPinSetup() }
            }
            is LoginResult.EnableLoginWithPin -> {
                trackSuccessfulLogin(isSmartLogin, isNewRegistration)
                applyOnView { showFingerprintSetup(event.email, event.shouldSetupSca, event.isFingerprintEnabled) }
            }
            is LoginResult.EnableLoginWithFingerprint -> {
                trackSuccessfulLogin(isSmartLogin, isNewRegistration)
                applyOnView { setSetupOptions(event.email, event.shouldSetupPin, event.shouldSetupSca) }
            }
            is LoginResult.SetupScaMethod -> runWithCompletion { applyOnView { requestPermission(event.requestCode) } }
            // When this is reached from the login flow, error() throws an IllegalStateException.
            // The catch in loginWithIntegrityCheck sends it to handleLoginFailure, and since it is
            // not a DataException, it ends in the general error.
            LoginResult.StartInitialAppScreenAfterLogin -> error("Two factor event $event is not allowed here")
        }
    }

    private fun trackCaptchaFailure() {
        getAnalyticsTracker().trackEvent(createEvent("verification_captcha_failure", "login"))
    }

    private fun trackCaptchaSuccess() {
        getAnalyticsTracker().trackEvent(createEvent("verification_captcha_success", "login"))
    }

    /**
     * The plain success event is always recorded. Only a new registration also records
     * registration success, in a scope of its own that is not tied to launchCoroutine.
     */
    private fun trackSuccessfulLogin(isSmartLogin: Boolean, isNewRegistration: Boolean) {
        trackSuccessfulLogin(isSmartLogin)
        if (isNewRegistration) {
            // Fire-and-forget scope that is cancelled as soon as the tracking job completes.
            val scope = CoroutineScope(coroutineDispatchersProvider.getResponse())
            scope.launch {
                // runCatching keeps a tracking failure inside the job, and the scope is cancelled
                // on completion whether the call succeeded or not.
                runCatching { registrationEventTracker.trackRegistrationSuccess() }
            }.invokeOnCompletion { scope.cancel() }
        }
    }

    private fun trackSuccessfulLogin(isSmartLogin: Boolean) {
        // For example, isSmartLogin true gives "smart_lock_login_success", and false gives
        // "username_and_password_login_success", both under "login".
        val eventName = if (isSmartLogin) "smart_lock_login_success"
        else "username_and_password_login_success"
        getAnalyticsTracker().trackEvent(createEvent(eventName, "login"))
    }

    /**
     * Progress is shown, then execute() is awaited before onCompleted runs. If execute throws,
     * onCompleted does not run.
     */
    private fun runWithCompletion(onCompleted: () -> Unit) {
        applyOnView { showProgress() }
        launchCoroutine {
            dashboardSharedApi.execute()
            onCompleted()
        }
    }

    /**
     * The challenge's auth response is wrapped as AccessTokenGranted and fed to the two-factor
     * step, as if the password login had just returned it.
     */
    private fun requestTwoFactorStatusAfterInstrumentChallenge(
        challengeResult: ChallengeResult,
        isNewRegistration: Boolean
    ) {
        launchCoroutine {
            runCatching {
                twoFactorInteractor.handleLoginEvent(
                    LoginResult.AccessTokenGranted(challengeResult.authResponse),
                    challengeResult.email
                )
            }
                .onSuccess { event -> event?.let { handleLoginResultEvent(it, false, isNewRegistration) } }
                .onFailure { handleError(it) { applyOnView { showGeneralError() } } }
        }
    }

    private fun requestTwoFactorStatusAfterScaChallenge(email: String, isNewRegistration: Boolean) {
        launchCoroutine {
            // The two-factor status is re-requested for the email confirmed by the SCA challenge,
            // and the result is handled exactly like a login event.
            runCatching { twoFactorInteractor.requestTwoFactorStatus(email) }
                .onSuccess { event -> event?.let { handleLoginResultEvent(it, false, isNewRegistration) } }
                .onFailure { handleError(it) { applyOnView { showGeneralError() } } }
        }
    }

    private fun passwordVerificationIntegrity(
        context: Context,
        email: String,
        password: String,
        forceCaptcha: Boolean,
        isNewRegistration: Boolean,
        redirectId: String?
    ) {
        // These events skip the two-factor mapping. A captcha demand is matched by equality and
        // restarts verification with forceCaptcha true, so handleLoginFailure's login-path captcha
        // retry is never reached from here.
        collectFlow(
            loginWithUsernameAndPasswordInteractor.login(
                LoginData(context, email, password, true, redirectId, forceCaptcha = forceCaptcha)
            )
                .onEach { event -> handlePasswordVerificationEvent(event) }
                .catch { throwable ->
                    if (throwable == AccountStatusDataException.UnauthorizedCaptchaChallengeError) {
                        verifyPassword(context, email, password, true, isNewRegistration, redirectId)
                    } else {
                        handleLoginFailure(context, throwable, email, password, false, isNewRegistration, redirectId)
                    }
                }
        )
    }

    private fun handleLoginFailure(
        context: Context,
        throwable: Throwable,
        email: String,
        password: String,
        isSmartLogin: Boolean,
        isNewRegistration: Boolean,
        redirectId: String?
    ) {
        // Progress is hidden first for every error; then the throwable picks the outcome.
        // Singleton errors match by equality, and errors that carry data match by type.
        applyOnView { hideProgress() }
        when (throwable) {
            is ActivationDataException.SuppressAccountDynamicError -> applyOnView { showResetConfirmation(email) }
            AccountStatusDataException.UnauthorizedDeviceFailureError -> applyOnView { showSessionExpired() }
            is AccountStatusDataException.UnauthorizedDynamicError -> {
                trackLoginFailure("dynamic_error")
                // Only here is an account status available for descriptor lookup;
                // showAccountStatus falls back to the locked message.
                showAccountStatus(throwable.accountStatus)
            }
            // Both wrong-username and wrong-password share the "wrong_credentials" reason and the
            // same password error on the view.
            AccountStatusDataException.UnauthorizedWrongUsernameError, AccountStatusDataException.UnauthorizedWrongPasswordError -> {
                trackLoginFailure("wrong_credentials")
                applyOnView { showPasswordError() }
            }
            AccountStatusDataException.UnauthorizedMaxAttemptsError -> {
                trackLoginFailure("max_attempts")
                // Too many attempts leads to the reset confirmation for the same email.
                applyOnView { showResetConfirmation(email) }
            }
            AccountStatusDataException.UnauthorizedMultipleAccountsError -> {
                trackLoginFailure("duplicate_account")
                applyOnView { showDuplicateAccountsDialog() }
            }
            is AccountStatusDataException.UnauthorizedScaChallengeError -> processScaChallenge(email, throwable)
            // The password passed and the server asks for the customer's security token next.
            AccountStatusDataException.UnauthorizedUnknownChallengeError -> applyOnView { showSecurityTokenChallenge(email) }
            // A captcha demand retries the same credentials with forceCaptcha set to true through
            // loginWithPassword. Password verification handles its own captcha retry.
            AccountStatusDataException.UnauthorizedCaptchaChallengeError -> loginWithPassword(context, email, password, isSmartLogin, true, isNewRegistration, redirectId)
            else -> handleLoginError(throwable)
        }
    }

    private fun trackLoginFailure(reason: String) {
        getAnalyticsTracker().trackEvent(createEventWithReason("username_and_password_login_failure", reason, "login"))
    }

    /**
     * scaInteractor turns the SCA error into a ScaResult. Its own failure goes to
     * handleMobileVerificationError, not handleLoginError.
     */
    private fun processScaChallenge(email: String, throwable: Throwable) {
        launchCoroutine {
            runCatching { scaInteractor.handleUnauthorizedScaChallenge(throwable) }
                .onSuccess { scaEvent -> handleScaEvent(scaEvent, email) }
                .onFailure { handleMobileVerificationError(it) }
        }
    }

    private fun handleScaEvent(scaEvent: ScaInteractor.ScaResult, email: String) {
        // The email and SMS branches pass the same email, event ids and recipient; they differ
        // only in which view screen opens.
        when (scaEvent) {
            is ScaInteractor.ScaResult.ScaChallengeEmailSend -> applyOnView { showScaChallenge(email, scaEvent.eventId, scaEvent.clientEventId, scaEvent.recipient) }
            is ScaInteractor.ScaResult.ScaChallengeSmsSend -> applyOnView { showScaConfirmation(email, scaEvent.eventId, scaEvent.clientEventId, scaEvent.recipient) }
            is ScaInteractor.ScaResult.EmptyScaResult -> applyOnView {
                // EmptyScaResult shows the general error and logs an IllegalStateException to the
                // analytics tracker instead of throwing it.
                showGeneralError()
                getAnalyticsTracker().logError(IllegalStateException("No account status in SCA Challenge response"))
            }
        }
    }

    private fun handlePasswordVerificationEvent(event: LoginResult) {
        // Unlike the login path, progress is hidden for every event, including CaptchaValidated.
        applyOnView { hideProgress() }
        handlePasswordVerificationResult(event)
    }

    /**
     * Only AccessTokenGranted completes verification. Setup-type events are logged rather than
     * thrown, so the flow keeps collecting.
     */
    private fun handlePasswordVerificationResult(event: LoginResult) {
        when (event) {
            is LoginResult.AccessTokenGranted -> handleAuthResponse(event.response)
            is LoginResult.CaptchaValidated -> trackCaptchaSuccess()
            is LoginResult.CaptchaFailed -> trackCaptchaFailure()
            is LoginResult.SaveCredentialsConfirmationNeeded -> showIntent(event.resolutionIntent)
            is LoginResult.FirstTimeSetupPin,
            is LoginResult.EnableLoginWithPin,
            is LoginResult.EnableLoginWithFingerprint,
            is LoginResult.SetupScaMethod,
            LoginResult.Idle,
            LoginResult.StartInitialAppScreenAfterLogin ->
                getAnalyticsTracker().logError(IllegalStateException("Unsupported login event $event"))
        }
    }

    private fun handleAuthResponse(response: AuthResponse) {
        // Both tokens are written to tokenProvider before navigateToHome is requested.
        tokenProvider.accessToken = response.accessToken
        tokenProvider.refreshToken = response.refreshToken
        applyOnView { navigateToHome() }
    }

    private fun handleLoginError(throwable: Throwable) {
        // Only a DataException carries a reason code to inspect; any other throwable gets the
        // general error.
        when (throwable) {
            is DataException -> handleDataLoginError(throwable)
            else -> applyOnView { showGeneralError() }
        }
    }

    private fun handleDataLoginError(dataException: DataException) {
        // Locked and terminated accounts are handled here. Any other reason goes to
        // BasePresenter.handleError with a lambda that shows the general error.
        when (dataException.reason) {
            ErrorCode.UNAUTHORIZED_ACCOUNT_LOCKED -> handleLockedAccount(dataException)
            ErrorCode.UNAUTHORIZED_ACCOUNT_TERMINATED -> {
                trackLoginFailure("terminated_account")
                applyOnView { showAccountTerminated() }
            }
            else -> super.handleError(dataException) { applyOnView { showGeneralError() } }
        }
    }

    private fun handleLockedAccount(dataException: DataException) {
        trackLoginFailure("locked_account")
        // details is cast safely. A non-AccountStatus or a null reason falls to the locked
        // message; only an exact match with CUSTOMER_REQUESTED_CLOSURE shows the contact-support
        // dialog.
        val accountStatus = dataException.details as? AccountStatus
        if (accountStatus?.reason == CUSTOMER_REQUESTED_CLOSURE) {
            applyOnView { showContactSupportDialog() }
        } else {
            applyOnView { showAccountLocked() }
        }
    }

    private fun showAccountStatus(accountStatus: AccountStatus) {
        // The descriptor is looked up only when the status has one. Both a missing descriptor and
        // a null lookup result fall back to the locked-account message.
        val descriptorId = accountStatus.dynamicDescriptor?.let { riskProviderSharedApi.lookupDescriptorId(it) }
        if (descriptorId != null) {
            applyOnView { showErrorMessage(descriptorId) }
        } else {
            applyOnView { showAccountLocked() }
        }
    }

    /**
     * A captcha demand retries the reset once with a captcha. A further CaptchaRequired from that
     * retry shows the reset error; its other failures come back into this function.
     */
    private fun onPasswordResetFailure(throwable: Throwable, email: String) {
        if (throwable is AccountStatusDataException.UnauthorizedCaptchaChallengeError) {
            launchCoroutine {
                runCatching { resetPasswordInteractor.resetPasswordWithCaptcha(email) }
                    .onSuccess { onResetPasswordVerification(it) }
                    .onFailure {
                        if (it is AccountStatusDataException.UnauthorizedCaptchaChallengeError) {
                            applyOnView {
                                hideProgress()
                                showErrorOkDialog()
                            }
                        } else {
                            // The retried failure here is never a captcha error, so this call
                            // takes one of the other branches and the recursion stops after one
                            // level.
                            onPasswordResetFailure(it, email)
                        }
                    }
            }
        } else if (throwable is DataException && throwable.reason == ErrorCode.RESILIENCE_OPERATION_NOT_ALLOWED) {
            // RESILIENCE_OPERATION_NOT_ALLOWED goes to BasePresenter.handleError instead of the
            // reset dialog, and progress is not hidden in this branch.
            super.handleError(throwable) { applyOnView { showGeneralError() } }
        } else {
            // Every other failure hides progress and shows the OK error dialog.
            applyOnView {
                hideProgress()
                showErrorOkDialog()
            }
        }
    }

    private fun handleMobileVerificationError(throwable: Throwable) {
        // Compared by equality with the singleton error, this case records a raw event name and
        // shows the error dialog; anything else goes to handleError.
        if (throwable == MobileVerificationDataException.VerificationCodeIssueFailureError) {
            getAnalyticsTracker().trackEvent("mobile_vrf_sms_sent_fail")
            applyOnView {
                hideProgress()
                showErrorDialog()
            }
        } else {
            handleError(throwable) { applyOnView { showGeneralError() } }
        }
    }

    private fun onResetPasswordVerification(verificationStatus: ResetPasswordVerificationStatus) {
        applyOnView {
            hideProgress()
            when (verificationStatus) {
                // EMAIL_VERIFICATION shows the OK dialog, and any other status shows the
                // password-reset screen; progress is hidden in both cases.
                ResetPasswordVerificationStatus.EMAIL_VERIFICATION -> showOkDialog()
                else -> showPasswordReset()
            }
        }
    }

    /**
     * Used for SaveCredentialsConfirmationNeeded, while showIntentOnView serves a
     * stored-credentials ResolutionNeeded, so each reaches a different view launcher.
     */
    private fun showIntent(pendingIntent: PendingIntent) {
        applyOnView { launchSecondIntentSender(pendingIntent) }
    }

    private fun showIntentOnView(pendingIntent: PendingIntent) {
        applyOnView { launchIntentSender(pendingIntent) }
    }

    private fun onValidationEvent(validationEvent: ValidationEvent) {
        // The error setters take the inverse of validity, so isValid false shows the error.
        // FormValidated maps straight to the button's enabled state.
        when (validationEvent) {
            is ValidationEvent.EmailValidated -> applyOnView { showEmailError(!validationEvent.isValid, validationEvent.errorMessageResId) }
            is ValidationEvent.FormValidated -> applyOnView { setPrimaryButtonEnabled(validationEvent.isValid) }
            is ValidationEvent.PasswordValidated -> applyOnView { setPasswordErrorVisible(!validationEvent.isValid) }
        }
    }

    private fun handleResetPasswordEvent(resetPasswordEvent: ResetPasswordEvent) {
        // EmailInvalid reuses the email field error with the interactor's message.
        // ResetPasswordGranted asks the view to confirm that email before any reset is sent.
        when (resetPasswordEvent) {
            is ResetPasswordEvent.EmailInvalid -> applyOnView { showEmailError(true, resetPasswordEvent.messageResId) }
            is ResetPasswordEvent.ResetPasswordGranted -> applyOnView { showEmailConfirmation(resetPasswordEvent.email) }
        }
    }

    private fun handleLoginEvent(event: LoginResult) {
        // This handles events returned from biometric and second-factor setup. Only the setup and
        // start-screen events act, and the rest are logged as errors without throwing.
        when (event) {
            is LoginResult.FirstTimeSetupPin -> applyOnView { showEmailSetupFlow(event.email, event.shouldSetupSca, event.isFingerprintEnabled) }
            is LoginResult.EnableLoginWithPin -> applyOnView { showFingerprintSetup(event.email, event.shouldSetupSca, event.isFingerprintEnabled) }
            is LoginResult.SetupScaMethod -> runWithCompletion { applyOnView { requestPermission(event.requestCode) } }
            // The dashboard action runs first; only after it completes are progress hidden and the
            // login form shown.
            LoginResult.StartInitialAppScreenAfterLogin -> runWithCompletion {
                applyOnView {
                    hideProgress()
                    showLoginForm()
                }
            }
            is LoginResult.EnableLoginWithFingerprint,
            is LoginResult.CaptchaValidated,
            is LoginResult.CaptchaFailed,
            is LoginResult.SaveCredentialsConfirmationNeeded,
            is LoginResult.AccessTokenGranted,
            LoginResult.Idle ->
                getAnalyticsTracker().logError(IllegalStateException("Login event $event is not allowed here"))
        }
    }

    private fun handleStoredCredentials(
        context: Context,
        storedCredentialsEvent: StoredCredentialsInteractor.FetchResult,
        isNewRegistration: Boolean,
        redirectId: String?
    ) {
        // CredentialsFound logs in as a smart login, and ResolutionNeeded records a prompt event
        // before the pending intent is launched.
        when (storedCredentialsEvent) {
            is StoredCredentialsInteractor.FetchResult.CredentialsFound -> {
                loginWithCredential(context, storedCredentialsEvent.storedCredentials, isNewRegistration, redirectId)
            }
            is StoredCredentialsInteractor.FetchResult.ResolutionNeeded -> {
                getAnalyticsTracker().trackEvent(createEvent("smart_lock_store_credentials_prompt", "login"))
                showIntentOnView(storedCredentialsEvent.pendingIntent)
            }
        }
    }

    /**
     * Maps the source outcome onto this presenter's sealed type. Any subtype other than success or
     * cancel becomes null, which onRegistrationResult ignores in the same way as Cancelled.
     */
    private fun ChallengeOutcomeSource.toChallengeOutcome(): ChallengeOutcome? = when (this) {
        is ChallengeOutcomeSource.SuccessResult -> ChallengeOutcome.Resolved(challengeResult)
        ChallengeOutcomeSource.CanceledResult -> ChallengeOutcome.Cancelled
        else -> null
    }

    /**
     * Resolved carries the challenge result that onRegistrationResult needs for the two-factor
     * step; Cancelled carries no data.
     */
    sealed class ChallengeOutcome {
        data object Cancelled : ChallengeOutcome()
        data class Resolved(val challengeResult: ChallengeResult) : ChallengeOutcome()
    }

    companion object {
        /**
         * handleLockedAccount compares an account status reason against this exact string.
         */
        @VisibleForTesting
        const val CUSTOMER_REQUESTED_CLOSURE = "Customer requested closure"
    }
}
