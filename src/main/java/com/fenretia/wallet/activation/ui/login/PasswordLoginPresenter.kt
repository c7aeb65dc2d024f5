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
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor.ResetPasswordEvent
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.domain.repository.model.ResetPasswordVerificationStatus
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupResult
import com.fenretia.wallet.activation.ui.challenge.ChallengeOutcomeSource
import com.fenretia.wallet.activation.ui.challenge.ChallengeResult
import com.fenretia.wallet.analytics.logEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.networking.model.AccountStatus
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.utils.BackPressProcessor
import app.navigation.SuspendAction
import deeplink.DeepLinkArguments
import activityresult.ResultProvider
import app.errors.ErrorCode
import events.createEvent
import events.createEventWithReason
import activation.interactor.LoginFormValidatorInteractor
import activation.interactor.LoginFormValidatorInteractor.ValidationEvent
import activation.interactor.ResolveRegistrationNavigationInteractor
import activation.interactor.RootCheckGate
import activation.interactor.ScaInteractor
import activation.interactor.StoredCredentialsInteractor
import activation.interactor.TwoFactorInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.auth.navigation.LoginData
import model.LoginResult
import app.auth.navigation.SignUpDestination
import presenter.PresenterFacade
import obrovia.callbacks.DynamicDescriptorProvider
import sca.ScaResult
import session.SessionStorage
import signup.ObroViaOutcome

internal class PasswordLoginPresenter(
    presenterFacade: PresenterFacade,
    private val validator: LoginFormValidatorInteractor,
    private val checkForRootInteractor: RootCheckGate,
    private val fetchStoredCredentialsInteractor: StoredCredentialsInteractor,
    private val loginWithUsernameAndPasswordInteractor: LoginWithUsernameAndPasswordInteractor,
    private val resetPasswordInteractor: ResetPasswordInteractor,
    private val twoFactorInteractor: TwoFactorInteractor,
    private val dashboardSharedApi: SuspendAction,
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

    override fun checkRootStatus() {
        // On a rooted device the password reset view is shown.
        if (checkForRootInteractor.isRooted()) {
            applyOnView { showPasswordReset() }
        }
    }

    override fun trackScreen() {
        analyticsManager.track(createEvent("username_and_password_screen", "login"))
    }

    override fun onSignUpResult(resultCode: Int, redirectId: String?, uriDeepLinkConfiguration: UriDeepLinkConfiguration?) {
        // Only a successful sign-up result continues to registration.
        if (resultCode == Activity.RESULT_OK) {
            startRegistration(redirectId, uriDeepLinkConfiguration)
        }
    }

    override fun onCheckForRoot() {
        checkForRootInteractor.check()
    }

    override fun onSourceReceived(source: String?) {
        sessionStorage.saveSource(source)
    }

    override fun onBackPressed() {
        onBackPressedProcessor.dispatchBackPress()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Back presses are routed through the processor. A press cancelled by the caller closes
        // the screen, otherwise the view goes back one step.
        collectFlow(
            onBackPressedProcessor.backPressEvents()
                .onEach { isBackPressedCanceledByCaller ->
                    if (isBackPressedCanceledByCaller) {
                        applyOnView { close() }
                    } else {
                        applyOnView { goBack() }
                    }
                }
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Validation events are collected from onStart, so form state is pushed to the view each
        // time the screen becomes visible.
        collectFlow(
            validator.validationEvents()
                .onEach { onValidationEvent(it) }
        )
    }

    override fun onPasswordChanged(password: String?) {
        validator.validatePassword(password)
    }

    override fun onEmailChanged(email: String?) {
        validator.validateEmail(email)
    }

    override fun onCredentialsResult(context: Context, resultCode: Int, data: Intent?, isNewRegistration: Boolean, redirectId: String?) {
        // A null credential, for example from a cancelled picker, is ignored.
        val credential = fetchStoredCredentialsInteractor.credentialFromResult(resultCode, data)
        if (credential != null) {
            loginWithCredential(context, credential, isNewRegistration, redirectId)
        }
    }

    override fun onBiometricsSetupResult(result: BiometricsSetupResult) {
        // A null event means the biometrics result needs no further step.
        twoFactorInteractor.loginEventFromBiometricsSetup(result)?.let { handleLoginEvent(it) }
    }

    override fun onStoreCredentialsResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            analyticsManager.track(createEvent("smart_lock_store_credentials_stored", "login"))
        }
    }

    override fun onLoginSetupResult(result: LoginResultSource) {
        twoFactorInteractor.loginEventFromResult(result)?.let { handleLoginEvent(it) }
    }

    override fun onResetPasswordConfirmed(email: String) {
        applyOnView { showLoading() }
        launchCoroutine {
            runCatching { resetPasswordInteractor.resetPassword(email) }
                .onSuccess { onResetPasswordVerification(it) }
                .onFailure { throwable -> onPasswordResetFailure(throwable, email) }
        }
    }

    override fun onForgotPasswordClicked(email: String?) {
        // A null email does nothing. Otherwise the email is checked before the reset prompt.
        email?.let { handleResetPasswordEvent(resetPasswordInteractor.checkEmail(it)) }
    }

    override fun onScaResult(result: ScaResult, isNewRegistration: Boolean) {
        when (result) {
            is ScaResult.Verified -> requestTwoFactorStatusAfterScaChallenge(result.email, isNewRegistration)

            is ScaResult.Dismissed -> Unit

            // Both a failed and an errored SCA show the general error.
            ScaResult.Failed, ScaResult.Error -> applyOnView { showGeneralError() }
        }
    }

    override fun onReadyForAutoLogin(context: Context, isNewRegistration: Boolean, redirectId: String?) {
        launchCoroutine {
            // If fetching stored credentials fails, nothing happens, so the user is left on the
            // manual login form.
            runCatching { fetchStoredCredentialsInteractor.fetch(context) }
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
        // Verification only stores tokens and shows success. A regular login goes on through the
        // setup and two-factor events.
        when (isPasswordVerification) {
            false -> loginWithPassword(context, email, password, false, isNewRegistration = isNewRegistration, redirectId = redirectId)
            true -> verifyPassword(context, email, password, isNewRegistration = isNewRegistration, redirectId = redirectId)
        }
    }

    override fun onInstrumentChallengeResult(result: ChallengeOutcomeSource, isNewRegistration: Boolean) {
        val outcome = result.toChallengeOutcome()
        when (outcome) {
            is ChallengeOutcome.Resolved -> requestTwoFactorStatusAfterInstrumentChallenge(outcome.challengeResult, isNewRegistration)
            else -> Unit
        }
    }

    override fun setupView(email: String?, isRegistrationConflict: Boolean, isPasswordVerification: Boolean) {
        // A null or empty email leaves the field untouched.
        if (!email.isNullOrEmpty()) {
            applyOnView { setEmailOnView(email) }
        }
        when {
            // A registration conflict takes precedence over password verification. When neither
            // applies, the generic error is shown.
            isRegistrationConflict -> applyOnView { showRegistrationConflict() }
            isPasswordVerification -> applyOnView { showPasswordVerification() }
            else -> applyOnView { showGenericError() }
        }
    }

    override fun onRetry() {
        applyOnView { showRetry() }
    }

    override fun onRegisterClicked(additionalArgs: Bundle?, redirectId: String?, uriDeepLinkConfiguration: UriDeepLinkConfiguration?) {
        startRegistration(redirectId, uriDeepLinkConfiguration)
    }

    override fun onObroViaResult(result: ObroViaOutcome) {
        launchCoroutine {
            runCatching {
                // Any failure from handling the sign-up result is swallowed here.
                handleObroViaResultInteractor.handle(result, ::applyOnView)
            }
        }
    }

    private fun loginWithCredential(context: Context, credentials: Credential, isNewRegistration: Boolean, redirectId: String?) {
        // A stored credential without a password is still tried, using an empty password.
        val password: String = credentials.password ?: ""

        applyOnView {
            setEmailOnView(credentials.id)
            setPasswordOnView(password)
        }

        // The credential id is used both as the displayed email and as the login username.
        val username: String = credentials.id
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
        applyOnView { showLoading() }
        loginWithIntegrityCheck(context, email, password, forceCaptcha, isSmartLogin, isNewRegistration, redirectId)
    }

    private fun verifyPassword(
        context: Context,
        email: String,
        password: String,
        forceCaptcha: Boolean = false,
        isNewRegistration: Boolean,
        redirectId: String?) {
        applyOnView { showLoading() }
        passwordVerificationIntegrity(context, email, password, forceCaptcha, isNewRegistration, redirectId)
    }

    private fun startRegistration(redirectId: String?, uriDeepLinkConfiguration: UriDeepLinkConfiguration?) {
        launchCoroutine {
            runCatching { resolveRegistrationNavigation.resolve() }
                .onSuccess { signUpDestination ->
                    when (signUpDestination) {
                        is SignUpDestination.FreemiumProfile -> applyOnView { showRegistrationPrompt() }
                        is SignUpDestination.Deeplink -> {
                            // Without a deeplink configuration the plain URL is opened. Otherwise
                            // its query parameters are attached, and null parameters become an
                            // empty map.
                            if (uriDeepLinkConfiguration == null) {
                                applyOnView { openDeepLink(signUpDestination.deeplinkUrl) }
                            } else {
                                applyOnView {
                                    openDeepLinkWithArguments(
                                        DeepLinkArguments.Query(uriDeepLinkConfiguration.queryParameters ?: emptyMap()),
                                        signUpDestination.deeplinkUrl
                                    )
                                }
                            }
                        }
                        is SignUpDestination.RedirectId -> applyOnView { navigateToRedirect(redirectId) }
                    }
                }
                .onFailure { handleError(it) }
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
        val flow: Flow<LoginResult> = loginWithUsernameAndPasswordInteractor.login(
            LoginData(context, email, password, true, redirectId, forceCaptcha = forceCaptcha)
        )
        collectFlow(
            flow.onEach { event ->
                handleLoginResultEvent(event, isSmartLogin, isNewRegistration)
            }.catch { throwable ->
                handleLoginFailure(context, throwable, email, password, isSmartLogin, isNewRegistration, redirectId)
            }
        )
    }

    private fun handleLoginResultEvent(event: LoginResult, isSmartLogin: Boolean, isNewRegistration: Boolean) {
        // A captcha success is an intermediate step: the login keeps running, so the loading
        // indicator stays up until the next event.
        if (event !is LoginResult.CaptchaSuccess) {
            applyOnView { hideLoading() }
        }
        dispatchLoginEvent(event, isSmartLogin, isNewRegistration)
    }

    private fun dispatchLoginEvent(event: LoginResult, isSmartLogin: Boolean, isNewRegistration: Boolean) {
        when (event) {
            is LoginResult.CaptchaSuccess -> trackCaptchaSuccess()
            is LoginResult.CaptchaFailure -> trackCaptchaFailure()
            is LoginResult.LaunchIntent -> showIntent(event.pendingIntent)
            is LoginResult.LoggedIn -> trackSuccessfulLogin(isSmartLogin, isNewRegistration)
            is LoginResult.EmailSetupRequired -> {
                trackSuccessfulLogin(isSmartLogin, isNewRegistration)
                applyOnView { showEmailSetupFlow(event.data, event.isNewRegistration, event.redirectId) }
            }
            LoginResult.PinSetupRequired -> {
                trackSuccessfulLogin(isSmartLogin, isNewRegistration)
                applyOnView { showSetupPin() }
            }
            is LoginResult.FingerprintSetupRequired -> {
                trackSuccessfulLogin(isSmartLogin, isNewRegistration)
                applyOnView { showFingerprintSetup(event.data, event.isNewRegistration, event.redirectId) }
            }
            is LoginResult.SetupOptionsRequired -> {
                trackSuccessfulLogin(isSmartLogin, isNewRegistration)
                applyOnView { showSetupOptions(event.data, event.isNewRegistration, event.redirectId) }
            }
            is LoginResult.PermissionRequired -> runWithCompletion { applyOnView { requestPermission(event.permission) } }
            // This throws inside onEach, so in loginWithIntegrityCheck the catch operator below
            // receives it. It then reaches handleLoginError as a non-DataException and shows the
            // general error.
            LoginResult.TwoFactorCompleted -> error("Two factor event $event is not allowed here")
        }
    }

    private fun trackCaptchaFailure() {
        analyticsManager.track(createEvent("verification_captcha_failure", "login"))
    }

    private fun trackCaptchaSuccess() {
        analyticsManager.track(createEvent("verification_captcha_success", "login"))
    }

    private fun trackSuccessfulLogin(isSmartLogin: Boolean, isNewRegistration: Boolean) {
        trackSuccessfulLogin(isSmartLogin)
        if (isNewRegistration) {
            // Fire-and-forget scope that is cancelled as soon as the tracking job completes.
            val scope = CoroutineScope(coroutineDispatchersProvider.backgroundDispatcher())
            scope.launch {
                runCatching { registrationEventTracker.trackNewRegistration() }
            }.invokeOnCompletion { scope.cancel() }
        }
    }

    private fun trackSuccessfulLogin(isSmartLogin: Boolean) {
        val eventName = if (isSmartLogin) "smart_lock_login_success"
        else "username_and_password_login_success"
        analyticsManager.track(createEvent(eventName, "login"))
    }

    /**
     * The loading indicator is shown first. onCompleted runs only after preloadData returns, so
     * the view acts on preloaded dashboard data.
     */
    private fun runWithCompletion(onCompleted: () -> Unit) {
        applyOnView { showLoading() }
        launchCoroutine {
            dashboardSharedApi.preloadData()
            onCompleted()
        }
    }

    private fun requestTwoFactorStatusAfterInstrumentChallenge(
        challengeResult: ChallengeResult,
        isNewRegistration: Boolean
    ) {
        launchCoroutine {
            runCatching {
                // The challenge's auth response is wrapped as LoggedIn so the two-factor status
                // request can continue from the challenge's origin destination.
                twoFactorInteractor.requestStatusAfterChallenge(
                    LoginResult.LoggedIn(challengeResult.authResponse),
                    challengeResult.originDestination
                )
            }
                .onSuccess { event -> handleLoginResultEvent(event, false, isNewRegistration) }
                .onFailure { handleError(it) }
        }
    }

    private fun requestTwoFactorStatusAfterScaChallenge(email: String, isNewRegistration: Boolean) {
        launchCoroutine {
            runCatching { twoFactorInteractor.requestStatusAfterSca(email) }
                .onSuccess { event -> handleLoginResultEvent(event, false, isNewRegistration) }
                .onFailure { handleError(it) }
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
        collectFlow(
            loginWithUsernameAndPasswordInteractor.login(
                LoginData(context, email, password, true, redirectId, forceCaptcha = forceCaptcha)
            )
                .onEach { event -> handlePasswordVerificationEvent(event) }
                .catch { throwable ->
                    handleLoginFailure(context, throwable, email, password, false, isNewRegistration, redirectId)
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
        // Loading is hidden for every failure, even CaptchaRequired, which shows it again through
        // loginWithPassword.
        applyOnView { hideLoading() }
        when (throwable) {
            is ActivationDataException.AccountNotActivated -> applyOnView { showAccountNotActivated(email) }
            AccountStatusDataException.SessionExpired -> applyOnView { showSessionExpired3() }
            is AccountStatusDataException.DynamicError -> {
                trackLoginFailure("dynamic_error")
                showAccountStatus(throwable.accountStatus)
            }
            // Both credential errors are tracked under the single reason "wrong_credentials".
            AccountStatusDataException.WrongCredentials, AccountStatusDataException.InvalidCredentials -> {
                trackLoginFailure("wrong_credentials")
                applyOnView { showWrongCredentials() }
            }
            AccountStatusDataException.MaxAttemptsReached -> {
                trackLoginFailure("max_attempts")
                applyOnView { showRemainingAttempts(email) }
            }
            AccountStatusDataException.DuplicateAccount -> {
                trackLoginFailure("duplicate_account")
                applyOnView { showDuplicateAccount() }
            }
            is AccountStatusDataException.ScaRequired -> processScaChallenge(email, throwable)
            // A captcha demand retries the same credentials with forceCaptcha set to true. The
            // retry always goes through loginWithPassword, so a failed password verification that
            // needs a captcha continues as a regular login.
            AccountStatusDataException.CaptchaRequired -> loginWithPassword(context, email, password, isSmartLogin, true, isNewRegistration, redirectId)
            else -> handleLoginError(throwable)
        }
    }

    private fun trackLoginFailure(reason: String) {
        analyticsManager.track(createEventWithReason("username_and_password_login_failure", reason, "login"))
    }

    private fun processScaChallenge(email: String, throwable: Throwable) {
        launchCoroutine {
            runCatching { scaInteractor.resolveChallenge(throwable) }
                .onSuccess { scaEvent -> handleScaEvent(scaEvent, email) }
                .onFailure { handleMobileVerificationError(it) }
        }
    }

    private fun handleScaEvent(scaEvent: ScaInteractor.ScaEvent, email: String) {
        when (scaEvent) {
            is ScaInteractor.ScaEvent.Challenge -> applyOnView { showScaChallenge(email, scaEvent.type, scaEvent.id, scaEvent.details) }
            is ScaInteractor.ScaEvent.Confirmation -> applyOnView { showScaConfirmation(email, scaEvent.type, scaEvent.id, scaEvent.details) }
            is ScaInteractor.ScaEvent.MissingAccountStatus -> applyOnView {
                showGeneralError()
                analyticsManager.trackError(IllegalStateException("No account status in SCA Challenge response"))
            }
        }
    }

    /**
     * Unlike handleLoginResultEvent, this hides loading on every event, including CaptchaSuccess.
     */
    private fun handlePasswordVerificationEvent(event: LoginResult) {
        applyOnView { hideLoading() }
        handlePasswordVerificationResult(event)
    }

    /**
     * Password verification only accepts LoggedIn as a result. Every setup or two-factor event is
     * reported as an error and is not shown to the user.
     */
    private fun handlePasswordVerificationResult(event: LoginResult) {
        when (event) {
            is LoginResult.LoggedIn -> handleAuthResponse(event.authResponse)
            is LoginResult.CaptchaSuccess -> trackCaptchaSuccess()
            is LoginResult.CaptchaFailure -> trackCaptchaFailure()
            is LoginResult.LaunchIntent -> showIntent(event.pendingIntent)
            is LoginResult.EmailSetupRequired,
            is LoginResult.FingerprintSetupRequired,
            is LoginResult.SetupOptionsRequired,
            is LoginResult.PermissionRequired,
            LoginResult.PinSetupRequired,
            LoginResult.TwoFactorCompleted ->
                analyticsManager.trackError(IllegalStateException("Unsupported login event $event"))
        }
    }

    private fun handleAuthResponse(response: AuthResponse) {
        // The access token is stored first, then the refresh token, and only then is success
        // shown.
        tokenProvider.setAccessToken(response.accessToken)
        tokenProvider.setRefreshToken(response.refreshToken)
        applyOnView { showLoginSuccess() }
    }

    /**
     * Only DataException carries a reason code. Every other throwable shows the general error.
     */
    private fun handleLoginError(throwable: Throwable) {
        when (throwable) {
            is DataException -> handleDataLoginError(throwable)
            else -> applyOnView { showGeneralError() }
        }
    }

    private fun handleDataLoginError(dataException: DataException) {
        when (dataException.reason) {
            ErrorCode.UNAUTHORIZED_ACCOUNT_LOCKED -> handleLockedAccount(dataException)
            ErrorCode.UNAUTHORIZED_ACCOUNT_TERMINATED -> {
                trackLoginFailure("terminated_account")
                applyOnView { showAccountTerminatedDialog() }
            }
            else -> super.handleError(dataException)
        }
    }

    private fun handleLockedAccount(dataException: DataException) {
        trackLoginFailure("locked_account")
        val accountStatus = dataException.details as? AccountStatus
        // The reason must equal CUSTOMER_REQUESTED_CLOSURE exactly. Details that are not an
        // AccountStatus, a null reason, or any other text all fall to the generic status error.
        if (accountStatus?.statusReason == CUSTOMER_REQUESTED_CLOSURE) {
            applyOnView { showCustomerClosure() }
        } else {
            applyOnView { showAccountStatusError() }
        }
    }

    private fun showAccountStatus(accountStatus: AccountStatus) {
        // If the descriptor key is null, or the lookup finds no id, the fallback is the generic
        // status error.
        val descriptorId = accountStatus.descriptorKey?.let { riskProviderSharedApi.lookupDescriptorId(it) }
        if (descriptorId != null) {
            applyOnView { showErrorMessage(descriptorId) }
        } else {
            applyOnView { showAccountStatusError() }
        }
    }

    /**
     * A captcha demand retries the reset with a captcha. The retry's failures come back into this
     * function, so each further CaptchaRequired triggers one more retry.
     */
    private fun onPasswordResetFailure(throwable: Throwable, email: String) {
        if (throwable is AccountStatusDataException.CaptchaRequired) {
            launchCoroutine {
                runCatching { resetPasswordInteractor.resetPasswordWithCaptcha(email) }
                    .onSuccess { onResetPasswordVerification(it) }
                    .onFailure { onPasswordResetFailure(it, email) }
            }
        } else if (throwable is DataException && throwable.reason == ErrorCode.RESILIENCE_OPERATION_NOT_ALLOWED) {
            // This reason is left to the base handler, so this branch neither hides loading nor
            // shows the done state.
            super.handleError(throwable)
        } else {
            applyOnView {
                hideLoading()
                showLoadingDone()
            }
        }
    }

    private fun handleMobileVerificationError(throwable: Throwable) {
        // SmsNotSent is compared by equality against the single instance, not by type.
        if (throwable == MobileVerificationDataException.SmsNotSent) {
            analyticsManager.logEvent("mobile_vrf_sms_sent_fail")
            applyOnView {
                hideLoading()
                showSmsSendFailure()
            }
        } else {
            handleError(throwable)
        }
    }

    private fun onResetPasswordVerification(verificationStatus: ResetPasswordVerificationStatus) {
        applyOnView {
            hideLoading()
            when (verificationStatus) {
                // Only email verification offers a resend. Every other status clears the input.
                ResetPasswordVerificationStatus.EMAIL_VERIFICATION -> showResendOption()
                else -> clearInput()
            }
        }
    }

    private fun showIntent(pendingIntent: PendingIntent) {
        applyOnView { launchIntent(pendingIntent) }
    }

    private fun showIntentOnView(pendingIntent: PendingIntent) {
        applyOnView { showIntentForView(pendingIntent) }
    }

    private fun onValidationEvent(validationEvent: ValidationEvent) {
        when (validationEvent) {
            is ValidationEvent.EmailValidation -> applyOnView { showFormValidation(!validationEvent.isValid, validationEvent.error) }
            is ValidationEvent.FormState -> applyOnView { setSubmitEnabled(!validationEvent.hasErrors) }
            is ValidationEvent.PasswordValidation -> applyOnView { setLoadingVisible(validationEvent.state) }
        }
    }

    private fun handleResetPasswordEvent(resetPasswordEvent: ResetPasswordEvent) {
        when (resetPasswordEvent) {
            is ResetPasswordEvent.InvalidEmail -> applyOnView { showFormValidation(true, resetPasswordEvent.error) }
            is ResetPasswordEvent.ValidEmail -> applyOnView { showEmailPrompt(resetPasswordEvent.email) }
        }
    }

    /**
     * This only handles events coming from biometrics setup or login setup results. Events that
     * belong to the password login flow are reported as errors.
     */
    private fun handleLoginEvent(event: LoginResult) {
        when (event) {
            is LoginResult.EmailSetupRequired -> applyOnView { showEmailSetupFlow(event.data, event.isNewRegistration, event.redirectId) }
            is LoginResult.FingerprintSetupRequired -> applyOnView { showFingerprintSetup(event.data, event.isNewRegistration, event.redirectId) }
            is LoginResult.PermissionRequired -> runWithCompletion { applyOnView { requestPermission(event.permission) } }
            // Once two-factor is done, dashboard data is preloaded before the view hides loading
            // and returns to the login form.
            LoginResult.TwoFactorCompleted -> runWithCompletion {
                applyOnView {
                    hideLoading()
                    showLoginForm()
                }
            }
            is LoginResult.SetupOptionsRequired,
            is LoginResult.CaptchaSuccess,
            is LoginResult.CaptchaFailure,
            is LoginResult.LaunchIntent,
            is LoginResult.LoggedIn,
            LoginResult.PinSetupRequired ->
                analyticsManager.trackError(IllegalStateException("Login event $event is not allowed here"))
        }
    }

    private fun handleStoredCredentials(
        context: Context,
        storedCredentialsEvent: StoredCredentialsInteractor.Event,
        isNewRegistration: Boolean,
        redirectId: String?
    ) {
        when (storedCredentialsEvent) {
            is StoredCredentialsInteractor.Event.CredentialsFound -> {
                loginWithCredential(context, storedCredentialsEvent.credential, isNewRegistration, redirectId)
            }
            is StoredCredentialsInteractor.Event.ResolutionRequired -> {
                analyticsManager.track(createEvent("smart_lock_store_credentials_prompt", "login"))
                // The smart-lock resolution intent goes to showIntentForView, not launchIntent.
                showIntentOnView(storedCredentialsEvent.pendingIntent)
            }
        }
    }

    /**
     * Aborted maps to Cancelled and any other source maps to null. onInstrumentChallengeResult
     * acts only on Resolved.
     */
    private fun ChallengeOutcomeSource.toChallengeOutcome(): ChallengeOutcome? = when (this) {
        is ChallengeOutcomeSource.Completed -> ChallengeOutcome.Resolved(challengeResult)
        ChallengeOutcomeSource.Aborted -> ChallengeOutcome.Cancelled
        else -> null
    }

    sealed class ChallengeOutcome {
        data object Cancelled : ChallengeOutcome()
        data class Resolved(val challengeResult: ChallengeResult) : ChallengeOutcome()
    }

    companion object {
        /**
         * This is the exact status reason text that selects the customer closure message.
         */
        @VisibleForTesting
        const val CUSTOMER_REQUESTED_CLOSURE = "Customer requested closure"
    }
}
