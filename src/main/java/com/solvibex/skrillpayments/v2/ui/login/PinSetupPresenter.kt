/*
 * Runs the PIN setup screen. It turns view events into view updates and analytics, and when a PIN
 * is submitted it stores that PIN and links it to a local account. onPinSubmitted checks
 * connectivity and then calls pinRepository.storePin inside launchCoroutine. On success the
 * exchange token goes to storePinForAccount, which finds or creates the account for the email. It
 * then sets the active account id, and showBiometricSetup chooses between prompting for
 * biometrics, completing, or showing an error. On failure handlePinError separates a blacklisted
 * PIN from generic errors, and email and token travel as parameters rather than presenter state.
 */
package com.solvibex.skrillpayments.v2.ui.login

import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.utils.ConnectivityInfoProvider
import biometricauth.BiometricsManager
import biometric.BiometricError
import preferences.CustomerSharedPreferences
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import pinsetup.PinSetupPresenterContract
import pinsetup.PinSetupView
import pinsetup.SignupPinUsageInteractor
import pinexchange.PinExchangeResult
import app.auth3.ModelProvider as PresenterFacade
import repository.AccountCallback
import repository.AccountDataRepository
import app.activation.repository.PinRepository
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import com.solvibex.skrillpayments.core.data.ApiException
import pinutils.toPinString

/**
 * Collaborators arrive through the constructor, and presenterFacade goes only to BasePresenter,
 * which supplies analytics, applyOnView, launchCoroutine and handleGenericError used below.
 */
class PinSetupPresenter(
    private val accountRepository: AccountDataRepository,
    private val pinRepository: PinRepository,
    private val customerPreferences: CustomerSharedPreferences,
    private val connectivityInfo: ConnectivityInfoProvider,
    private val biometrics: BiometricsManager,
    private val signupPinUsageInteractor: SignupPinUsageInteractor,
    presenterFacade: PresenterFacade
) : BasePresenter<PinSetupView>(presenterFacade), PinSetupPresenterContract {

    override fun onCancel() {
        applyOnView { closeScreen() }
    }

    override fun onPinMismatch() {
        applyOnView { showPinMismatch() }
        analytics.logEvent(
            AnalyticsEvent.AnalyticsEventBuilder()
                .setName("pin_setup_failure")
                .addParam("reason", "pins_dont_match")
                .build()
        )
    }

    /**
     * Every error is first logged as an exception. Four codes share showBiometricFailure, and any
     * other value falls to the empty else branch, so it is logged but changes nothing on screen.
     */
    override fun onBiometricError(error: BiometricError) {
        analytics.logError(IllegalStateException("Biometrics failed with error code: $error"))

        when (error) {
            BiometricError.ERROR_BELOW_MIN_SDK -> applyOnView { showError() }
            BiometricError.ERROR_DIALOG_DISMISSED -> applyOnView { showBiometricDismissed() }
            BiometricError.ERROR_BIOMETRICS_LOCKED -> applyOnView { showBiometricLocked() }
            BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED -> applyOnView { showBiometricFailure() }
            BiometricError.ERROR_PERMANENTLY_INVALID -> applyOnView { showBiometricFailure() }
            BiometricError.ERROR_CANNOT_RECOVER_STATE -> applyOnView { showBiometricFailure() }
            BiometricError.ERROR_GENERAL -> applyOnView { showBiometricFailure() }
            else -> {}
        }
    }
    /**
     * Checking the toggle pairs enableBiometricToggle with showProgress, and unchecking pairs
     * disableBiometricToggle with hideProgress.
     */
    override fun onBiometricToggled(isChecked: Boolean) {
        if (isChecked) {
            applyOnView {
                enableBiometricToggle()
                showProgress()
            }
        } else {
            applyOnView {
                disableBiometricToggle()
                hideProgress()
            }
        }
    }

    override fun onAutoLoginToggled(isChecked: Boolean) {
        if (isChecked) {
            applyOnView { showAutoLoginOn() }
        } else {
            applyOnView { showAutoLoginOff() }
        }
    }
    /**
     * Progress handling here runs the other way from onBiometricToggled: checked hides progress
     * and unchecked shows it.
     */
    override fun onTouchIdToggled(isChecked: Boolean) {
        if (isChecked) {
            applyOnView { hideProgress() }
        } else {
            applyOnView { showProgress() }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // The base lifecycle handling runs first, and only then are the screen view and the signup
        // usage start recorded.
        super.onStart(owner)
        analytics.trackScreen("pin_setup_screen", owner)
        signupPinUsageInteractor.trackScreenStarted()
    }

    override fun onRetry() {
        applyOnView { showError() }
    }
    /**
     * A valid entry passes the raw digit array straight to showPinPlaceholder, and an invalid one
     * shows only an entry error.
     */
    override fun onPinEntered(isValid: Boolean, pin: IntArray) {
        if (isValid) {
            applyOnView { showPinPlaceholder(pin) }
        } else {
            applyOnView { showPinEntryError() }
        }
    }

    /**
     * With no connection nothing is tracked or stored: the view shows a store error and closes, so
     * the user has to reopen the screen to try again.
     */
    override fun onPinSubmitted(pin: IntArray, email: String, isFingerprintToggleOn: Boolean) {
        if (connectivityInfo.isConnected) {
            signupPinUsageInteractor.trackPinSubmitted()
            applyOnView { showPinStoring() }

            val pinString = pin.toPinString()
            launchCoroutine {
                // runCatching sends any exception thrown by storePin to onFailure. On success the
                // result is nullable, so a null result yields a null token, which later reaches
                // showError when the fingerprint toggle is on.
                runCatching { pinRepository.storePin(pinString, isFingerprintToggleOn) }
                    .onSuccess { result: PinExchangeResult? ->
                        analytics.logEvent(AnalyticsEvent.AnalyticsEventBuilder().setName("pin_setup_success").build())

                        signupPinUsageInteractor.trackPinSaved()

                        val token: String? = result?.token
                        // Input is cleared as soon as the store succeeds, before the account is
                        // resolved, so it is cleared even if the account steps fail afterwards.
                        applyOnView { clearPinInput() }
                        storePinForAccount(email, isFingerprintToggleOn, token)
                    }.onFailure { e: Throwable ->
                        handlePinError(e)
                    }
            }
        } else {
            applyOnView {
                showPinStoreError()
                closeScreen()
            }
        }
    }

    // Uses the stored account for this email, creating it first when it does not exist yet.
    private fun storePinForAccount(email: String, biometricsEnabled: Boolean, token: String?) {
        if (accountRepository.hasAccount(email)) {
            // If hasAccount is true but the lookup yields no id, the case is logged and the flow
            // stops with no view update.
            val accountId = accountRepository.getAccount(email)?.id ?: run {
                analytics.logError(IllegalStateException("AccountId is null"))
                return
            }
            onAccountResolved(biometricsEnabled, accountId, token)
        } else {
            createAccountAndStorePin(email, biometricsEnabled, token)
        }
    }

    /**
     * Account creation reports back through AccountCallback, so the flow continues only inside
     * onAccountCreated.
     */
    private fun createAccountAndStorePin(email: String, biometricsEnabled: Boolean, token: String?) {
        accountRepository.createAccount(
            email,
            biometricsEnabled,
            object : AccountCallback {
                override fun onAccountCreationFailed(reason: AccountCallback.AccountCreationFailureReason) {
                    analytics.logError(Exception("Error while creating user account in db from pin setup!"))
                    applyOnView { showAccountError() }
                }

                // The new account is read again by email to get its generated id, and a missing id
                // is logged and ends the flow silently.
                override fun onAccountCreated() {
                    val accountId = accountRepository.getAccount(email)?.id ?: run {
                        analytics.logError(IllegalStateException("AccountId is null"))
                        return
                    }
                    onAccountResolved(biometricsEnabled, accountId, token)
                }
            }
        )
    }

    private fun onAccountResolved(biometricsEnabled: Boolean, accountId: Long, token: String?) {
        // The active account id is saved before the biometric decision, so it persists whether the
        // prompt, completion or error branch runs.
        customerPreferences.setActiveAccountId(accountId)
        showBiometricSetup(biometricsEnabled, accountId, token)
    }

    private fun showBiometricSetup(biometricsEnabled: Boolean, accountId: Long, token: String?) {
        // The biometric prompt needs both the toggle and a token from the PIN exchange; with the
        // toggle off the setup completes, and a null result or token falls through to showError.
        if (biometricsEnabled && token != null) {
            // The id goes to the view as text, for example 42L becomes "42", along with the
            // exchange token.
            applyOnView { promptBiometricSetup(biometrics, accountId.toString(), token) }
        } else if (!biometricsEnabled) {
            applyOnView { setPinCompleted() }
        } else {
            applyOnView { showError() }
        }
    }

    private fun handlePinError(throwable: Throwable) {
        // Only an ApiException whose code is BLACKLIST_PIN counts as a weak PIN. Other
        // ApiException codes and all other throwables go to handleGenericError.
        if (throwable is ApiException && throwable.errorCode == AddCardErrorCode.BLACKLIST_PIN) {
            analytics.logEvent(
                AnalyticsEvent.AnalyticsEventBuilder()
                    .setName("pin_setup_failure")
                    .addParam("reason", "weak_pin").build()
            )
            applyOnView {
                showBlacklistPinError()
                // The rejected PIN is cleared so the user can enter a different one straight away.
                clearPinInput()
            }
        } else {
            handleGenericError(throwable)
        }
    }

}
