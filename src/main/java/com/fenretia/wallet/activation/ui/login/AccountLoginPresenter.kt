/*
 * Drives a PIN and biometric login screen: it finds the stored account, authenticates it, then
 * either starts a strong customer authentication (SCA) challenge, navigates, or maps the failure
 * to a view reaction and an analytics event. Both login paths follow the same route: resolve the
 * account by email, load the device profile, call the repository, store the access token, fetch
 * the "SCA" two-factor configuration, then go to handleLoginSuccess or the failure handlers. View
 * calls go through applyOnView and background work through launchCoroutine, both from
 * BasePinPresenter. The accountChanged flag, set when a password result brings a different
 * customer id, later decides which post-login navigation runs.
 */
package com.fenretia.wallet.activation.ui.login

import app.account.storage.UserAccount
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import biometric.BiometricError
import com.fenretia.wallet.activation.data.network.error.AccountStatusDataException
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.AuthenticationRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.LoginSharedPreferences
import com.fenretia.wallet.activation.domain.repository.ScaRepository
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.domain.repository.TwoFactorConfigurationRepository
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.networking.model.AccountStatus
import com.fenretia.wallet.networking.model.DataException
import app.consent4.MobileDataConsent
import app.auth.CustomerRepository
import app.navigation.SuspendAction
import app.errors.ErrorCode
import activation.sca.ScaResult
import activation.sca.VerificationResult
import app.auth3.ModelProvider as PresenterFacade
import profile.ButtonStateListener
import app.activation.repository.PinRepository
import app.activation.repository.UserAccountRepository
import obrovia.callbacks.DynamicDescriptorProvider
import app.recaptcha.RootCheckHelper
import cylanix.SecurePromptManager
import session.ConnectionStatus
import session.SessionStorage
import session.WalletAccountRepository
import activityresult.ResultStatus

internal class AccountLoginPresenter(
    private val userAccountRepository: UserAccountRepository,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val twoFactorRepository: TwoFactorConfigurationRepository,
    private val scaRepository: ScaRepository,
    private val remoteConfigRepository: ActivationRemoteConfig,
    private val dataPreferencesRepository: ButtonStateListener,
    private val biometrics: SecurePromptManager,
    private val riskProviderSharedApi: DynamicDescriptorProvider,
    sessionStorage: SessionStorage,
    dashboardSharedApi: SuspendAction,
    pinRepository: PinRepository,
    deviceProfileRepo: DeviceProfileAndroidHelper,
    resetPasswordInteractor: ResetPasswordInteractor,
    authRepository: AuthenticationRepository,
    customerSharedApi: CustomerRepository,
    loginSharedPreferences: LoginSharedPreferences,
    rootCheckHelper: RootCheckHelper,
    connectivityInfoProvider: ConnectionStatus,
    tokenProvider: TokenProvider,
    presenterFacade: PresenterFacade,
) : BasePinPresenter<PasswordLoginController>(
    sessionStorage = sessionStorage,
    dashboardSharedApi = dashboardSharedApi,
    pinRepository = pinRepository,
    deviceProfileRepo = deviceProfileRepo,
    resetPasswordInteractor = resetPasswordInteractor,
    authRepository = authRepository,
    customerSharedApi = customerSharedApi,
    loginSharedPreferences = loginSharedPreferences,
    rootCheckHelper = rootCheckHelper,
    connectivityInfoProvider = connectivityInfoProvider,
    tokenProvider = tokenProvider,
    presenterFacade = presenterFacade,
), PasswordLoginView {
    // Both constants are exposed for tests; CUSTOMER_REQUESTED_CLOSURE must match
    // AccountStatus.reason exactly, since handleLockedAccount compares with ==.
    companion object {
        @VisibleForTesting
        const val ROOT_INFO_SHOWN_EVENT_NAME = "rooted_device_notification_displayed"

        @VisibleForTesting
        const val CUSTOMER_REQUESTED_CLOSURE = "Customer requested closure"
    }

    // Set only by resetSessionIfAccountChanged and never cleared here, so once a different
    // customer id arrives, every later success in this presenter takes the completeLogin path
    // instead of navigateAfterLogin.
    private var accountChanged: Boolean = false

    // This override clears the stored session and then the tokens.
    override fun hideProgress() {
        sessionStorage.clearSession()
        tokenProvider.clearTokens()
    }

    override fun loginWithPin(
        email: String,
        pin: IntArray,
        redirectId: String?,
    ) {
        // When offline, the method returns before showing progress, so the view only needs the
        // no-network message and a cleared PIN.
        if (!connectivityInfoProvider.isConnected()) {
            applyOnView {
                showNoNetwork()
                clearPin()
            }
            return
        }

        applyOnView { showProgress() }

        launchCoroutine {
            // The email lookup runs inside the coroutine; a missing account is logged and the
            // spinner and PIN are reset, with no login attempt.
            val account = userAccountRepository.getUserAccountByEmail(email)
            if (account == null) {
                analyticsTracker.logError(IllegalStateException("Account with this email is null"))
                applyOnView {
                    hideProgress()
                    clearPin()
                }
                return@launchCoroutine
            }
            pinLogin(
                email = email,
                pin = pin,
                userAccount = account,
                redirectId = redirectId,
            )
        }
    }

    private fun pinLogin(
        email: String,
        pin: IntArray,
        userAccount: UserAccount,
        redirectId: String?,
    ) {
        // Everything inside runCatching, including the device profile load and the configuration
        // fetch, routes any exception to onFailure, so one failure handler covers network, auth
        // and config errors.
        launchCoroutine {
            runCatching {
                val deviceProfile = deviceProfileRepo.loadDeviceProfile()
                val authResponse =
                    authRepository
                        .loginWithTrustedPin(
                            deviceProfile.sessionId,
                            email,
                            pin.joinToString(separator = ""),
                            redirectId,
                        )

                // The token and its expiry are stored before the two-factor configuration is
                // fetched, so that fetch runs with the new token in place; if the fetch throws,
                // the tokens stay set and the failure path still runs.
                tokenProvider.accessToken = authResponse.accessToken
                tokenProvider.accessTokenExpiryTime = authResponse.expiresIn

                val twoFactorConfiguration =
                    twoFactorRepository.fetchConfiguration("SCA")

                AuthResult(authResponse, twoFactorConfiguration)
            }.onSuccess { data ->
                trackEvent("pin_login_success")
                handleLoginSuccess(
                    userAccount = userAccount,
                    isScaRequired = data.isScaRequired(),
                )
            }.onFailure { error ->
                applyOnView {
                    // The spinner and PIN are cleared before failure handling, so every branch of
                    // handleLoginFailure starts from a reset form.
                    hideProgress()
                    clearPin()
                }

                handleLoginFailure(
                    throwable = error,
                    isPinLogin = true,
                    userAccount = userAccount,
                    redirectId = redirectId,
                )
            }
        }
    }

    override fun onScaCompleted() {
        // Navigate to sign in
        applyOnView {
            resetPinEntry()
        }
    }

    // Each of the three consent keys is written separately; when the session has no customer or no
    // profile settings, all three are stored as false. Both callers run this inside a preloadData
    // callback.
    private fun updateDataUsageConsent() {
        val profileSettings = sessionStorage.customer?.profileSettings
        dataPreferencesRepository.updateButtonState(
            MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_ANALYTICS.key,
            profileSettings?.isMobileDataUsageConsentAnalytics ?: false,
        )
        dataPreferencesRepository.updateButtonState(
            MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_PERFORMANCE.key,
            profileSettings?.isMobileDataUsageConsentPerformance ?: false,
        )
        dataPreferencesRepository.updateButtonState(
            MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_TARGETING.key,
            profileSettings?.isMobileDataUsageConsentTargeting ?: false,
        )
    }

    override fun attachView(view: PasswordLoginController) {
        super.attachView(view)
        // Screen tracking needs a LifecycleOwner, so a view that is not one is attached without a
        // screen event.
        if (view is LifecycleOwner) {
            analyticsTracker
                .trackScreen(
                    "pin_login_screen",
                    view,
                )
        }
    }

    // Used when the customer id did not change. With SCA required it hides progress and calls
    // onTimeout; otherwise it syncs consent, hides progress and navigates back. Both happen after
    // preloadData.
    private fun navigateAfterLogin(isScaRequired: Boolean) {
        preloadData {
            if (isScaRequired) {
                applyOnView {
                    hideProgress()
                    onTimeout()
                }
            } else {
                updateDataUsageConsent()
                applyOnView {
                    hideProgress()
                    navigateBack()
                }
            }
        }
    }

    // Used after an account switch or a completed challenge. The SCA branch calls onTimeout
    // without hideProgress, while the non-SCA branch goes through navigateToDashboard, which hides
    // progress itself.
    private fun completeLogin(isScaRequired: Boolean) {
        if (isScaRequired) {
            preloadData {
                applyOnView { onTimeout() }
            }
        } else {
            navigateToDashboard()
        }
    }

    private fun navigateToDashboard() {
        preloadData {
            updateDataUsageConsent()
            applyOnView {
                hideProgress()
                showLoading()
            }
        }
    }

    // Stores the customer id (0 when the account has none), resets the attempt count, then picks
    // the navigation path from accountChanged.
    private suspend fun handleLoginSuccess(
        userAccount: UserAccount,
        isScaRequired: Boolean,
    ) {
        customerSharedApi.setCustomerId(userAccount.id ?: 0L)
        // The attempt-count reset runs in its own coroutine and its failure is swallowed, so
        // navigation never waits for or depends on it.
        launchCoroutine {
            runCatching {
                userAccountRepository.updateAttemptCount(userAccount.id ?: 0L, 0)
            }
        }
        if (!accountChanged) {
            navigateAfterLogin(isScaRequired)
            return
        }
        // When the account changed, the wallet account is fetched and any result or error is
        // discarded before completeLogin runs.
        runCatching {
            currentWalletAccountRepository.getWalletAccount()
        }
        completeLogin(isScaRequired)
    }

    override fun showLoginSuccess(result: VerificationResult) {
        // Only a successful verification finishes the login, and it treats SCA as already
        // satisfied; every other result is ignored.
        when (result) {
            is VerificationResult.Success -> {
                completeLogin(
                    isScaRequired = false,
                )
            }
            else -> Unit
        }
    }

    override fun prefillEmail(
        shouldPrefillEmail: Boolean,
        prefillEmail: String?,
        shouldShowBiometrics: Boolean,
    ) {
        // A stored customer id of -1 is treated as "no account", and the screen navigates back
        // without loading anything.
        val accountId = customerSharedApi.getCustomerId()
        if (accountId == -1L) {
            applyOnView { navigateBack() }
            return
        }

        applyOnView { clearPin() }

        loadAccountsAndProcess(
            shouldPrefill = shouldPrefillEmail,
            prefillEmail = prefillEmail,
            id = accountId,
            shouldShowBiometrics = shouldShowBiometrics,
        )
        // The rooted-device check runs right away and does not wait for the account loading
        // launched just above.
        showRootedDeviceNotification()
    }

    private fun loadAccountsAndProcess(
        shouldPrefill: Boolean,
        prefillEmail: String?,
        id: Long,
        shouldShowBiometrics: Boolean,
    ) {
        launchCoroutine {
            runCatching {
                // takeIf turns the email into null when prefilling is off, so loadAccount then
                // looks the account up only by id.
                loadAccount(prefillEmail.takeIf { shouldPrefill }, id)
            }.onSuccess { account ->
                account?.let {
                    processDefaultAccount(
                        userAccount = it,
                        shouldShowBiometrics = shouldShowBiometrics,
                    )
                }
            }.onFailure {
                analyticsTracker.logError(IllegalStateException("Could not load account from repository."))
            }
        }
    }

    // Looks the account up by email first and falls back to the id
    private suspend fun loadAccount(
        email: String?,
        id: Long,
    ): UserAccount? {
        if (email != null) {
            // A null result from the email lookup also falls through to the id lookup below.
            userAccountRepository.getUserAccountByEmail(email)?.let { return it }
        }
        return userAccountRepository.findUserAccountById(id)
    }

    private fun processDefaultAccount(
        userAccount: UserAccount,
        shouldShowBiometrics: Boolean,
    ) {
        launchCoroutine {
            val email = userAccount.email
            // A blank email shows no username and skips both the email verification request and
            // biometrics.
            if (!email.isBlank()) {
                // The email becomes the session user id before verification is requested from the
                // view.
                sessionStorage.setUserId(email)
                applyOnView { requestEmailVerification(email) }
                if (shouldShowBiometrics) {
                    offerBiometricsForAccount(userAccount.id!!, email)
                }
            } else {
                applyOnView { setUsername(null) }
            }
        }
    }

    private fun offerBiometricsForAccount(
        id: Long,
        email: String,
    ) {
        // The account id, as a string, is the key alias checked in the biometric store and passed
        // to the prompt.
        val accountId = id.toString()
        // Display biometric prompt if possible
        val isAvailable = biometrics.isAvailable()
        val hasStoredKey = biometrics.hasStoredKey(accountId)
        // The prompt is requested only when biometrics are available and a key is stored for this
        // account; otherwise nothing is shown.
        if (isAvailable && hasStoredKey) {
            applyOnView { requestBiometricLogin(biometrics, accountId, email) }
        }
    }

    override fun onEmailVerified(
        email: String,
        deviceId: String,
        redirectId: String?,
    ) {
        // Unlike loginWithPin, this path has no connectivity check and shows progress before the
        // account lookup.
        applyOnView { showProgress() }
        launchCoroutine {
            val account = userAccountRepository.getUserAccountByEmail(email)
            if (account == null) {
                analyticsTracker.logError(IllegalStateException("Account with this email is null"))
                applyOnView {
                    hideProgress()
                    clearPin()
                }
                return@launchCoroutine
            }
            biometricLogin(
                email = email,
                deviceId = deviceId,
                userAccount = account,
                redirectId = redirectId,
            )
        }
    }

    private fun onWrongPin(userAccount: UserAccount) {
        // A null bad-PIN count counts as 0. Examples: null or 0 gives 1 and shows the SCA screen,
        // 2 gives 3 and shows the password hint, and 3 gives 4 and deletes the account.
        val newPinAttempt = (userAccount.badPinCount ?: 0) + 1
        // The new count is saved in a separate coroutine whose failure is ignored, while the view
        // reaction below is chosen from the computed value at once.
        launchCoroutine {
            runCatching {
                userAccountRepository.updateAttemptCount(userAccount.id ?: 0L, newPinAttempt)
            }
        }
        when {
            newPinAttempt == 3 -> applyOnView {
                showPasswordHint()
            }
            newPinAttempt > 3 ->
                deleteAccount(userAccount.id!!) {
                    applyOnView {
                        showEmailError(userAccount.email)
                    }
                }

            else -> applyOnView {
                showScaScreen()
            }
        }
    }

    // Only a successful deletion clears the session, the tokens and the analytics identity and
    // runs onDeleted; if deletion throws, nothing else happens and the callback is not run.
    private fun deleteAccount(
        accountId: Long,
        onDeleted: () -> Unit,
    ) {
        launchCoroutine {
            runCatching {
                userAccountRepository.deleteUserAccount(accountId)
            }.onSuccess {
                sessionStorage.clearSession()
                tokenProvider.clearTokens()
                analyticsTracker.reset()
                onDeleted()
            }
        }
    }

    override fun showBiometricResult(result: ScaResult) {
        // Only a successful SCA challenge completes the login, with SCA treated as satisfied;
        // other results are ignored.
        when (result) {
            is ScaResult.SuccessScaChallenge -> {
                completeLogin(false)
            }
            else -> {}
        }
    }

    override fun showLoginError(
        error: BiometricError,
        redirectId: String?,
    ) {
        // A failed biometric match is tracked as a login-failure event, not logged as an error.
        // General and below-minimum-SDK errors are only logged. A permanent lockout is logged and
        // sends the user to biometric setup. Unrecoverable-state and permanently-invalid errors go
        // to setup without logging. A dismissed dialog and a temporary lockout cause no reaction.
        when (error) {
            BiometricError.ERROR_AUTH_FAILED -> {
                analyticsTracker.trackEvent(
                    AnalyticsTrackerEvent.Builder()
                        .withName("biometrics_login_failure")
                        .withData(
                            "reason",
                            "biometrics_mismatch",
                        ).build(),
                )
            }

            BiometricError.ERROR_GENERAL,
            BiometricError.ERROR_BELOW_MIN_SDK,
            -> {
                reportBiometricError(error)
            }
            BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED -> {
                reportBiometricError(error)
                applyOnView {
                    showBiometricSetup()
                }
            }
            BiometricError.ERROR_CANNOT_RECOVER_STATE,
            BiometricError.ERROR_PERMANENTLY_INVALID,
            -> {
                applyOnView { showBiometricSetup() }
            }

            BiometricError.ERROR_DIALOG_DISMISSED,
            BiometricError.ERROR_BIOMETRICS_LOCKED,
            -> Unit
        }
    }

    private fun reportBiometricError(error: BiometricError) {
        // The enum constant's name is embedded in the message, so logged errors are grouped by
        // error code.
        val message = "Biometrics failed with error code: $error"
        analyticsTracker
            .logError(
                IllegalStateException(message),
            )
    }

    private fun biometricLogin(
        email: String,
        deviceId: String,
        userAccount: UserAccount,
        redirectId: String?,
    ) {
        // Same sequence as pinLogin, but the device id stands in for the PIN and the success event
        // name differs.
        launchCoroutine {
            runCatching {
                val deviceProfile = deviceProfileRepo.loadDeviceProfile()
                val authResponse =
                    authRepository
                        .loginWithTrustedDevice(
                            deviceProfile.sessionId,
                            email,
                            deviceId,
                            redirectId,
                        )

                tokenProvider.accessToken = authResponse.accessToken
                tokenProvider.accessTokenExpiryTime = authResponse.expiresIn

                val twoFactorConfiguration =
                    twoFactorRepository.fetchConfiguration("SCA")

                AuthResult(authResponse, twoFactorConfiguration)
            }.onSuccess { data ->
                trackEvent("biometrics_login_success")
                handleLoginSuccess(
                    userAccount = userAccount,
                    isScaRequired = data.isScaRequired(),
                )
            }.onFailure { error ->
                if (error is DataException || error is AccountStatusDataException) {
                    applyOnView {
                        hideProgress()
                        clearPin()
                    }
                    handleLoginFailure(error, false, userAccount, redirectId)
                } else {
                    applyOnView {
                        hideProgress()
                        clearPin()
                    }
                    handleError(error)
                }
            }
        }
    }

    override fun showPasswordResult(result: PinResult) {
        when (result) {
            is PinResult.Success -> {
                // The id comparison must run before setCustomerId stores the new id; in the other
                // order the ids would always match and an account switch would never be detected.
                resetSessionIfAccountChanged(result.id)
                customerSharedApi.setCustomerId(result.id)
            }
            else -> {}
        }
    }

    private fun resetSessionIfAccountChanged(accountId: Long) {
        // A different id clears the session, the tokens and the analytics identity, and marks
        // accountChanged so the next successful login uses completeLogin.
        if (customerSharedApi.getCustomerId() != accountId) {
            sessionStorage.clearSession()

            tokenProvider.clearTokens()

            analyticsTracker.reset()
            accountChanged = true
        }
    }

    override fun showPasswordForm() {
        // Device profiling starts with the retry count, timeout, custom-fingerprint flag and
        // screen-off timeout read from remote config, before the view is asked to handle the
        // request code.
        deviceProfileRepo.startProfiling(
            remoteConfigRepository.getTmxRetryCount(),
            remoteConfigRepository.getTmxTimeoutSeconds(),
            remoteConfigRepository.isTmxCustomFingerprintUrlEnabled(),
            remoteConfigRepository.getTmxScreenOffTimeoutSeconds(),
        )
        applyOnView { handleRequestCode(73) }
    }

    override fun showDeviceResult(result: ResultStatus) {
        // Only SUCCESS continues to the dashboard; other statuses leave the screen as it is.
        when (result) {
            ResultStatus.SUCCESS -> {
                navigateToDashboard()
            }
            else -> {}
        }
    }

    private fun proceedWithSca(
        email: String,
        eventId: String,
        clientEventId: String,
        registeredMethods: List<String>?,
    ) {
        // The email challenge is used only when exactly one method is registered and it equals
        // "OTP_EMAIL" ignoring case, e.g. ["otp_email"]. Null, empty, multi-method lists such as
        // ["OTP_EMAIL", "OTP_SMS"], or a single other method all use SMS.
        if (registeredMethods != null && registeredMethods.size == 1) {
            if (registeredMethods[0].equals("OTP_EMAIL", ignoreCase = true)) {
                proceedWithScaEmailChallenge(email, eventId, clientEventId)
            } else {
                proceedWithScaSmsChallenge(email, eventId, clientEventId)
            }
        } else {
            proceedWithScaSmsChallenge(email, eventId, clientEventId)
        }
    }

    private fun proceedWithScaEmailChallenge(
        email: String,
        eventId: String,
        clientEventId: String,
    ) {
        launchCoroutine {
            runCatching {
                // Uses the V2 challenge initializer; the response's recipient is passed to the
                // confirm screen.
                scaRepository.initializeScaChallengeV2(clientEventId, eventId)
            }.onSuccess { scaChallengeResponse ->
                applyOnView {
                    hideProgress()
                    clearPin()
                    showScaConfirm(email, eventId, clientEventId, scaChallengeResponse.recipient)
                }
            }.onFailure { error ->
                handleError(error)
            }
        }
    }

    private fun proceedWithScaSmsChallenge(
        email: String,
        eventId: String,
        clientEventId: String,
    ) {
        launchCoroutine {
            runCatching {
                // Uses the original initializer; the SMS path shows the prompt screen, not the
                // confirm screen.
                scaRepository.initializeScaChallenge(clientEventId, eventId)
            }.onSuccess { scaChallengeResponse ->
                applyOnView {
                    hideProgress()
                    clearPin()
                    showScaPrompt(email, eventId, clientEventId, scaChallengeResponse.recipient)
                }
            }.onFailure { error ->
                handleError(error)
            }
        }
    }

    private fun handleDataException(
        userAccount: UserAccount,
        isPinLogin: Boolean,
        dataException: DataException,
    ) {
        val errorEvent =
            if (isPinLogin) {
                "pin_login_failure"
            } else {
                "biometrics_login_failure"
            }

        // Dispatches on the error reason. A missing parameter is tracked as "challenge" and
        // prefills the username, a locked account goes to handleLockedAccount, a terminated
        // account shows the termination screen, and any other reason goes to handleError.
        when (dataException.reason) {
            ErrorCode.MISSING_PARAMETER -> {
                trackLoginEvent(errorEvent, "challenge")
                applyOnView { prefillUsername(userAccount.email) }
            }
            ErrorCode.UNAUTHORIZED_ACCOUNT_LOCKED -> {
                handleLockedAccount(errorEvent, dataException)
            }
            ErrorCode.UNAUTHORIZED_ACCOUNT_TERMINATED -> {
                trackLoginEvent(errorEvent, "terminated_account")
                applyOnView { showAccountTerminated() }
            }
            else -> {
                handleError(dataException)
            }
        }
    }

    private fun handleDynamicError(accountStatus: AccountStatus) {
        // The account is shown as locked when the status has no dynamic descriptor or when the
        // lookup returns null for it.
        val errorMessage = accountStatus.dynamicDescriptor?.let { code -> riskProviderSharedApi.lookupDescriptorId(code) }
        if (errorMessage != null) {
            applyOnView { showErrorMessage(errorMessage) }
        } else {
            applyOnView { showAccountLocked() }
        }
    }

    private fun handleLoginFailure(
        throwable: Throwable,
        isPinLogin: Boolean,
        userAccount: UserAccount,
        redirectId: String?,
    ) {
        // The failure event name only tells PIN failures from biometric ones; the specific cause
        // goes into the "reason" value.
        val errorEvent =
            if (isPinLogin) {
                "pin_login_failure"
            } else {
                "biometrics_login_failure"
            }

        when {
            // The when takes the first match, so the specific account-status errors are checked
            // before the generic DataException branch. Singleton errors are matched by equality,
            // and errors carrying an accountStatus are matched by type.
            throwable == AccountStatusDataException.UnauthorizedWrongPasswordError -> {
                trackLoginEvent(
                    errorEvent,
                    "wrong_credentials",
                )

                // Only PIN logins count wrong attempts; a biometric wrong-credential result only
                // fills in the username.
                if (isPinLogin) {
                    onWrongPin(userAccount)
                } else {
                    applyOnView { setUsername(userAccount.email) }
                }
            }
            throwable == AccountStatusDataException.UnauthorizedDeviceFailureError -> {
                trackLoginEvent(errorEvent, "device_failure")
                // On a device failure the local account is deleted and the username is prefilled
                // only if the deletion succeeds; a missing id is passed as 0.
                deleteAccount(userAccount.id ?: 0L) {
                    applyOnView {
                        prefillUsername(userAccount.email)
                    }
                }
            }
            throwable is AccountStatusDataException.UnauthorizedDynamicError -> {
                trackLoginEvent(
                    errorEvent,
                    "dynamic_error",
                )
                handleDynamicError(throwable.accountStatus)
            }
            throwable == AccountStatusDataException.UnauthorizedMultipleAccountsError -> {
                trackLoginEvent(
                    errorEvent,
                    "duplicate_account",
                )
                // Multiple accounts for the credentials lead to a captcha instead of an error
                // message.
                applyOnView { showCaptcha() }
            }
            throwable == AccountStatusDataException.UnauthorizedMaxAttemptsError -> {
                trackLoginEvent(
                    errorEvent,
                    "max_attempts",
                )
                // Reaching the maximum attempts sends the user to password reset with the account
                // email and the same redirect id.
                applyOnView {
                    navigateToResetPassword(
                        userAccount.email,
                        redirectId,
                    )
                }
            }
            throwable is AccountStatusDataException.UnauthorizedScaChallengeError -> {
                trackLoginEvent(
                    errorEvent,
                    "sca_challenge",
                )
                handleScaChallenge(userAccount, throwable.accountStatus)
            }
            throwable is DataException -> {
                handleDataException(
                    userAccount = userAccount,
                    isPinLogin = isPinLogin,
                    dataException = throwable,
                )
            }
            else -> {
                handleError(throwable)
            }
        }
    }

    private fun handleLockedAccount(
        errorEvent: String,
        dataException: DataException,
    ) {
        trackLoginEvent(errorEvent, "locked_account")
        // details is cast safely, so a missing or non-AccountStatus payload takes the
        // locked-account branch, as does any reason other than the exact closure text.
        val accountStatus = dataException.details as? AccountStatus
        if (accountStatus?.reason == CUSTOMER_REQUESTED_CLOSURE) {
            applyOnView { showErrorMessage() }
        } else {
            applyOnView { showAccountLocked() }
        }
    }

    private fun handleScaChallenge(
        userAccount: UserAccount,
        accountStatus: AccountStatus?,
    ) {
        // Without an account status there is nothing to start a challenge with, so the error is
        // logged and the screen stays as the failure path left it.
        if (accountStatus == null) {
            analyticsTracker
                .logError(
                    IllegalStateException(
                        "No account status in SCA Challenge response - AccountLoginPresenter",
                    ),
                )
            return
        }

        // Validation only logs and never stops the flow; missing event ids become empty strings,
        // and a null method list falls back to SMS in proceedWithSca.
        validateAccountStatus(accountStatus)
        proceedWithSca(
            email = userAccount.email,
            eventId = accountStatus.scaEventId.orEmpty(),
            clientEventId = accountStatus.scaClientEventId.orEmpty(),
            registeredMethods = accountStatus.registeredMethods,
        )
    }

    private fun showRootedDeviceNotification() {
        // The notification is considered only when the shown-flag is unset and the device is
        // rooted; the keyboard is hidden and an event tagged with this screen name is tracked.
        if (!loginSharedPreferences.isRootInfoShown() && rootCheckHelper.isRooted()) {
            applyOnView {
                hideKeyboard()
            }

            analyticsTracker
                .trackEvent(
                    AnalyticsTrackerEvent.Builder()
                        .withName(ROOT_INFO_SHOWN_EVENT_NAME)
                        .withData("screenName", "pin_login_screen")
                        .build(),
                )
        }
    }

    private fun trackLoginEvent(
        errorEvent: String,
        dimensionValue: Any,
    ) {
        // All login-failure events share this shape: the event name plus one "reason" entry
        // carrying the given value.
        analyticsTracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName(errorEvent)
                .withData(
                    "reason",
                    dimensionValue,
                ).build(),
        )
    }

    private fun validateAccountStatus(response: AccountStatus) {
        // The checks run in order and stop at the first missing field, so at most one error is
        // logged per response even when several fields are absent.
        if (response.registeredMethods == null) {
            analyticsTracker
                .logError(
                    IllegalStateException(
                        "response.registeredMethods are missing!",
                    ),
                )
        } else if (response.scaEventId == null) {
            analyticsTracker
                .logError(
                    IllegalStateException(
                        "response.scaEventId are missing!",
                    ),
                )
        } else if (response.scaClientEventId == null) {
            analyticsTracker
                .logError(
                    IllegalStateException(
                        "response.scaClientEventId are missing!",
                    ),
                )
        }
    }
}
