/*
 * Runs the checkout PIN screen: it sends PIN and biometric login attempts to the login interactors
 * and maps their results onto view commands and analytics events. setConfiguration does three
 * things: it selects the account email, offers biometric login when available, and sets whether
 * the email must match. submitPin and submitBiometricLogin then subscribe to interactor streams,
 * and addDisposable registers each subscription. The results are routed to handleLoginSuccess,
 * handleBiometricEvent or handleLoginError. Activity results finish the remaining flows: account
 * selection updates the shown email, and a completed authorization challenge navigates to the
 * redirect URL. The stored bad PIN count is the only persisted state: success resets it to 0, and
 * each wrong PIN increments it.
 */
package com.solvibex.skrillpayments.v2.ui.checkout

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solvibex.skrillpayments.core.account.AccountCallback
import com.solvibex.skrillpayments.core.account.AccountDataRepository
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.auth.events.AnalyticsEvents.failureEvent
import com.solvibex.skrillpayments.core.auth.events.AnalyticsEvents.screenEvent
import com.solvibex.skrillpayments.core.auth.interactor.BiometricsLoginInteractor
import com.solvibex.skrillpayments.core.auth.interactor.CheckForRootInteractor
import com.solvibex.skrillpayments.core.auth.interactor.PinLoginInteractor
import com.solvibex.skrillpayments.core.data.ApiException
import com.solvibex.skrillpayments.core.network.ConnectivityChecker
import com.solvibex.skrillpayments.core.network.error.ErrorType
import com.solvibex.skrillpayments.util.PinFormatter
import com.solvibex.skrillpayments.v2.data.model.AccountData
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import javax.crypto.Cipher

/**
 * The tracker is handed to BasePresenter, and every analytics call here goes through the inherited
 * tracker property.
 */
class CheckoutPinPresenter(tracker: Tracker,
                           private val accountDataRepository: AccountDataRepository,
                           private val checkForRootInteractor: CheckForRootInteractor,
                           private val connectivityInfoProvider: ConnectivityChecker,
                           private val loginWithPinInteractor: PinLoginInteractor,
                           private val loginWithBiometricsInteractor: BiometricsLoginInteractor
) : BasePresenter<CheckoutPinView>(tracker), CheckoutPinContract {

    /**
     * Only records an analytics event and sends nothing to the view.
     */
    override fun onPinLoginFallbackRequested() {
        tracker.track(screenEvent("pin_login_invalid_pin_alert_login_with_credentials", SCREEN_NAME_CHECKOUT))
    }

    override fun onBackPressed() {
        dispatch { it.showPinScreen() }
    }

    override fun onSelectAccountClicked() {
        dispatch { it.requestAccountSelection(REQUEST_CODE_SELECT_ACCOUNT) }
    }

    /**
     * Results other than RESULT_OK are ignored. An OK result with an unrecognised request code is
     * reported as an error, but the view is not updated.
     */
    override fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent) {
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_CODE_SELECT_ACCOUNT -> {
                    // If the extra is missing, selectedAccount is null and selectEmail does
                    // nothing.
                    val selectedAccount = data.getParcelableExtra<AccountData>("extra_selected_account")
                    selectEmail(selectedAccount?.email)
                }
                REQUEST_CODE_AUTHORIZATION -> {
                    // A finished challenge is tracked as a PIN login success, even when it was
                    // reached from a failed biometric login, because both paths use
                    // REQUEST_CODE_AUTHORIZATION.
                    trackPinLoginSuccess()
                    val redirectUrl = fromIntent(data).redirectUrl()
                    dispatch { it.navigateToUrl(redirectUrl) }
                }
                else -> tracker.trackError(IllegalStateException("Unknown request code"))
            }
        }
    }

    private fun selectEmail(email: String?) {
        email?.let { mail -> dispatch { it.showSelectedEmail(mail) } }
    }

    /**
     * When the configuration has no email, no accounts are loaded and biometrics are not offered,
     * but the email-match mode is still sent to the view.
     */
    override fun setConfiguration(configuration: AuthenticationConfiguration, canUseBiometrics: Boolean) {
        configuration.email()?.let { it ->
            loadAccountForEmail(it)
            observeBiometricLogin(it, canUseBiometrics)
        }
        handleEmailMatch(configuration.isEmailMatchRequired)
    }

    override fun startRootCheck() {
        checkForRootInteractor.check()
    }

    override fun checkRootAndNotify() {
        // Reads isRooted and reports a rooted device to the view as a biometric mismatch.
        if (checkForRootInteractor.isRooted) {
            dispatch { it.showBiometricMismatch() }
        }
    }

    override fun onInvalidPinRetry() {
        tracker.track(screenEvent("pin_login_invalid_pin_alert_retry", SCREEN_NAME_CHECKOUT))
    }

    override fun onBiometricsMismatch() {
        tracker.track(failureEvent("fingerprint_login_failure", "biometrics_mismatch", SCREEN_NAME_CHECKOUT))
    }

    @SuppressLint("NewApi")
    override fun submitBiometricLogin(email: String, cipher: Cipher, additionalArgs: Bundle?) {
        // The configuration built from the arguments supplies the client id, the client secret and
        // the redirect URL used on success.
        val configuration = fromArguments(additionalArgs)
        dispatch { it.showLoading() }
        // Unlike submitPin, no connectivity check comes first. The account data for the error
        // handler is looked up only when a failure arrives.
        addDisposable(loginWithBiometricsInteractor.login(
                email,
                cipher,
                configuration.clientId(),
                configuration.clientSecret())
                .subscribe({ handleBiometricEvent(it, configuration.redirectUrl()) },
                        { handleLoginError(accountDataRepository.getAccountData(email), false, it) }))
    }

    override fun submitPin(email: String, pin: IntArray, additionalArgs: Bundle?) {
        // When offline, the view is reset and no request is made, so loading is never shown.
        if (!connectivityInfoProvider.isConnected) {
            dispatch { view ->
                view.showNoConnection()
                view.resetLoginState()
            }
            return
        }

        dispatch { it.showLoading() }

        // PinFormatter turns the digit array into the string sent to the interactor.
        val pinStr = PinFormatter.format(pin)
        // Account data is read before the request, so a wrong PIN increments the count as it stood
        // at submission.
        val accountData = accountDataRepository.getAccountData(email)
        val configuration = fromArguments(additionalArgs)

        // Both outcomes of the request lead to the view hiding the loading indicator: on success
        // handleLoginSuccess hides it, and on failure handleLoginError hides it and resets the
        // login state.
        addDisposable(loginWithPinInteractor.login(
                email,
                pinStr,
                configuration.clientId(),
                configuration.clientSecret())
                .subscribe({ handleLoginSuccess(accountData, configuration.redirectUrl()) },
                        { handleLoginError(accountData, true, it) }))
    }

    override fun onScreenShown() {
        tracker.track(screenEvent("pin_login_screen", SCREEN_NAME_CHECKOUT))
    }

    private fun saveBadPinCount(id: Long, pinCount: Int) {
        accountDataRepository.setBadPinCount(id, pinCount)
    }

    @SuppressLint("NewApi")
    private fun observeBiometricLogin(email: String, canUseBiometrics: Boolean) {
        // When biometrics are not allowed, no availability check is subscribed.
        if (canUseBiometrics) {
            addDisposable(loginWithBiometricsInteractor
                    .checkAvailability(email)
                    .subscribe {
                        // An Unavailable result does nothing. An Available result records an event
                        // and offers biometric login for the email carried by the result.
                        when (it) {
                            is BiometricsLoginInteractor.Availability.Unavailable -> {
                            }
                            is BiometricsLoginInteractor.Availability.Available -> {
                                tracker.track(screenEvent("fingerprint_login_alert", SCREEN_NAME_CHECKOUT))
                                dispatch { view -> view.showBiometricLogin(it.email()) }
                            }
                        }
                    })
        }
    }

    private fun handleLoginError(accountData: AccountData, isPinLogin: Boolean, throwable: Throwable) {
        // Every failure first hides loading and resets the login state. A throwable that is not an
        // ApiException then gets only a generic error and no analytics event.
        dispatch { view ->
            view.hideLoading()
            view.resetLoginState()
        }
        if (throwable !is ApiException) {
            dispatch { it.showGenericError() }
            return
        }
        // The prefix separates PIN failures from biometric failures in analytics, while the reason
        // strings below are shared.
        val eventPrefix = if (isPinLogin) "pin_login_failure" else "fingerprint_login_failure"
        when (throwable.errorType) {
            ErrorType.UNAUTHORIZED_WRONG_PASSWORD -> {
                tracker.track(failureEvent(eventPrefix, "wrong_credentials", SCREEN_NAME_CHECKOUT))
                // Only PIN logins count bad attempts. A biometric login with wrong credentials
                // goes straight to the wrong-credentials view.
                if (isPinLogin) {
                    handleBadPin(accountData)
                } else {
                    dispatch { it.showWrongCredentials() }
                }
            }
            // Device failures and the missing-parameter and instrument-number errors all open a
            // challenge with REQUEST_CODE_AUTHORIZATION, and onActivityResult handles its result.
            // They differ only in the analytics reason.
            ErrorType.UNAUTHORIZED_DEVICE_FAILURE -> {
                tracker.track(failureEvent(eventPrefix, "device_failure", SCREEN_NAME_CHECKOUT))
                dispatch { it.showChallenge(accountData.email, REQUEST_CODE_AUTHORIZATION) }
            }
            ErrorType.MISSING_PARAMETER, ErrorType.UNAUTHORIZED_INSTRUMENT_NUMBER -> {
                tracker.track(failureEvent(eventPrefix, "challenge", SCREEN_NAME_CHECKOUT))
                dispatch { it.showChallenge(accountData.email, REQUEST_CODE_AUTHORIZATION) }
            }
            ErrorType.UNAUTHORIZED_ACCOUNT_LOCKED -> {
                tracker.track(failureEvent(eventPrefix, "locked_account", SCREEN_NAME_CHECKOUT))
                dispatch { it.showLockedAccount() }
            }
            ErrorType.UNAUTHORIZED_ACCOUNT_TERMINATED -> {
                tracker.track(failureEvent(eventPrefix, "terminated_account", SCREEN_NAME_CHECKOUT))
                dispatch { it.showTerminatedAccount() }
            }
            ErrorType.UNAUTHORIZED_MULTIPLE_ACCOUNTS -> {
                tracker.track(failureEvent(eventPrefix, "duplicate_account", SCREEN_NAME_CHECKOUT))
                dispatch { it.showDuplicateAccount() }
            }
            ErrorType.UNAUTHORIZED_MAX_ATTEMPTS -> {
                tracker.track(failureEvent(eventPrefix, "max_attempts", SCREEN_NAME_CHECKOUT))
                dispatch { it.showMaxAttempts() }
            }
            // A lost connection is shown without an analytics event.
            ErrorType.NO_CONNECTION -> dispatch { it.showNoConnection() }
            else -> dispatch { it.showGenericError() }
        }
    }

    private fun handleLoginSuccess(accountData: AccountData, redirectUrl: String) {
        trackPinLoginSuccess()
        // A successful login clears the stored bad PIN count for this account.
        saveBadPinCount(accountData.columnId, 0)
        dispatch { view ->
            view.hideLoading()
            view.navigateToUrl(redirectUrl)
        }
    }

    private fun loadAccountForEmail(email: String) {
        // Accounts are loaded only when the repository has no data for the email. Either way, the
        // email is shown once it is available.
        if (accountDataRepository.getAccountData(email) == null) {
            accountDataRepository.loadAccounts(object : AccountCallback {
                override fun onAccountsLoaded() {
                    selectEmail(email)
                }

                // On a load failure the email is not shown; the failure is only reported as an
                // error.
                override fun onAccountLoadFailed(reason: AccountCallback.AccountLoadFailureReason) {
                    tracker.trackError(IllegalStateException("Could not load accounts from repository."))
                }
            })
        } else {
            selectEmail(email)
        }
    }

    private fun handleBiometricEvent(event: BiometricsLoginInteractor.Event, redirectUrl: String) {
        when (event) {
            is BiometricsLoginInteractor.Event.Failure -> {
                tracker.track(screenEvent("fingerprint_login_failure", SCREEN_NAME_CHECKOUT))
                dispatch { view -> view.hideLoading() }
            }
            is BiometricsLoginInteractor.Event.Success -> {
                tracker.track(screenEvent("fingerprint_login_success", SCREEN_NAME_CHECKOUT))
                dispatch { view ->
                    view.hideLoading()
                    view.navigateToUrl(redirectUrl)
                }
            }
        }
    }

    private fun handleBadPin(accountData: AccountData) {
        // Despite its name, this value is the new bad-PIN count. For example, a stored 0 becomes 1
        // and the view shows retry, while a stored 2 becomes 3 and the view shows wrong
        // credentials.
        val remainingAttempts = accountData.badPinCount + 1
        saveBadPinCount(accountData.columnId, remainingAttempts)
        dispatch { view ->
            if (3 != remainingAttempts) {
                view.showRetryPin()
            } else {
                view.showWrongCredentials()
            }
        }
    }

    private fun handleEmailMatch(isEmailMatchRequired: Boolean) {
        // Chooses between the required-match and optional email modes in a single view update.
        dispatch { if (isEmailMatchRequired) it.showEmailMatchRequired() else it.showEmailOptional() }
    }

    private fun trackPinLoginSuccess() {
        tracker.track(screenEvent("pin_login_success", SCREEN_NAME_CHECKOUT))
    }

    companion object {

        /**
         * Screen name attached to every analytics event sent from the checkout PIN screen.
         */
        private const val SCREEN_NAME_CHECKOUT = "wallet_checkout"

        /**
         * 111 is passed to requestAccountSelection and 112 to showChallenge, and onActivityResult
         * tells the two results apart by these values.
         */
        private const val REQUEST_CODE_SELECT_ACCOUNT = 111
        private const val REQUEST_CODE_AUTHORIZATION = 112
    }
}
