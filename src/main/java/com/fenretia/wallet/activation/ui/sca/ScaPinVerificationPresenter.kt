/*
 * Drives a screen that confirms an SCA event either with a PIN or with a biometric prompt, and
 * passes the outcome back to the view. setConfig prepares the view and, for the biometrics-or-PIN
 * type, starts the prompt; the view then calls back into verifyPin, onBiometricVerified or
 * onBiometricError. Both verification paths show progress, call the SCA repository in a coroutine
 * with the PIN or device id placed in the event's verifyCode, and on success return RESULT_OK with
 * the event. Failures go through handleVerificationFailure, which hides progress and maps the
 * exception to a dialog or a result code.
 */
package com.fenretia.wallet.activation.ui.sca

import android.app.Activity
import biometric.BiometricError
import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.activation.data.network.error.ScaDataException
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences
import com.fenretia.wallet.activation.domain.repository.ScaRepository
import com.fenretia.wallet.analytics.trackScreenStart
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.networking.model.DataException
import app.errors.ErrorCode
import app.activation.repository.PinRepository
import app.auth3.ModelProvider
import activation.sca.ScaPinVerificationInput
import activation.sca.ScaType
import cylanix.SecurePromptManager
import activityresult.ValidationUtils
import com.fenretia.wallet.activation.ui.sca.PinVerificationNotifierMap as PinVerificationResultNotifierProvider

/**
 * Holds no mutable state of its own; each call works only from its arguments and the injected
 * repositories, prompt manager and notifier map.
 */
class ScaPinVerificationPresenter(
    presenterFacade: ModelProvider,
    private val scaRepository: ScaRepository,
    private val pinRepository: PinRepository,
    private val biometrics: SecurePromptManager,
    private val customerSharedPreferences: CustomerSharedPreferences,
    private val pinVerificationResultNotifierProvider: PinVerificationResultNotifierProvider,
) : BasePresenter<ScaPinVerificationView>(presenterFacade), ScaPinVerificationPresenterContract {

    /**
     * Tracking runs only when the input carries an event name. The view learns the type and
     * message before any prompt starts, and only the BiometricsOrPin type opens one; the other
     * types just wait for a PIN.
     */
    override fun setConfig(config: ScaPinVerificationInput) {
        config.screenStartTrackingEventName?.let { eventName ->
            analyticsTracker.trackScreenStart(eventName)
        }

        applyOnView {
            onScaTypeSelected(config.scaType)
            setMessageText(config.transactionInfoText)
        }

        when (val scaType = config.scaType) {
            is ScaType.ScaEventType.BiometricsOrPin -> {
                showBiometricsPrompt(scaType.scaEvent, scaType.email)
            }

            is ScaType.ScaEventType.Pin,
            ScaType.PinType.Pin,
            -> Unit
        }
    }

    /**
     * The retrieved PIN value is not used; only whether retrieval throws decides between the error
     * dialog and the PIN reset dialog.
     */
    override fun onPinConfirmed() {
        applyOnView { showProgress() }
        launchCoroutine {
            // Both outcomes call hideProgress() before their own follow-up view call.
            runCatching {
                pinRepository.retrievePin()
            }.onFailure {
                applyOnView {
                    hideProgress()
                    showErrorDialog()
                }
            }.onSuccess {
                applyOnView {
                    hideProgress()
                    showPinResetDialog()
                }
            }
        }
    }

    /**
     * Only the general, below-min-SDK and cannot-recover errors are sent to the crash reporter.
     * Auth failure, temporary lock and dismissal do nothing here, while a permanent lock and a
     * permanently invalid key each open their own dialog.
     */
    override fun onBiometricError(error: BiometricError) {
        when (error) {
            BiometricError.ERROR_AUTH_FAILED -> Unit // noop
            BiometricError.ERROR_GENERAL,
            BiometricError.ERROR_BELOW_MIN_SDK,
            BiometricError.ERROR_CANNOT_RECOVER_STATE,
            -> reportBiometricsFailure(error)

            BiometricError.ERROR_BIOMETRICS_LOCKED,
            -> Unit // noop

            BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED ->
                applyOnView { showConfirmationDialog() }

            BiometricError.ERROR_PERMANENTLY_INVALID ->
                applyOnView { showCancelConfirmationDialog() }

            BiometricError.ERROR_DIALOG_DISMISSED,
            -> Unit // noop
        }
    }

    /**
     * Cancelling the PIN step opens the support email rather than closing the screen from here.
     */
    override fun onPinCancelled() {
        applyOnView { sendSupportEmail() }
    }

    /**
     * For any SCA event type the joined digits are submitted through the repository as the event's
     * verify code. For the plain Pin type nothing is checked here: the PIN string is returned
     * directly with RESULT_OK and a null event.
     */
    override fun verifyPin(
        pin: IntArray,
        scaType: ScaType,
        pinVerificationStatusNotifierMultibindingKey: String?,
        pinVerificationAttempts: Int,
    ) {
        when (scaType) {
            is ScaType.ScaEventType -> {
                verifyPinChallenge(
                    pin = ValidationUtils.concatDigits(pin),
                    event = scaType.scaEvent,
                    pinVerificationStatusNotifierMultibindingKey,
                    pinVerificationAttempts,
                )
            }

            ScaType.PinType.Pin -> {
                applyOnView { returnResult(Activity.RESULT_OK, null, ValidationUtils.concatDigits(pin)) }
            }
        }
    }

    /**
     * The secure device id, not a PIN, goes into verifyCode, and the event is recorded rather than
     * submitted; no attempt notifier is updated on this path.
     */
    override fun onBiometricVerified(scaEvent: ScaEvent, secureDeviceId: String) {
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching {
                scaRepository.recordScaEvent(scaEvent.copy(verifyCode = secureDeviceId))
            }.onFailure { throwable ->
                handleVerificationFailure(throwable, scaEvent)
            }.onSuccess {
                applyOnView {
                    hideProgress()
                    returnResult(Activity.RESULT_OK, scaEvent, null)
                }
            }
        }
    }

    /**
     * On both outcomes the attempt notifier is updated before the view reacts, so the count is
     * passed on even when the failure handler then closes the screen or returns an error code.
     */
    private fun verifyPinChallenge(
        pin: String,
        event: ScaEvent,
        pinVerificationStatusNotifierMultibindingKey: String?,
        pinVerificationAttempts: Int,
    ) {
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching {
                scaRepository.submitScaEvent(event.copy(verifyCode = pin))
            }.onFailure { throwable ->
                notifyPinVerificationResult(
                    multibindingKey = pinVerificationStatusNotifierMultibindingKey,
                    success = false,
                    attempts = pinVerificationAttempts,
                )
                handleVerificationFailure(throwable, event)
            }.onSuccess {
                notifyPinVerificationResult(
                    multibindingKey = pinVerificationStatusNotifierMultibindingKey,
                    success = true,
                    attempts = pinVerificationAttempts,
                )
                applyOnView {
                    hideProgress()
                    returnResult(Activity.RESULT_OK, event, null)
                }
            }
        }
    }

    /**
     * ScaDataException is tested first, so it gets its own mapping even if it would also match
     * DataException; any other throwable falls to the base presenter's onError.
     */
    private fun handleVerificationFailure(throwable: Throwable, scaEvent: ScaEvent) {
        applyOnView { hideProgress() }
        when (throwable) {
            is ScaDataException -> handleScaDataException(throwable, scaEvent)
            is DataException -> handleDataException(throwable, scaEvent)
            else -> super.onError(throwable)
        }
    }

    /**
     * Too many transaction attempts closes with an error dialog, and a mismatched or incorrect PIN
     * shows the generic dialog. TooManyAttemptsWwlPinCode returns result code 9876 and any other
     * SCA error returns 10, each with the event attached.
     */
    private fun handleScaDataException(throwable: ScaDataException, scaEvent: ScaEvent) {
        when (throwable) {
            is ScaDataException.ScaTransactionTooManyAttempts -> applyOnView { showErrorDialogAndClose() }
            is ScaDataException.ScaTransactionPinDoesNotMatch,
            is ScaDataException.WwlIncorrectPin,
            -> applyOnView { showGenericErrorDialog() }
            is ScaDataException.TooManyAttemptsWwlPinCode -> applyOnView { returnResult(9876, scaEvent, null) }
            else -> applyOnView { returnResult(10, scaEvent, null) }
        }
    }

    /**
     * Each known reason opens its own screen, GENERAL_ERROR shares the close-with-error dialog,
     * and any other reason returns result code 10, the same as unmatched SCA errors.
     */
    private fun handleDataException(throwable: DataException, scaEvent: ScaEvent) {
        when (throwable.reason) {
            ErrorCode.NO_CONNECTION -> applyOnView { showNoNetwork() }
            ErrorCode.UNAUTHORIZED_ACCOUNT_LOCKED -> applyOnView { showAccountLocked() }
            ErrorCode.UNAUTHORIZED_ACCOUNT_TERMINATED -> applyOnView { showAccountTerminated() }
            ErrorCode.SESSION_EXPIRED -> applyOnView { showSessionExpired() }
            ErrorCode.UNAUTHORIZED -> applyOnView { showCredentialsExpired() }
            ErrorCode.GENERAL_ERROR -> applyOnView { showErrorDialogAndClose() }
            else -> applyOnView { returnResult(10, scaEvent, null) }
        }
    }

    /**
     * The default account id is turned into a string and used both for the stored-key check and to
     * start the prompt. When either check fails, no prompt starts and the view keeps what
     * setConfig gave it.
     */
    private fun showBiometricsPrompt(scaEvent: ScaEvent, email: String) {
        val accountId = customerSharedPreferences.defaultAccountId
            .toString()

        if (!isBiometricsAvailable(accountId)) {
            return
        }

        applyOnView { startBiometricVerification(biometrics, accountId, email, scaEvent) }
    }

    private fun isBiometricsAvailable(defaultAccount: String): Boolean {
        // both checks are always evaluated
        val available = biometrics.isAvailable()
        val hasStoredKey = biometrics.hasStoredKey(defaultAccount)
        return available && hasStoredKey
    }

    /**
     * Records an IllegalStateException naming the error; nothing is shown to the user.
     */
    private fun reportBiometricsFailure(error: BiometricError) =
        crashReporter().recordException(IllegalStateException("Biometrics failed with error code: $error"))

    /**
     * Does nothing when no key is given or the map has no notifier for it. With attempts 3, a
     * success calls setPinAttempts(3) and a failure calls addPinAttempts(3).
     */
    private fun notifyPinVerificationResult(multibindingKey: String?, success: Boolean, attempts: Int) {
        multibindingKey?.let { key ->
            pinVerificationResultNotifierProvider.getNotifier(key)?.let { notifier ->
                if (success) {
                    notifier.setPinAttempts(attempts)
                } else {
                    notifier.addPinAttempts(attempts)
                }
            }
        }
    }

    companion object
}
