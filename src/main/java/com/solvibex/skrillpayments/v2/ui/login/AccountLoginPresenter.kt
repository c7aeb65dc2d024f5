/*
 * Drives the account login screen: it signs a user in with a PIN or a biometric device token,
 * stores the returned access and refresh tokens, and then finishes login through preloadData
 * before handing control to the view. Failed logins arrive as ApiException codes and are mapped to
 * view states and analytics events; wrong PINs raise a per-account failed-attempt count, and SCA
 * challenges are sent on to an SMS or e-mail flow. Account selection and login share
 * loginPrefs.selectedAccountId and the accountChanged flag, so a switch of account clears the
 * session before the next successful login completes.
 */
package com.solvibex.skrillpayments.v2.ui.login

import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.activation.data.network.model.AccountStatus
import com.fenretia.wallet.shared.utils.ConnectivityInfoProvider
import com.fenretia.wallet.shared.utils.RootCheckHelper
import session.SessionStorage
import h6.PreloadedDataHelper
import h30.BiometricsManager
import h40.DataPreferencesRepository
import hd.AccountSelectionResult
import biometric.BiometricError
import j50.PinSetupResult
import k50.ResultCode
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import m8.AccountLoginPresenterContract
import m8.AccountLoginView
import m8.LoginResult
import n50.DeviceVerifiedResult
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import app.auth3.ModelProvider as PresenterFacade
import xc.AccountDataRepository
import xc.AccountCallback
import xc.AuthRepository
import app.activation.repository.PinRepository
import xc.RemoteConfigRepository
import xc.LoginSharedPreferences
import com.fenretia.wallet.activation.domain.repository.ScaRepository
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import xc.TwoFactorRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import z50.RiskProviderSharedApi
import com.solvibex.skrillpayments.core.data.ApiException
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import a50.CustomerSharedApi
import t60.AccountRepository
import zc.AccountEntity

/**
 * The first eight constructor parameters are kept as private properties; the rest go only to
 * BasePinPresenter, so sessionStorage, tokenProvider, loginPrefs, analytics and the other members
 * used here but not declared here come from that base class.
 */
class AccountLoginPresenter(
    private val accountDataRepository: AccountDataRepository,
    private val accountRepo: AccountRepository,
    private val twoFactorRepository: TwoFactorRepository,
    private val scaRepository: ScaRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val dataPreferencesRepository: DataPreferencesRepository,
    private val biometrics: BiometricsManager,
    private val riskProviderSharedApi: RiskProviderSharedApi,
    sessionStorage: SessionStorage,
    preloadedDataHelper: PreloadedDataHelper,
    pinRepository: PinRepository,
    deviceProfileRepo: DeviceProfileAndroidHelper,
    resetPasswordInteractor: ResetPasswordInteractor,
    authRepository: AuthRepository,
    customerSharedApi: CustomerSharedApi,
    loginSharedPreferences: LoginSharedPreferences,
    rootCheckHelper: RootCheckHelper,
    connectivityInfoProvider: ConnectivityInfoProvider,
    tokenProvider: TokenProvider,
    presenterFacade: PresenterFacade
) : BasePinPresenter<AccountLoginView>(
    sessionStorage, preloadedDataHelper, pinRepository, deviceProfileRepo,
    resetPasswordInteractor, authRepository, customerSharedApi, loginSharedPreferences,
    rootCheckHelper, connectivityInfoProvider, tokenProvider, presenterFacade
), AccountLoginPresenterContract {

    /**
     * Set to true only by onAccountChanged, when the chosen account differs from the stored one;
     * onLoginSucceeded reads it to decide between completeLogin and scheduleCompleteLogin.
     */
    private var accountChanged = false

    /**
     * Drops both the stored session and the token, the same pair cleared on an account switch or a
     * PIN lockout.
     */
    override fun onClearSession() {
        sessionStorage.clear()
        tokenProvider.clearToken()
    }

    /**
     * The deviceId argument is passed on to biometricLogin as its deviceAccessToken, so the caller
     * must supply the token obtained from the biometric prompt.
     */
    override fun onBiometricLoginRequested(email: String, deviceId: String) {
        runOnView { it.showLoading() }

        // Get account directly
        val account = accountDataRepository.findByEmail(email)

        // An unknown e-mail is reported as a handled exception and both loading indicators are
        // hidden, so the screen does not stay stuck in loading.
        if (account == null) {
            analytics.reportHandledException(IllegalStateException("Account with this email is null"))
            runOnView {
                it.hideLoading()
                it.hidePinLoading()
            }
            return
        }

        // Login
        biometricLogin(email, deviceId, account)
    }

    override fun onPinLogin(email: String, pin: IntArray) {
        // With no PIN stored the screen shows the locked state and no request is made; showLoading
        // is not called on this path.
        if (!pinRepository.isPinSet()) {
            runOnView {
                it.showPinLocked()
                it.hidePinLoading()
            }
            return
        }
        runOnView { it.showLoading() }

        // Get account directly
        val account = accountDataRepository.findByEmail(email)

        // Same guard as the biometric path: no cached account for the e-mail means no login call.
        if (account == null) {
            analytics.reportHandledException(IllegalStateException("Account with this email is null"))
            runOnView {
                it.hideLoading()
                it.hidePinLoading()
            }
            return
        }

        // Login
        pinLogin(
            email = email,
            pin = pin,
            account = account
        )
    }

    override fun onPinSetupResult(result: PinSetupResult) {
        // Only Success finishes the login, with isPinLogin false, which goes through
        // onLoginComplete; Cancelled, Skipped and Failed leave the screen as it is.
        when (result) {
            is PinSetupResult.Success -> completeLogin(false)
            PinSetupResult.Cancelled, PinSetupResult.Skipped,
            PinSetupResult.Failed -> {}

        }
    }

    override fun onLoginCompleted(result: DeviceVerifiedResult) {
        // Any result other than Verified is ignored.
        if (result is DeviceVerifiedResult.Verified) {
            completeLogin(false)
        }
    }

    override fun attachView(view: AccountLoginView) {
        // The screen is tracked only when the view is also a LifecycleOwner; other views attach
        // without screen tracking.
        super.attachView(view)
        (view as? LifecycleOwner)?.let { lifecycleOwner ->
            analytics.trackScreen("pin_login_screen", lifecycleOwner)
        }
    }

    override fun onLoginOptionsRequested() {
        runOnView { it.showSettings() }
    }

    override fun onAccountSelected(result: AccountSelectionResult) {
        if (result is AccountSelectionResult.Selected) {
            // Must run before the next line: onAccountChanged compares the new id with the stored
            // selectedAccountId, so writing the new id first would make them always match and the
            // old session would never be cleared.
            onAccountChanged(result.id)
            loginPrefs.selectedAccountId = result.id
        }
    }

    /**
     * Copies the three consent flags from the session's profile settings into the preferences
     * repository; a missing session or missing settings stores false for each flag.
     */
    private fun updateAnalyticsConsent() {
        val session = sessionStorage.getCustomerComposite()
        val settings = session?.profileSettings

        dataPreferencesRepository.apply {
            saveBoolean("mobileDataUsageConsentAnalytics", settings?.mobileDataUsageConsentAnalytics ?: false)
            saveBoolean("mobileDataUsageConsentPerformance", settings?.mobileDataUsageConsentPerformance ?: false)
            saveBoolean("mobileDataUsageConsentTargeting", settings?.mobileDataUsageConsentTargeting ?: false)
        }
    }

    private fun onAccountChanged(id: Long) {
        // Example: stored id 5 and selected id 7 clear the session, token and analytics user and
        // set accountChanged; selecting 5 again changes nothing.
        if (loginPrefs.selectedAccountId != id) {
            sessionStorage.clear()
            tokenProvider.clearToken()
            analytics.resetUser()
            accountChanged = true
        }
    }

    /**
     * Only ResultCode.SUCCESS completes login; every other code is a no-op.
     */
    override fun onSuccessResult(result: ResultCode) = when (result) {
        ResultCode.SUCCESS -> onLoginComplete()
        else -> {}
    }

    override fun onLoginRequested(isPinLogin: Boolean) {
        val accountId = loginPrefs.selectedAccountId

        // Check for available accounts
        if (accountId == -1L) {
            runOnView { it.showLoginOptions() }
            return
        }

        // The root warning check below runs right after this call, whether the account is found at
        // once or is still loading through the callback.
        loadAccountAndLogin(accountId, isPinLogin)

        trackRootedDeviceWarning()
    }

    private fun loadAccountAndLogin(
        selectedAccountId: Long,
        isPinLogin: Boolean
    ) {
        // Check if we have this account
        val account = accountDataRepository.findById(selectedAccountId)
        // When the account is not cached, the accounts are loaded first and loginWithAccount runs
        // only from onLoaded; a load failure is only reported, so the view gets no update.
        if (account == null) {
            // Load accounts
            accountDataRepository.loadAccounts(object: AccountCallback {
                override fun onLoadFailed(reason: AccountCallback.AccountCreationFailureReason) {
                    analytics.reportHandledException(IllegalStateException("Could not load accounts from repository."))
                }

                override fun onLoaded() {
                    loginWithAccount(selectedAccountId, isPinLogin)
                }
            })

        } else {
            // Log in
            loginWithAccount(selectedAccountId, isPinLogin)
        }
    }

    private fun pinLogin(email: String, pin: IntArray, account: AccountEntity) {
        // Steps inside runCatching run in order: device profile, login call, token storage, SCA
        // lookup; an exception at any step skips the rest and goes to onFailure, and tokens stored
        // before a later failure stay stored.
        launchOnScope {
            runCatching {
                val deviceProfile = deviceProfileRepo.getDeviceProfile()

                // The PIN digits are joined with no separator and sent as the password, e.g. [1,
                // 2, 3, 4] becomes "1234".
                val tokenPair = authRepository.login(
                    deviceProfileId = deviceProfile.id,
                    email = email,
                    password = pin.joinToString("")
                ).also { tokenPairResult ->
                    tokenProvider.setAccessToken(tokenPairResult.accessToken)
                    tokenProvider.setRefreshToken(tokenPairResult.refreshToken)
                }

                LoginResult(tokenPair, twoFactorRepository.getScaResult("SCA"))
            }.onSuccess { result ->
                trackLoginSuccess("pin_login_success")
                // Success always continues with isPinLogin true, so the PIN path ends in
                // clearLoginState rather than navigation.
                onLoginSucceeded(
                    account = account,
                    isPinLogin = true
                )
            }.onFailure { error ->
                runOnView {
                    it.hideLoading()
                    it.hidePinLoading()
                }
                // Any non-ApiException error is wrapped as UNKNOWN with code 0 and no data, which
                // falls to the else branch of handleLoginError and so to handleError.
                handleLoginError(
                    account = account,
                    isPinLogin = true,
                    error = error as? ApiException
                        ?: ApiException(AddCardErrorCode.UNKNOWN, 0, null)
                )
            }
        }
    }

    /**
     * Same sequence as pinLogin, but the device access token replaces the password and the outcome
     * is passed on with isPinLogin false.
     */
    private fun biometricLogin(
        email: String,
        deviceAccessToken: String,
        account: AccountEntity
    ) {
        launchOnScope {
            runCatching {
                val deviceProfile = deviceProfileRepo.getDeviceProfile()

                val tokenPair = authRepository.biometricLogin(
                    deviceProfileId = deviceProfile.id,
                    email = email,
                    deviceAccessToken = deviceAccessToken
                ).also { tokenPairResult ->
                    tokenProvider.setAccessToken(tokenPairResult.accessToken)
                    tokenProvider.setRefreshToken(tokenPairResult.refreshToken)
                }

                LoginResult(tokenPair, twoFactorRepository.getScaResult("SCA"))
            }.onSuccess { result ->
                trackLoginSuccess("biometrics_login_success")
                onLoginSucceeded(
                    account = account,
                    isPinLogin = false
                )
            }.onFailure { error ->
                (error as? ApiException ?: ApiException(AddCardErrorCode.UNKNOWN, 0, null)).let {
                    runOnView { v ->
                        v.hideLoading()
                        v.hidePinLoading()
                    }
                    handleLoginError(
                        account = account,
                        isPinLogin = false,
                        error = it
                    )
                }
            }
        }
    }

    private fun handleLoginError(
        account: AccountEntity,
        isPinLogin: Boolean,
        error: ApiException
    ) {
        // The event name depends only on the login method; each branch below adds its own reason
        // property.
        val reason = if (isPinLogin) "pin_login_failure" else "biometrics_login_failure"

        when (error.code) {
            // A wrong PIN counts against the account's attempts; for biometric login the same code
            // shows the wrong-password screen and counts nothing.
            AddCardErrorCode.UNAUTHORIZED_WRONG_PASSWORD -> {
                if (isPinLogin) {
                    trackLoginFailure(reason, "wrong_credentials")
                    handleWrongPin(account)
                } else {
                    trackLoginFailure(reason, "wrong_credentials")
                    runOnView { it.showWrongPassword(account.email) }
                }
            }

            AddCardErrorCode.UNAUTHORIZED_DEVICE_FAILURE,
            AddCardErrorCode.MISSING_PARAMETER -> {
                // Both codes show the same challenge error; only the analytics reason tells them
                // apart, "device_failure" or "challenge".
                trackLoginFailure(reason, if (AddCardErrorCode.UNAUTHORIZED_DEVICE_FAILURE == error.code) "device_failure" else "challenge")
                runOnView { it.showChallengeError(account.email) }
            }

            AddCardErrorCode.UNAUTHORIZED_DYNAMIC_ERROR -> {
                trackLoginFailure(reason, "dynamic_error")
                handleDynamicError(error)
            }

            AddCardErrorCode.UNAUTHORIZED_ACCOUNT_LOCKED -> {
                handleLockedAccount(reason, error)
            }

            AddCardErrorCode.UNAUTHORIZED_ACCOUNT_TERMINATED -> {
                trackLoginFailure(reason, "terminated_account")
                runOnView { it.showTerminatedAccount() }
            }

            AddCardErrorCode.UNAUTHORIZED_MULTIPLE_ACCOUNTS -> {
                trackLoginFailure(reason, "duplicate_account")
                runOnView { it.showDuplicateAccount() }
            }

            AddCardErrorCode.UNAUTHORIZED_MAX_ATTEMPTS -> {
                trackLoginFailure(reason, "max_attempts")
                // A missing e-mail is passed as an empty string.
                runOnView { it.showMaxAttempts(account.email ?: "") }
            }

            // The reason is tracked before handleScaChallenge, so it is recorded even when that
            // method returns early for a missing account status.
            AddCardErrorCode.UNAUTHORIZED_SCA_CHALLENGE -> {
                trackLoginFailure(reason, "sca_challenge")
                handleScaChallenge(account, error)
            }

            else -> handleError(error)
        }
    }

    /**
     * The account id is stored as selected and its failed attempts are reset to 0 before the login
     * is finished.
     */
    private fun onLoginSucceeded(account: AccountEntity, isPinLogin: Boolean) {
        loginPrefs.selectedAccountId = account.id
        updateFailedAttempts(loginPrefs.selectedAccountId, 0)
        // After an account switch the account repository is cleared and completeLogin runs;
        // otherwise scheduleCompleteLogin runs.
        if (accountChanged) {
            accountRepo.clear()
            completeLogin(isPinLogin)
        } else {
            scheduleCompleteLogin(isPinLogin)
        }
    }

    private fun handleWrongPin(account: AccountEntity) {
        // The new count is saved before branching. Example: stored 2 gives 3 and shows the
        // restricted notice; stored 3 gives 4 and locks the account, clears session, token and
        // analytics user and returns to the e-mail screen; stored 0 or 1 gives a session error.
        val attempts = account.failedAttempts + 1
        updateFailedAttempts(account.id, attempts)

        when {
            attempts == 3 -> {
                runOnView { it.showAccountRestricted() }
            }
            attempts > 3 -> {
                accountDataRepository.lockAccount(account.id)
                sessionStorage.clear()
                tokenProvider.clearToken()
                analytics.resetUser()
                runOnView { it.showEmail(account.email ?: "") }
            }
            else -> {
                runOnView { it.showSessionError() }
            }
        }
    }

    private fun handleLockedAccount(reason: String, error: ApiException) {
        trackLoginFailure(reason, "locked_account")
        val accountStatus = error.data as? AccountStatus

        // Closure is detected only by an exact match on this subReason text; any other text, or no
        // AccountStatus in the error data, shows the locked screen.
        if (accountStatus?.subReason == "Customer requested closure") {
            runOnView { it.showAccountClosed() }
        } else {
            runOnView { it.showAccountLocked() }
        }
    }

    private fun handleDynamicError(error: ApiException) {
        val accountStatus = error.data as? AccountStatus
        // The remaining attempts come from resolveDynamicError on the status's dynamic descriptor;
        // no status, no descriptor or a null result all show the locked screen instead.
        val remainingAttempts = accountStatus?.dynamicDescriptor?.let {
            riskProviderSharedApi.resolveDynamicError(it)
        }

        if (remainingAttempts != null) {
            runOnView { it.showRemainingAttempts(remainingAttempts) }
        } else {
            runOnView { it.showAccountLocked() }
        }
    }

    private fun completeLogin(isPinLogin: Boolean) {
        // The PIN path preloads data and only clears the login state; the other path goes through
        // onLoginComplete, which also saves consent and navigates.
        if (isPinLogin) {
            preloadData {
                runOnView { it.clearLoginState() }
            }
        } else {
            onLoginComplete()
        }
    }

    private fun handleScaChallenge(account: AccountEntity, error: Throwable) {
        // The cast relies on callers passing an ApiException; without an AccountStatus the problem
        // is reported and the view gets no challenge.
        val accountStatus = (error as ApiException).data as? AccountStatus
        if (accountStatus == null) {
            analytics.reportHandledException(
                IllegalStateException("No account status in SCA Challenge response - AccountLoginPresenter")
            )
            return
        }
        // Validation only reports missing fields; the flow continues, with empty strings in place
        // of missing ids.
        validateAccountStatus(accountStatus)

        val email = account.email ?: ""
        val eventId = accountStatus.scaEventId ?: ""
        val clientEventId = accountStatus.scaClientEventId ?: ""

        routeScaChallenge(
            email = email,
            eventId = eventId,
            clientEventId = clientEventId,
            methods = accountStatus.registeredMethods
        )
    }

    private fun routeScaChallenge(
        email: String,
        eventId: String,
        clientEventId: String,
        methods: List<String>?
    ) {
        // A single registered e-mail OTP method goes to the e-mail challenge, everything else to SMS
        if (methods != null && methods.size == 1 && "OTP_EMAIL".equals(methods[0], ignoreCase = true)) {
            proceedWithScaEmailChallenge(email, eventId, clientEventId)
        } else {
            proceedWithScaSmsChallenge(email, eventId, clientEventId)
        }
    }

    private fun proceedWithScaSmsChallenge(email: String, eventId: String, clientEventId: String) {
        launchOnScope {
            // Asks the repository to send the SMS; on success the challenge id it returns is
            // passed to the view with the e-mail and both event ids, and any failure goes to
            // handleError.
            runCatching { scaRepository.sendSms(clientEventId, eventId) }
                .onSuccess { scaChallengeResult ->
                    runOnView {
                        it.hideLoading()
                        it.hidePinLoading()
                        it.showScaSms(email, eventId, clientEventId, scaChallengeResult.id)
                    }
                }
                .onFailure { handleError(it) }
        }
    }

    private fun proceedWithScaEmailChallenge(email: String, eventId: String, clientEventId: String) {
        launchOnScope {
            // Same as the SMS flow but sends the code by e-mail and opens the e-mail challenge
            // screen.
            runCatching { scaRepository.sendEmail(clientEventId, eventId) }
                .onSuccess { scaChallengeResult ->
                    runOnView {
                        it.hideLoading()
                        it.hidePinLoading()
                        it.showScaEmail(email, eventId, clientEventId, scaChallengeResult.id)
                    }
                }
                .onFailure { handleError(it) }
        }
    }

    private fun loginWithAccount(selectedAccountId: Long, isPinLogin: Boolean) {
        val email = getAccountEmail(selectedAccountId)
        // A missing or blank e-mail shows the wrong-password screen with no address and skips the
        // session e-mail and any biometric prompt.
        if (email.isNullOrBlank()) {
            runOnView { it.showWrongPassword(null) }
        } else {
            sessionStorage.setEmail(email)
            runOnView {
                it.showAccountName(email)
            }
            // Prompt biometric if requested
            if (isPinLogin) {
                promptBiometricSetup(selectedAccountId, email)
            }
        }
    }

    private fun getAccountEmail(selectedAccountId: Long): String? =
        accountDataRepository.findById(selectedAccountId)?.email

    private fun promptBiometricSetup(selectedAccountId: Long, email: String) {
        // The account id in string form is the key for checking biometric use, so the prompt is
        // tied to the selected account.
        val accountId = selectedAccountId.toString()
        val isEnabled = biometrics.isEnabled()
        val canUse = biometrics.canUse(accountId)

        // The prompt is shown only when biometrics are enabled and usable for this account.
        if (isEnabled && canUse) {
            runOnView { view ->
                view.showBiometricPrompt(biometrics, accountId, email)
            }
        }
    }

    override fun onBiometricError(error: BiometricError) {
        when (error) {
            // These errors are only reported; the screen stays as it is.
            BiometricError.ERROR_BELOW_MIN_SDK, BiometricError.ERROR_GENERAL,
            BiometricError.ERROR_DIALOG_DISMISSED,
            BiometricError.ERROR_BIOMETRICS_LOCKED -> {
                reportBiometricError(error)
            }

            BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED -> {
                reportBiometricError(error)
                runOnView { it.showBiometricLocked() }
            }

            BiometricError.ERROR_PERMANENTLY_INVALID, BiometricError.ERROR_CANNOT_RECOVER_STATE -> {
                reportBiometricError(error)
                runOnView { it.showBiometricPermanentFailure() }
            }

            // A fingerprint or face mismatch is tracked as a login failure event, not reported as
            // an exception.
            BiometricError.ERROR_AUTH_FAILED -> {
                analytics.trackEvent(
                    AnalyticsEvent.AnalyticsEventBuilder()
                        .eventName("biometrics_login_failure")
                        .property("reason", "biometrics_mismatch")
                        .build()
                )
            }
        }
    }

    private fun reportBiometricError(error: BiometricError) {
        analytics.reportHandledException(IllegalStateException("Biometrics failed with error code: $error"))
    }

    private fun onLoginComplete() {
        // After preloading, consent flags are saved before the view navigates on.
        preloadData {
            updateAnalyticsConsent()
            runOnView {
                it.hideLoading()
                it.navigateAfterLogin()
            }
        }
    }

    private fun scheduleCompleteLogin(isPinLogin: Boolean) {
        preloadData {
            // The PIN path only hides loading and clears the login state; the other path saves
            // consent and shows the login options.
            if (isPinLogin) {
                runOnView {
                    it.hideLoading()
                    it.clearLoginState()
                }
            } else {
                updateAnalyticsConsent()
                runOnView {
                    it.hideLoading()
                    it.showLoginOptions()
                }
            }
        }
    }

    /**
     * Reports authentication failure analytics events
     */
    private fun trackLoginFailure(event: String, reason: String) {
        analytics.trackEvent(
            AnalyticsEvent.AnalyticsEventBuilder()
                .eventName(event)
                .property("reason", reason)
                .build()
        )
    }

    /**
     * Writes the count straight to the account repository; the value 0 is used on success to reset
     * it.
     */
    private fun updateFailedAttempts(accountId: Long, attempts: Int) {
        accountDataRepository.saveFailedAttempts(accountId, attempts)
    }

    private fun validateAccountStatus(response: AccountStatus) {
        // Only the first missing field in this order is reported. Example: with both
        // registeredMethods and scaEventId null, only registeredMethods is reported.
        when {
            response.registeredMethods == null -> {
                analytics.reportHandledException(IllegalStateException("response.registeredMethods are missing!"))
            }
            response.scaEventId == null -> {
                analytics.reportHandledException(IllegalStateException("response.scaEventId are missing!"))
            }
            response.scaClientEventId == null -> {
                analytics.reportHandledException(IllegalStateException("response.scaClientEventId are missing!"))
            }
        }
    }

    private fun trackRootedDeviceWarning() {
        // The warning is shown and tracked only when the device is both rooted and connected.
        if (rootCheckHelper.isRooted() && connectivityInfoProvider.isConnected) {
            runOnView { it.showRootWarning() }
            analytics.trackEvent(
                AnalyticsEvent.AnalyticsEventBuilder()
                    .eventName("rooted_device_notification_displayed")
                    .screenName("pin_login_screen")
                    .build()
            )
        }
    }

    override fun loadRemoteConfig() {
        // Login, session, security, device and network config are read from the remote config
        // repository and handed to the device profile helper in that order before the view is
        // notified.
        deviceProfileRepo.setRemoteConfig(
            remoteConfigRepository.getLoginConfig(),
            remoteConfigRepository.getSessionConfig(),
            remoteConfigRepository.getSecurityConfig(),
            remoteConfigRepository.getDeviceConfig(),
            remoteConfigRepository.getNetworkConfig()
        )
        runOnView { it.showRemoteConfig(73) }
    }

    companion object
}
