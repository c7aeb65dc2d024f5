/*
 * Verifies a login PIN and handles biometric failures for the PIN verification view.
 * doPinVerification checks connectivity, shows loading and turns the PIN digits into a string. It
 * then exchanges that string through the repository inside a coroutine and sends the outcome to
 * the success or error handler. A non-empty token makes the view continue with the biometrics
 * manager, the stored customer id and that token. Both handlers hide loading before anything else.
 */
package com.solvibex.skrillpayments.v2.ui.login

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.utils.ConnectivityInfoProvider
import h30.BiometricsManager
import biometric.BiometricError
import j6.CustomerSharedPreferences
import m8.PinVerificationPresenterContract
import m8.PinVerificationView
import oc.PinExchangeResult
import app.auth3.ModelProvider as PresenterFacade
import app.activation.repository.PinRepository
import z90.toPinString
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import com.solvibex.skrillpayments.core.data.ApiException
class PinVerificationPresenter(
    private val connectivityInfoProvider: ConnectivityInfoProvider,
    private val customerSharedPreferences: CustomerSharedPreferences,
    private val pinRepo: PinRepository,
    private val biometrics: BiometricsManager,
    presenterFacade: PresenterFacade
) : BasePresenter<PinVerificationView>(presenterFacade),
    PinVerificationPresenterContract {

    /**
     * Without a connection no coroutine is launched and only the no-connection error is shown, so
     * there is no loading state to clear.
     */
    override fun doPinVerification(email: String, pin: IntArray) {
        if (connectivityInfoProvider.isConnected()) {
            applyOnView { showLoading() }
            val pinString = pin.toPinString()
            launchCoroutine {
                // runCatching sends any exception from exchangePin, ApiException included, to
                // onFailure instead of letting it leave the coroutine.
                runCatching {
                    pinRepo.exchangePin(pinString, true)
                }.onSuccess {
                    handleExchangeResult(it)
                }.onFailure {
                    handleExchangeError(it)
                }
            }
        } else {
            applyOnView { showError(AddCardErrorCode.NO_CONNECTION) }
        }
    }

    override fun onBiometricsError(error: BiometricError) {
        val message = "Biometrics failed with error code: $error"
        // Every biometric error is reported, including the ones that change nothing on screen.
        errorReporter.recordException(IllegalStateException(message))
        // A dismissed dialog and a too-low SDK share one message, and the last three listed codes
        // share the general error. Any other code is only reported.
        when (error) {
            BiometricError.ERROR_DIALOG_DISMISSED,
            BiometricError.ERROR_BELOW_MIN_SDK -> applyOnView { showBiometricsDismissed() }
            BiometricError.ERROR_BIOMETRICS_LOCKED -> applyOnView { showBiometricsLocked() }
            BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED -> applyOnView { showBiometricsPermanentlyLocked() }
            BiometricError.ERROR_PERMANENTLY_INVALID,
            BiometricError.ERROR_CANNOT_RECOVER_STATE,
            BiometricError.ERROR_GENERAL -> applyOnView { showBiometricsGeneralError() }
            else -> Unit
        }
    }

    override fun onBiometricsUnavailable() {
        applyOnView { showBiometricsUnavailable() }
    }

    private fun handleExchangeResult(result: PinExchangeResult?) {
        applyOnView { hideLoading() }
        val token = result?.token
        // A null result, a null token or an empty token only hides loading, so the view gets no
        // success or error call.
        if (!token.isNullOrEmpty()) {
            val customerId = customerSharedPreferences.getCustomerId().toString()
            applyOnView { showPinExchangeResult(biometrics, customerId, token) }
        }
    }

    private fun handleExchangeError(error: Throwable) {
        applyOnView { hideLoading() }
        // Only an ApiException with the UNAUTHORIZED code gets its own message. Every other
        // failure goes to the inherited handleError.
        if (error is ApiException && error.errorCode == AddCardErrorCode.UNAUTHORIZED) {
            applyOnView { showUnauthorizedError() }
        } else {
            handleError(error)
        }
    }
}
