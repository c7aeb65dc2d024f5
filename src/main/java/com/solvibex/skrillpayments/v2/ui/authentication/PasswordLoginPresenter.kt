/*
 * Drives a username-and-password login screen: each call either updates the view through
 * applyOnView or runs an interactor in launchCoroutine or launchFlow, and outcomes are also sent
 * to analytics. A login starts from onLoginClicked or from stored credentials fetched in
 * onReadyForAutoLogin. The login flows emit LoginEvent values that are mapped to view calls, while
 * thrown errors go through handleLoginFailure, which may retry with resilient set to true or start
 * an SCA challenge. Results of activities started from pending intents return through
 * onActivityResult, which hands every result to four handlers that each decide whether it concerns
 * them. onCreate subscribes to back-press exit requests and onStart subscribes to validation
 * results; view updates for those streams happen only through these subscriptions.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.credentials.Credential
import com.fenretia.wallet.activation.data.network.model.AccountStatus
import com.fenretia.wallet.base.ui.BasePresenter
import d7.PasswordLoginContract
import com.fenretia.wallet.activation.ui.login.PasswordLoginView
import session.SessionStorage
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import g6.ChallengeResult
import h6.PreloadedDataHelper
import j50.PasswordLoginResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import l60.trackEvent
import mc.TwoFactorInteractor
import oc.LoginSuccess
import vc.CheckForRootInteractor
import vc.FetchStoredCredentialsInteractor
import vc.FetchStoredCredentialsInteractor.FetchStoredCredentialsResult
import vc.LoginWithUsernameAndPasswordInteractor
import vc.PasswordValidator
import app.result.ValidationResult
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import vc.ScaInteractor
import vc.ScaInteractor.ScaChallengeResult
import app.auth3.ModelProvider as PresenterFacade
import wc.LoginEvent
import wc.LoginRequest
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import z50.RiskProviderSharedApi
import z90.BackPressProcessor
import zc.ResetPasswordResult
import zs.ApiErrorCode
import com.solvibex.skrillpayments.core.data.ApiException
/**
 * presenterFacade is only passed on to BasePresenter; every other constructor argument is kept as
 * a field and used by the handlers below.
 */
class PasswordLoginPresenter(
    presenterFacade: PresenterFacade,
    private val validator: PasswordValidator,
    private val checkForRootInteractor: CheckForRootInteractor,
    private val fetchStoredCredentialsInteractor: FetchStoredCredentialsInteractor,
    private val loginWithUsernameAndPasswordInteractor: LoginWithUsernameAndPasswordInteractor,
    private val resetPasswordInteractor: ResetPasswordInteractor,
    private val twoFactorInteractor: TwoFactorInteractor,
    private val preloadedDataHelper: PreloadedDataHelper,
    private val sessionStorage: SessionStorage,
    private val scaInteractor: ScaInteractor,
    private val tokenProvider: TokenProvider,
    private val riskProviderSharedApi: RiskProviderSharedApi,
    private val onBackPressedProcessor: BackPressProcessor
) : BasePresenter<PasswordLoginView>(presenterFacade), PasswordLoginContract {

    /**
     * The e-mail is prefilled only for a non-null, non-empty caption; exactly one layout is then
     * chosen, with activation taking precedence, so shouldActivateLogin=true and
     * wasOnboardedEarlier=true shows the activation login.
     */
    override fun onViewInitialized(caption: String?, shouldActivateLogin: Boolean, wasOnboardedEarlier: Boolean) {
        if (!caption.isNullOrEmpty()) {
            applyOnView { setEmail(caption) }
        }

        if (shouldActivateLogin)
            applyOnView { showActivationLogin() }
        else if (wasOnboardedEarlier)
            applyOnView { showReturningUserLogin() }
        else
            applyOnView { showDefaultLogin() }
    }

    /**
     * The URL, null included, is handed to session storage as received.
     */
    override fun onDeepLinkReceived(url: String?) {
        sessionStorage.setDeepLink(url)
    }

    /**
     * Nothing is shown here; close or exit confirmation arrives later through the exitRequests
     * flow collected in onCreate.
     */
    override fun onBackPressed() {
        onBackPressedProcessor.onBackPressed()
    }

    /**
     * The outcome is not returned; it is emitted by validationResults(), collected from onStart
     * and shown by handleValidationResult.
     */
    override fun onEmailChanged(s: String?) {
        validator.validateEmail(s)
    }

    /**
     * Only starts the check; onRootCheckFinished reads its outcome later, so it is meaningful only
     * after this call.
     */
    override fun onRootCheckStarted() {
        checkForRootInteractor.startCheck()
    }

    override fun onViewCreated(savedState: Bundle?) {
        applyOnView { initViews() }
    }

    /**
     * Same as e-mail validation: the result reaches the view only through the validationResults()
     * subscription made in onStart.
     */
    override fun onPasswordChanged(s: String?) {
        validator.validatePassword(s)
    }

    /**
     * Any failure from fetchCredentials is swallowed by runCatching with no onFailure branch, so
     * nothing is shown; only a successful fetch continues to processStoredCredentialsResult.
     */
    override fun onReadyForAutoLogin(context: Context) {
        launchCoroutine {
            runCatching {
                fetchStoredCredentialsInteractor.fetchCredentials(context)
            }.onSuccess { processStoredCredentialsResult(context, it) }
        }
    }

    /**
     * Only Scheduled carries a token and continues the login; Pending and Idle just hide progress,
     * and Failed leaves the view untouched.
     */
    override fun onScaChallengeResult(result: PasswordLoginResult) {
        when (result) {
            PasswordLoginResult.Pending -> applyOnView { hideProgress() }
            is PasswordLoginResult.Scheduled -> requestTwoFactorStatusAfterScaChallenge(result.token)
            PasswordLoginResult.Idle -> applyOnView { hideProgress() }
            is PasswordLoginResult.Failed -> Unit
        }
    }

    /**
     * Every result is offered to all four handlers in this order; each one ignores request codes
     * or results that are not its own.
     */
    override fun onActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent
    ) {
        handleCredentialResult(
            context,
            requestCode,
            resultCode,
            data
        )
        handleStoreCredentialsResult(
            requestCode,
            resultCode
        )
        handleLoginCallbackEvent(
            requestCode,
            resultCode,
            data
        )
        handleTwoFactorActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * A null token is ignored; verifyToken is called directly, not inside a coroutine, and its
     * outcome is shown as a valid or invalid token.
     */
    override fun onResetPasswordTokenReceived(token: String?) {
        if (token != null) {
            handleVerificationResult(resetPasswordInteractor.verifyToken(token))
        }
    }

    override fun onScreenShown() {
        analytics().track(AnalyticsEvent.of("username_and_password_screen", "login"))
    }

    /**
     * Shows the warning only when the device is reported as rooted; otherwise nothing happens.
     */
    override fun onRootCheckFinished() {
        if (checkForRootInteractor.isDeviceRooted()) {
            applyOnView { showRootedDeviceWarning() }
        }
    }

    /**
     * Progress is shown before the request; the e-mail is passed on to the failure handler so that
     * a captcha challenge can be retried for the same address.
     */
    override fun onResetPasswordConfirmed(email: String) {
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching {
                resetPasswordInteractor.requestPasswordReset(email)
            }
                .onSuccess { handleResetPasswordResult(it) }
                .onFailure { onPasswordResetFailure(it, email) }
        }
    }

    override fun onForgotPasswordClicked() {
        applyOnView { showResetPasswordDialog() }
    }

    /**
     * The activity's outcome returns later through onActivityResult with this request code.
     */
    private fun handlePendingIntent(intent: PendingIntent?, requestCode: Int) {
        applyOnView { startPendingIntent(intent, requestCode) }
    }

    /**
     * Uses showLoading rather than showProgress; reached only from the Smart Lock branch of
     * onLoginClicked.
     */
    private fun showLoadingAndVerify(
        context: Context,
        username: String,
        password: String,
        resilient: Boolean
    ) {
        applyOnView { showLoading() }
        passwordVerificationIntegrity(
            context,
            username,
            password,
            resilient
        )
    }

    /**
     * integralityOnly is true here, so the events go to processIntegrityResult through
     * onPasswordVerified instead of processLoginResult.
     */
    private fun passwordVerificationIntegrity(
        context: Context,
        username: String,
        password: String,
        resilient: Boolean
    ) {
        launchFlow(
            loginWithUsernameAndPasswordInteractor.login(
                request = LoginRequest(
                    context = context,
                    username = username,
                    password = password,
                    integralityOnly = true,
                    resilient = resilient
                )
            )
                .onEach { onPasswordVerified(it) }
                .catch {
                    // The Smart Lock flag is passed as false, so a captcha challenge on this path
                    // retries through showProgressAndLogin as a full login with integralityOnly
                    // false.
                    handleLoginFailure(
                        context,
                        it,
                        username,
                        password,
                        false
                    )
                }
        )
    }

    /**
     * A Smart Lock login runs only the verification request; any other login runs the full request
     * with usingSmartLock false.
     */
    override fun onLoginClicked(
        context: Context,
        email: String,
        password: String,
        usingSmartLock: Boolean,
        integralitySnapshot: Bundle?
    ) {
        if (usingSmartLock) {
            showLoadingAndVerify(
                context,
                email,
                password,
                false
            )
        } else {
            showProgressAndLogin(
                context,
                email,
                password,
                usingSmartLock,
                false
            )
        }
    }

    /**
     * The argument order of loginWithIntegrityCheck differs from this method's (resilient comes
     * before the Smart Lock flag), so positional calls must keep that order.
     */
    private fun showProgressAndLogin(
        context: Context,
        username: String,
        password: String,
        usingSmartLock: Boolean,
        resilient: Boolean
    ) {
        applyOnView { showProgress() }
        loginWithIntegrityCheck(
            context,
            username,
            password,
            resilient,
            usingSmartLock
        )
    }

    private fun loginWithIntegrityCheck(
        context: Context,
        username: String,
        password: String,
        resilient: Boolean,
        isSmartLockLogin: Boolean
    ) {
        // integralityOnly is false here, so the full login result is produced and handled by
        // processLoginResult.
        val loginEvents = loginWithUsernameAndPasswordInteractor.login(
            request = LoginRequest(
                context = context,
                username = username,
                password = password,
                integralityOnly = false,
                resilient = resilient
            )
        )
        // Because map runs before onEach, the e-mail is saved before processLoginResult sees the
        // Started event; catch also receives exceptions thrown in map or onEach, since both are
        // upstream of it.
        launchFlow(
            loginEvents
                .map { event ->
                    // keeps the e-mail of a started login in the session
                    if (event is LoginEvent.Started) sessionStorage.saveLastLoginEmail(username)
                    event
                }
                .onEach { processLoginResult(it, isSmartLockLogin) }
                .catch {
                    handleLoginFailure(
                        context,
                        it,
                        username,
                        password,
                        isSmartLockLogin
                    )
                }
        )
    }

    /**
     * Only a Resolved result continues to the status request; Cancelled and null (other request
     * code or an unexpected result code) are ignored.
     */
    private fun handleTwoFactorActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent
    ) {
        val result = parseTwoFactorResult(
            requestCode,
            resultCode,
            data
        )

        when (result) {
            is LoginResult.Resolved -> requestTwoFactorStatusAfterInstrumentChallenge(result.challengeResult)
            LoginResult.Cancelled, null -> Unit
        }
    }

    /**
     * Example: request code 3 with RESULT_CANCELED gives Cancelled; request code 3 with any result
     * code other than OK or CANCELED gives null, as does any other request code.
     */
    private fun parseTwoFactorResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent
    ): LoginResult? {
        if (REQUEST_CODE_INSTRUMENT_CHALLENGE != requestCode) return null
        return when (resultCode) {
            Activity.RESULT_OK -> {
                // A missing extra makes the throw below escape from onActivityResult.
                val result = IntentCompat.getParcelableExtra(
                    data,
                    EXTRA_CHALLENGE_RESULT,
                    ChallengeResult::class.java
                )
                // the activity must return a challenge result together with RESULT_OK
                LoginResult.Resolved(
                    result
                        ?: throw IllegalStateException("Missing challenge token result")
                )
            }

            Activity.RESULT_CANCELED -> LoginResult.Cancelled
            else -> null
        }
    }

    /**
     * credentialFromResult yields null for results that carry no credential, and then nothing
     * happens; a credential starts a Smart Lock login.
     */
    private fun handleCredentialResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent
    ) {
        fetchStoredCredentialsInteractor.credentialFromResult(
            requestCode,
            resultCode,
            data
        )?.let { handleCredential(context, it) }
    }

    /**
     * A non-null event means the result came from a two-factor step and is handled by
     * processLoginCallback.
     */
    private fun handleLoginCallbackEvent(
        requestCode: Int,
        resultCode: Int,
        data: Intent
    ) {

        twoFactorInteractor.eventFromResult(requestCode, resultCode, data)?.apply {
            processLoginCallback(this)
        }
    }

    /**
     * Only records analytics; the stored credential itself is not read here.
     */
    private fun handleStoreCredentialsResult(requestCode: Int, resultCode: Int) {
        if (requestCode == REQUEST_CODE_STORE_CREDENTIALS && resultCode == Activity.RESULT_OK) {
            analytics().track(AnalyticsEvent.of("smart_lock_store_credentials_stored", "login"))
        }
    }

    private fun handleVerificationResult(result: ResetPasswordInteractor.Result) {
        when (result) {
            is ResetPasswordInteractor.Result.Success -> applyOnView { showResetPasswordTokenValid(result) }
            is ResetPasswordInteractor.Result.Failure -> applyOnView { showResetPasswordTokenInvalid(result) }
        }
    }

    /**
     * Found logs in at once with the credential; Prompt first tracks the prompt and then launches
     * the picker, whose result returns through onActivityResult and handleCredentialResult.
     */
    private fun processStoredCredentialsResult(context: Context, result: FetchStoredCredentialsResult) {
        when (result) {
            is FetchStoredCredentialsResult.Found -> handleCredential(
                context = context,
                credentials = result.credential
            )

            is FetchStoredCredentialsResult.Prompt -> {
                analytics().track(AnalyticsEvent.of("smart_lock_store_credentials_prompt", "login"))
                handlePendingIntent(
                    intent = result.pendingIntent,
                    requestCode = result.requestCode
                )
            }
        }
    }

    /**
     * A null password becomes an empty string for both the form and the request; the credential id
     * is the username, and the full login (not the verification-only one) runs with usingSmartLock
     * true.
     */
    private fun handleCredential(
        context: Context,
        credentials: Credential
    ) {
        val safePassword = credentials.password ?: ""
        applyOnView { fillCredentials(credentials, safePassword) }
        showProgressAndLogin(
            context,
            username = credentials.id,
            password = safePassword,
            usingSmartLock = true,
            resilient = false
        )
    }

    /**
     * Progress is hidden for every event, before it is processed.
     */
    private fun onPasswordVerified(result: LoginEvent) {
        applyOnView { hideProgress() }
        processIntegrityResult(result)
    }

    /**
     * In verification-only mode only Started, Cancelled, Resolved and Challenge are handled; any
     * other event is reported as an error rather than thrown, so the flow keeps running.
     */
    private fun processIntegrityResult(result: LoginEvent) {
        when (result) {
            is LoginEvent.Started -> handleLoginSuccess(result.loginSuccess)
            is LoginEvent.Cancelled -> analyticsLoginCaptchaSuccess()
            is LoginEvent.Resolved -> analyticsLoginCaptchaFailure()
            is LoginEvent.Challenge -> handlePendingIntent(
                result.pendingIntent,
                result.requestCode
            )

            is LoginEvent.Pending, is LoginEvent.Error, is LoginEvent.Prompt, is LoginEvent.Summary,
            LoginEvent.Verified, LoginEvent.Done ->
                analytics().reportError(IllegalStateException("Unsupported login event $result"))
        }
    }

    /**
     * Both tokens are stored before the verified screen opens, so that screen can rely on them.
     */
    private fun handleLoginSuccess(loginSuccess: LoginSuccess) {
        tokenProvider.saveAccessToken(loginSuccess.accessToken)
        tokenProvider.saveRefreshToken(loginSuccess.refreshToken)
        applyOnView { openPasswordVerified() }
    }

    /**
     * Progress stays visible for Cancelled and is hidden for every other event.
     */
    private fun processLoginResult(
        result: LoginEvent,
        isSmartLockLogin: Boolean
    ) {
        if (result !is LoginEvent.Cancelled) applyOnView { hideProgress() }
        handleLoginState(
            result,
            isSmartLockLogin
        )
    }

    /**
     * Pending and Error are shown at once, while Summary and Done wait for preloadData to finish;
     * any other event is reported, not thrown.
     */
    private fun processLoginCallback(result: LoginEvent) {
        when (result) {
            is LoginEvent.Pending -> {
                applyOnView { showCredentialsResult(result) }
            }

            is LoginEvent.Error -> {
                applyOnView { showAccountStatus(result) }
            }

            is LoginEvent.Summary -> {
                preloadData {
                    applyOnView { showLoginSummary(result) }
                }
            }

            LoginEvent.Done -> {
                preloadData {
                    applyOnView { openHome() }
                }
            }

            is LoginEvent.Prompt, is LoginEvent.Cancelled, is LoginEvent.Resolved, is LoginEvent.Challenge,
            is LoginEvent.Started, LoginEvent.Verified -> {
                analytics().reportError(IllegalStateException("Login event $result is not allowed here"))
            }
        }
    }

    /**
     * Started, Pending, Verified, Error and Prompt all count as a login success for analytics;
     * Summary does not and only preloads before showing the summary.
     */
    private fun handleLoginState(
        result: LoginEvent,
        isSmartLockLogin: Boolean
    ) {
        when (result) {
            is LoginEvent.Cancelled -> analyticsLoginCaptchaSuccess()
            is LoginEvent.Resolved -> analyticsLoginCaptchaFailure()
            is LoginEvent.Challenge -> {
                handlePendingIntent(
                    result.pendingIntent,
                    result.requestCode
                )
            }

            is LoginEvent.Started -> markLoginSuccess(isSmartLockLogin)
            is LoginEvent.Pending -> {
                markLoginSuccess(isSmartLockLogin)
                applyOnView { showCredentialsResult(result) }
            }

            LoginEvent.Verified -> {
                markLoginSuccess(isSmartLockLogin)
                applyOnView { showVerificationStep() }
            }

            is LoginEvent.Error -> {
                markLoginSuccess(isSmartLockLogin)
                applyOnView { showAccountStatus(result) }
            }

            is LoginEvent.Prompt -> {
                markLoginSuccess(isSmartLockLogin)
                applyOnView { showCylaNix(result) }
            }

            // Inside the login flows this throw is caught by their catch and handled by
            // handleLoginFailure as a non-API error, which shows the generic error.
            LoginEvent.Done -> throw IllegalStateException("Two factor event $result is not allowed here")
            is LoginEvent.Summary -> {
                preloadData { applyOnView { showLoginSummary(result) } }
            }
        }
    }

    private fun analyticsLoginCaptchaFailure() {
        analytics().track(AnalyticsEvent.of("verification_captcha_failure", "login"))
    }

    private fun analyticsLoginCaptchaSuccess() {
        analytics().track(AnalyticsEvent.of("verification_captcha_success", "login"))
    }

    private fun handleResetPasswordResult(result: ResetPasswordResult) {
        applyOnView { showResetPasswordResult(result) }
    }

    /**
     * The captcha retry calls this method again on failure, so every further captcha challenge
     * triggers another retry; a resilience error goes to the base handler and any other failure
     * shows the reset error.
     */
    private fun onPasswordResetFailure(
        throwable: Throwable,
        username: String
    ) {
        if (throwable is ApiException &&
            throwable.errorCode == ApiErrorCode.UNAUTHORIZED_CAPTCHA_CHALLENGE
        ) {
            launchCoroutine {
                runCatching { resetPasswordInteractor.requestPasswordResetWithCaptcha(username) }
                    .onSuccess { handleResetPasswordResult(it) }
                    .onFailure {
                        onPasswordResetFailure(
                            it,
                            username
                        )
                    }
            }
        } else if (throwable is ApiException &&
            throwable.errorCode == ApiErrorCode.RESILIENCE_OPERATION_NOT_ALLOWED
        ) {
            super.handleError(
                throwable
            )
        } else {
            applyOnView { showResetPasswordError() }
        }
    }

    /**
     * true closes the screen and false asks for confirmation.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        launchFlow(
            onBackPressedProcessor.exitRequests().onEach { shouldClose ->
                if (shouldClose) {
                    applyOnView { close() }
                } else {
                    applyOnView { showExitConfirmation() }
                }
            }
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Every ValidationResult produced by the validator is shown through
        // handleValidationResult.
        launchFlow(validator.validationResults().onEach { handleValidationResult(it) })
    }

    private fun handleValidationResult(result: ValidationResult) {
        when (result) {
            is ValidationResult.Email -> applyOnView { showEmailValidation(result) }
            is ValidationResult.Password -> applyOnView { showPasswordValidation(result) }
            is ValidationResult.Form -> applyOnView { showFormValidation(result) }
        }
    }

    /**
     * The login success is wrapped in a Started event together with the challenge token; the
     * resulting event is processed with isSmartLockLogin false, so a success here is always
     * tracked as a username-and-password login.
     */
    private fun requestTwoFactorStatusAfterInstrumentChallenge(it: ChallengeResult) {
        launchCoroutine {
            runCatching {
                twoFactorInteractor.requestStatusAfterChallenge(
                    LoginEvent.Started(it.loginSuccess),
                    it.challengeToken
                )
            }
                .onSuccess { event -> processLoginResult(event, false) }
                .onFailure { error -> handleError(error) }
        }
    }

    /**
     * Same as the instrument challenge path, using the token from a Scheduled SCA result.
     */
    private fun requestTwoFactorStatusAfterScaChallenge(it: String) {
        launchCoroutine {
            runCatching { twoFactorInteractor.requestStatusAfterScaChallenge(it) }
                .onSuccess { event -> processLoginResult(event, false) }
                .onFailure { error -> handleError(error) }
        }
    }

    /**
     * Progress is hidden first on every failure; an error that is not an ApiException always shows
     * the generic error, and the remaining codes each choose one view reaction.
     */
    private fun handleLoginFailure(
        context: Context,
        throwable: Throwable,
        username: String,
        password: String,
        usingSmartLock: Boolean
    ) {
        applyOnView { hideProgress() }
        if (throwable !is ApiException) {
            applyOnView { showGenericError() }
            return
        }
        when (throwable.errorCode) {
            ApiErrorCode.TOKEN_EXPECTED -> applyOnView { showTokenExpected(username) }
            ApiErrorCode.UNAUTHORIZED_UNKNOWN_CHALLENGE -> applyOnView { showUnknownChallengeError() }
            // The failure is tracked before the message is resolved, so it is recorded even when
            // the generic error ends up shown.
            ApiErrorCode.UNAUTHORIZED_DYNAMIC_ERROR -> {
                trackFailure("dynamic_error")
                handleDynamicError(throwable)
            }

            ApiErrorCode.UNAUTHORIZED_ACCOUNT_LOCKED -> handleAccountLocked(
                throwable,
                username
            )

            ApiErrorCode.UNAUTHORIZED_ACCOUNT_TERMINATED -> {
                trackFailure("terminated_account")
                applyOnView { showAccountTerminated() }
            }

            // Both wrong-username and wrong-password share one analytics label and one message, so
            // the screen never reveals which field was wrong.
            ApiErrorCode.UNAUTHORIZED_WRONG_USERNAME, ApiErrorCode.UNAUTHORIZED_WRONG_PASSWORD -> {
                trackFailure("wrong_credentials")
                applyOnView { showWrongCredentials() }
            }

            ApiErrorCode.UNAUTHORIZED_MAX_ATTEMPTS -> {
                trackFailure("max_attempts")
                applyOnView { showMaxAttemptsReached(username) }
            }

            ApiErrorCode.UNAUTHORIZED_MULTIPLE_ACCOUNTS -> {
                trackFailure("duplicate_account")
                applyOnView { showMultipleAccountsError() }
            }

            ApiErrorCode.UNAUTHORIZED_SCA_CHALLENGE -> processScaChallenge(
                username,
                throwable
            )
            // Retries the same credentials and Smart Lock flag with resilient true; for example, a
            // first attempt with resilient=false that gets this code is repeated once with
            // resilient=true, and another captcha code repeats it again.
            ApiErrorCode.UNAUTHORIZED_CAPTCHA_CHALLENGE -> showProgressAndLogin(
                context,
                username,
                password,
                usingSmartLock,
                true
            )
            else -> super.handleError(
                throwable
            )
        }
    }

    /**
     * The whole exception is passed to resolveChallenge; the username is kept only to open the
     * next screen.
     */
    private fun processScaChallenge(
        username: String,
        throwable: Throwable
    ) {
        launchCoroutine {
            runCatching {
                scaInteractor.resolveChallenge(
                    throwable
                )
            }
                .onSuccess { handleScaChallengeResult(it, username) }
                .onFailure { handleScaChallengeFailure(it) }
        }
    }

    /**
     * Only a failure to issue the verification code gets its own analytics event and message;
     * every other failure goes to the base error handling.
     */
    private fun handleScaChallengeFailure(throwable: Throwable) {
        if (throwable is ApiException && throwable.errorCode == ApiErrorCode.VERIFICATION_CODE_ISSUE_FAILURE) {
            analytics().trackEvent("mobile_vrf_sms_sent_fail")
            applyOnView { showVerificationCodeError() }
        } else {
            handleError(throwable)
        }
    }

    /**
     * Approved opens the SCA challenge and Rejected opens the device check, both with the
     * username; Missing shows the generic error and reports the absent account status.
     */
    private fun handleScaChallengeResult(
        challengeResult: ScaChallengeResult,
        username: String
    ) {
        when (challengeResult) {
            is ScaChallengeResult.Approved ->
                applyOnView { openScaChallenge(username, challengeResult) }
            is ScaChallengeResult.Rejected ->
                applyOnView { openScaDeviceCheck(username, challengeResult) }
            is ScaChallengeResult.Missing ->
                applyOnView {
                    showGenericError()
                    analytics().reportError(IllegalStateException("No account status in SCA Challenge response"))
                }
        }
    }

    /**
     * A payload that is not an AccountStatus, or any other closure reason, leads to the
     * locked-account message.
     */
    private fun handleAccountLocked(
        exception: ApiException,
        username: String
    ) {
        trackFailure("locked_account")
        val status = exception.payload as? AccountStatus
        // The comparison is exact string equality, so a difference in case or spacing falls
        // through to the locked message.
        if (status?.closureReason == CUSTOMER_REQUESTED_CLOSURE) {
            applyOnView { showAccountClosed() }
        } else {
            applyOnView { showAccountLocked(username) }
        }
    }

    /**
     * The generic error is shown when the payload is not an AccountStatus, the errorKey is null,
     * or the resolver returns null.
     */
    private fun handleDynamicError(
        exception: ApiException
    ) {
        val status = exception.payload as? AccountStatus
        val errorMessage = status?.errorKey?.let { riskProviderSharedApi.resolveDynamicError(it) }
        if (errorMessage != null) {
            applyOnView { showDynamicError(errorMessage) }
        } else {
            applyOnView { showGenericError() }
        }
    }

    private fun trackFailure(reason: String) {
        // Every failure shares one event name, with the reason passed as its label.
        analytics().track(AnalyticsEvent.withLabel("username_and_password_login_failure", reason, "login"))
    }

    /**
     * Example: isSmartLockLogin=true tracks smart_lock_login_success and false tracks
     * username_and_password_login_success.
     */
    private fun markLoginSuccess(isSmartLockLogin: Boolean) {
        val analyticsEvent =
            if (isSmartLockLogin) {
                "smart_lock_login_success"
            } else {
                "username_and_password_login_success"
            }
        analytics().track(AnalyticsEvent.of(analyticsEvent, "login"))
    }

    /**
     * Progress is shown first, and onPreloaded runs only after preload() returns normally.
     */
    private fun preloadData(onPreloaded: () -> Unit) {
        applyOnView { showProgress() }
        launchCoroutine {
            preloadedDataHelper.preload()
            onPreloaded()
        }
    }

    /**
     * A null from parseTwoFactorResult stands for a result that is not an instrument challenge, so
     * these two cases cover only that request code.
     */
    private sealed class LoginResult {
        object Cancelled : LoginResult()

        data class Resolved(
            val challengeResult: ChallengeResult
        ) : LoginResult()
    }

    companion object {
        /**
         * Compared with the request code in parseTwoFactorResult.
         */
        private const val REQUEST_CODE_INSTRUMENT_CHALLENGE = 3
        /**
         * Compared with the request code in handleStoreCredentialsResult; only RESULT_OK with this
         * code is tracked.
         */
        private const val REQUEST_CODE_STORE_CREDENTIALS = 6
        /**
         * Key of the ChallengeResult extra read from the instrument challenge result intent.
         */
        private const val EXTRA_CHALLENGE_RESULT = "extra_challenge_result"
        /**
         * Matched exactly against AccountStatus.closureReason to tell a closed account from a
         * locked one.
         */
        private const val CUSTOMER_REQUESTED_CLOSURE = "Customer requested closure"
    }
}
