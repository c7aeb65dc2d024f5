/*
 * Drives the PIN and biometric step of login. verifyPin checks connectivity, shows progress and
 * sends the joined PIN to the repository in a coroutine, and both the success path and the error
 * path hide progress first. A response that carries a non-empty secure device id starts biometric
 * registration, using the stored default account id as the customer id. showError maps each
 * biometric error to a view command.
 */
package com.fenretia.wallet.activation.ui.login

import app.auth3.ModelProvider
import biometric.BiometricError
import com.fenretia.wallet.activation.data.network.model.SetPinResponse
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.networking.model.DataException
import app.errors.ErrorCode
import app.activation.repository.PinRepository
import cylanix.SecurePromptManager
import session.ConnectionStatus

class PinVerificationPresenter(
    private val connectivityInfoProvider: ConnectionStatus,
    private val customerSharedPreferences: CustomerSharedPreferences,
    private val pinRepo: PinRepository,
    private val biometrics: SecurePromptManager,
    presenterFacade: ModelProvider,
) : BasePresenter<BiometricsSetupView>(presenterFacade), LoginView2 {

    override fun verifyPin(email: String, pin: IntArray) {
        // When offline, nothing is sent and the view shows a no-connection failure instead.
        if (connectivityInfoProvider.isConnected()) {
            applyOnView { showProgress() }
            // Digits are joined with no separator, so [1, 2, 3, 4] becomes "1234", and this string
            // is what the repository receives.
            val hashedPin = pin.joinToString("")
            launchCoroutine {
                // runCatching catches any Throwable from setPin, so every failure ends up in
                // handleError.
                runCatching { pinRepo.setPin(hashedPin, true) }
                    .onSuccess { handleSetPinResponse(it) }
                    .onFailure { handleError(it) }
            }
        } else applyOnView { showBiometricsFailure(ErrorCode.NO_CONNECTION) }
    }

    override fun onLoginSuccess() = applyOnView { showScaSetup() }

    override fun showError(error: BiometricError) {
        when (error) {
            // A failed biometric attempt changes nothing on the view.
            BiometricError.ERROR_AUTH_FAILED -> Unit
            BiometricError.ERROR_DIALOG_DISMISSED,
            BiometricError.ERROR_BELOW_MIN_SDK -> applyOnView { onPinNotVerified() }
            BiometricError.ERROR_BIOMETRICS_LOCKED -> applyOnView { showPinSetup() }
            BiometricError.ERROR_PERMANENTLY_INVALID,
            BiometricError.ERROR_CANNOT_RECOVER_STATE,
            BiometricError.ERROR_GENERAL -> applyOnView { showBiometricsSetup() }
            BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED -> applyOnView { showPinVerificationError() }
        }
    }

    private fun handleError(throwable: Throwable) {
        applyOnView { hideProgress() }
        if (throwable is DataException) {
            when (throwable.reason) {
                // An UNAUTHORIZED data error is treated as setup complete, while other reasons and
                // non-data errors go to onError.
                ErrorCode.UNAUTHORIZED -> applyOnView { showSetupComplete() }
                else -> onError(throwable)
            }
        } else onError(throwable)
    }

    private fun handleSetPinResponse(response: SetPinResponse?) {
        applyOnView { hideProgress() }
        // A null response, a null device id or an empty one stops here, with progress hidden but
        // no registration.
        response?.secureDeviceId?.let customerId@{ deviceId ->
            if (deviceId.isEmpty()) return@customerId
            // The default account id is turned into a string to serve as the customer id.
            val customerId = customerSharedPreferences.defaultAccountId.toString()
            applyOnView { onBiometricsRegistered(biometrics, customerId, deviceId) }
        }
    }
}
