/*
 * Runs the PIN login screen. After a connectivity check, it exchanges the entered PIN through the
 * pin repository in a coroutine and makes sure a local account exists for the email. It then
 * either opens the biometric prompt or falls back to PIN entry. View changes go through
 * applyOnView, mostly with the small action objects of this package. Failed exchanges are counted
 * in pinAttemptCount, which escalates from a retry screen to a locked view and then to clearing
 * the session.
 */
package com.solvibex.skrillpayments.v2.ui.login

import androidx.lifecycle.LifecycleOwner
import customer.CustomerSharedApi
import com.fenretia.wallet.shared.utils.ConnectivityInfoProvider
import com.fenretia.wallet.shared.utils.RootCheckHelper
import session.SessionStorage
import biometric.BiometricsManager
import preload.PreloadedDataHelper
import biometric.BiometricError
import resultcode.ResultCode
import contract.PinExchangeContract
import contract.PinExchangeView
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import app.auth3.ModelProvider as PresenterFacade
import repository.AccountCallback
import repository.AccountDataRepository
import repository.AuthRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import repository.LoginSharedPreferences
import app.activation.repository.PinRepository
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import text.TextUtils2

class PinExchangePresenter(
    private val accountDataRepository: AccountDataRepository,
    private val biometrics: BiometricsManager,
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
) : BasePinPresenter<PinExchangeView>(
    sessionStorage,
    preloadedDataHelper,
    pinRepository,
    deviceProfileRepo,
    resetPasswordInteractor,
    authRepository,
    customerSharedApi,
    loginSharedPreferences,
    rootCheckHelper,
    connectivityInfoProvider,
    tokenProvider,
    presenterFacade
), PinExchangeContract {

    private var pinAttemptCount = 0


    override fun isBiometricAvailableFor(email: String): Boolean {

        // An email with no stored account reports biometrics as unavailable without asking the
        // manager.
        val accountId = accountDataRepository.findAccount(email)?.id ?: return false
        return biometrics.isEnabledFor(accountId.toString())
    }

    override fun onBiometricError(error: BiometricError, proceedWithBiometrics: Boolean) {
        getErrorReporter().logError(IllegalStateException("Biometrics failed with error code: $error"))

        when (error) {
            // This error goes through onPinFallback, so proceedWithBiometrics picks between the
            // stored-email check and the preloaded PIN screen.
            BiometricError.ERROR_BELOW_MIN_SDK -> onPinFallback(proceedWithBiometrics)
            BiometricError.ERROR_DIALOG_DISMISSED -> applyOnView(SetBiometricsEnabledAction(proceedWithBiometrics))
            BiometricError.ERROR_BIOMETRICS_LOCKED -> applyOnView(ShowBiometricLockedAction(proceedWithBiometrics))
            // These four errors share one error screen; any error not named in this when is only
            // logged.
            BiometricError.ERROR_GENERAL,
            BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED,
            BiometricError.ERROR_PERMANENTLY_INVALID,
            BiometricError.ERROR_CANNOT_RECOVER_STATE -> applyOnView(
                ShowBiometricErrorAction(
                    proceedWithBiometrics
                )
            )
            else -> Unit
        }
    }

    override fun resetPinAttempts() {
        pinAttemptCount = 0
    }

    override fun onPinFallback(proceedWithBiometrics: Boolean) {
        if (proceedWithBiometrics) {
            validateEmailField()
        } else {
            applyWithPreload(PreloadAndShowPinAction)
        }
    }

    override fun submitPin(
        email: String,
        pin: IntArray,
        proceedWithBiometrics: Boolean,
        initialTouch: Boolean
    ) {
        // When offline, no coroutine starts and the attempt counter is untouched; the view shows a
        // connection error and clears the digits.
        if (getConnectivityInfoProvider().isConnected()) {
            applyOnView(ShowPinPromptAction)
            exchangePin(pin, proceedWithBiometrics, email, initialTouch)
        } else {
            applyOnView(ResetLoadingStateAction)
        }
    }

    override fun onResultReceived(result: ResultCode) {
        if (result == ResultCode.SUCCESS) {
            applyWithPreload(PreloadViewAction)
        }
    }

    override fun onCloseRequested() {
        applyOnView(ShowRetryAction)
    }

    private fun exchangePin(
        pin: IntArray,
        proceedWithBiometrics: Boolean,
        accountName: String,
        initialTouch: Boolean
    ) {
        val encodedPin = TextUtils2.pinToString(pin)
        launchCoroutine {
            // Any exception from the repository call lands in onFailure, so every thrown error
            // counts as a failed attempt.
            runCatching {
                getPinRepository().exchangePin(encodedPin, proceedWithBiometrics)
            }.onSuccess {
                trackEvent("pin_exchange_success")
                // A null result or accountId still proceeds. It reaches proceedWithAccount as
                // accountName = null, which skips the prompt and calls
                // onPinFallback(initialTouch); initialTouch travels there as shouldUpdatePin.
                exchangePinForAccount(it?.accountId, accountName, proceedWithBiometrics, initialTouch)
            }.onFailure {
                applyOnView(ShowFailureStateAction)
                countPinAttempt(accountName)
                trackEvent("pin_exchange_failure")
            }
        }
    }

    // The third failure shows a warning; any later failure clears the session.
    private fun countPinAttempt(accountName: String) {
        // Starting from 0, failures one and two show the retry screen and failure three shows the
        // locked view. Failure four and each later one clear the session, tokens and reporter user
        // again. Only resetPinAttempts sets the count back to 0.
        pinAttemptCount++
        when {
            pinAttemptCount == 3 -> applyOnView(ShowLockedViewAction)
            pinAttemptCount > 3 -> {
                getSessionStorage().clearSession()
                getTokenProvider().clear()
                getErrorReporter().clearUser()
                applyOnView(ShowMessageAction(accountName))
            }
            else -> applyOnView(ShowRetryScreenAction)
        }
    }

    private fun applyWithPreload(action: (PinExchangeView) -> Unit) {
        // Loading is shown now; the action runs only inside the preloadData callback, wrapped in
        // ForwardViewAction so loading is hidden just before it.
        applyOnView(ShowPinScreenAction)
        preloadData {
            applyOnView(ForwardViewAction(action))
        }
    }

    private fun validateEmailField() {
        // The branch depends only on the email stored in the session, not on the email passed to
        // submitPin; null and empty both lead to the preloaded PIN entry.
        val email = getSessionStorage().storedEmail()
        if (email.isNullOrEmpty()) {
            applyWithPreload(ShowEmptyPinAction)
        } else {
            applyOnView(ShowInvalidPinAction)
        }
    }

    /**
     * Resolves the local numeric id for accountName, creating the account first when the
     * repository has none, and sets it on the customer API before proceedWithAccount runs.
     */
    private fun exchangePinForAccount(
        accountId: String?,
        accountName: String,
        isAskingForBiometrics: Boolean,
        shouldUpdatePin: Boolean
    ) {
        return if (!accountDataRepository.hasAccount(accountName)) {
            createAccountAndProceed(accountName, isAskingForBiometrics, accountId, shouldUpdatePin)
        } else {
            // An existing account without an id is logged and ends the flow here; no further view
            // action is applied.
            val id = accountDataRepository.findAccount(accountName)?.id
                ?: run {
                    getErrorReporter().logError(IllegalStateException("AccountId is null"))
                    return
                }
            getCustomerSharedApi().setAccountId(id)
            proceedWithAccount(isAskingForBiometrics, id, accountId, shouldUpdatePin)
        }
    }

    private fun proceedWithAccount(
        proceedWithBiometrics: Boolean,
        accountId: Long,
        accountName: String?,
        initialTouch: Boolean
    ) {
        // The prompt needs both the flag and a non-null accountName, which callers fill from the
        // exchange result's accountId; otherwise initialTouch decides the fallback.
        if (proceedWithBiometrics && accountName != null) {
            applyOnView {
                it.showBiometricPrompt(biometrics, accountId.toString(), accountName, initialTouch)
            }
        } else {
            onPinFallback(initialTouch)
        }
    }

    private fun createAccountAndProceed(
        accountName: String,
        proceedWithBiometrics: Boolean,
        accountId: String?,
        shouldUpdatePin: Boolean
    ) {
        accountDataRepository.createAccount(
            accountName,
            proceedWithBiometrics,
            object : AccountCallback {
                override fun onFailure(reason: AccountCallback.AccountCreationFailureReason) {
                    getErrorReporter().logError(Exception("Error while creating user account in db from pin exchange!"))
                    // Any failure reason resets the PIN view; the reason value is not read.
                    applyOnView(ResetPinViewAction)
                }

                override fun onSuccess() {
                    // The callback carries no id, so the account is looked up again; a missing id
                    // is logged and stops the flow, as in exchangePinForAccount.
                    val id = accountDataRepository.findAccount(accountName)?.id
                        ?: run {
                            getErrorReporter().logError(IllegalStateException("AccountId is null"))
                            return
                        }
                    getCustomerSharedApi().setAccountId(id)
                    proceedWithAccount(proceedWithBiometrics, id, accountId, shouldUpdatePin)
                }
            })
    }

    override fun attachView(view: PinExchangeView) {
        super.attachView(view)
        // Screen tracking needs a LifecycleOwner, so other views attach without it.
        if (view is LifecycleOwner) {
            getErrorReporter().trackScreen("pin_exchange_screen", view)
        }
    }

}
