/*
 * Runs a PIN-based strong customer authentication screen. It turns view actions into repository
 * calls and reports the outcome back to the view as loading state, error messages or a finishing
 * result code. Send-money challenges may also offer a biometric prompt, and they authorize a
 * transaction reference with a PIN or a device credential. Withdrawal challenges either finalize a
 * fiat withdrawal or authorize a crypto transaction reference. Most calls show loading, run in a
 * coroutine, then hide loading and either finish with RESULT_OK or pass the failure to
 * handleError, which maps API error codes to view messages or to the companion result codes.
 */
package com.solvibex.skrillpayments.v2.ui.sca

import android.app.Activity
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.utils.LanguageProvider
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFinalizeRequest
import com.fenretia.wallet.withdraw.data.network.model.WithdrawResponse
import h30.BiometricsManager
import biometric.BiometricError
import j6.CustomerSharedPreferences
import ka0.WithdrawalRepository
import l60.ScreenTracker
import ma0.WithdrawResponseMapper
import r50.ScaPinVerificationConfig
import r50.ScaTransactionRef
import r50.ScaType
import app.auth3.ModelProvider as PresenterFacade
import x9.ScaPinVerificationActions
import x9.ScaPinVerificationView
import app.activation.repository.PinRepository
import com.fenretia.wallet.activation.domain.repository.ScaRepository
import z90.toPinString
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import com.solvibex.skrillpayments.core.data.ApiException
class ScaPinVerificationPresenter(
    presenterFacade: PresenterFacade,
    private val scaRepository: ScaRepository,
    private val withdrawalRepository: WithdrawalRepository,
    private val pinRepository: PinRepository,
    private val biometrics: BiometricsManager,
    private val customerSharedPreferences: CustomerSharedPreferences,
    private val languageProvider: LanguageProvider,
    private val withdrawResponseMapper: WithdrawResponseMapper
) : BasePresenter<ScaPinVerificationView>(presenterFacade), ScaPinVerificationActions {

    /**
     * Only ApiException is handled here. Its error code picks the view reaction, and any other
     * throwable goes to the BasePresenter handler.
     */
    override fun handleError(throwable: Throwable) {
        if (throwable is ApiException) {
            // Loading is hidden before any branch runs, so every ApiException path leaves the
            // indicator off, including the paths that finish the screen.
            applyOnView { hideLoading() }
            // The two PIN-mismatch codes keep the screen open for another try. Any code not listed
            // here finishes the screen with ERROR_LOGOUT (10) and no data.
            when (throwable.getErrorCode()) {
                /* Currently using these tag for both the scenarios */
                AddCardErrorCode.SCA_TRANSACTION_PIN_DOES_NOT_MATCH,
                AddCardErrorCode.WWL_INCORRECT_PIN_CODE -> applyOnView { showIncorrectPinError() }
                AddCardErrorCode.NO_CONNECTION -> applyOnView { showNoConnectionError() }
                AddCardErrorCode.UNAUTHORIZED_ACCOUNT_LOCKED -> applyOnView { showAccountLockedError() }
                AddCardErrorCode.UNAUTHORIZED_ACCOUNT_TERMINATED -> applyOnView { showAccountTerminatedError() }
                AddCardErrorCode.SESSION_EXPIRED -> applyOnView { showSessionExpiredError() }
                AddCardErrorCode.UNAUTHORIZED -> applyOnView { showUnauthorizedError() }
                // Too many SCA attempts only shows the general message and keeps the screen open,
                // unlike the withdrawal variant below, which finishes it.
                AddCardErrorCode.SCA_TRANSACTION_TOO_MANY_ATTEMPTS -> applyOnView { showGeneralError() }
                AddCardErrorCode.TOO_MANY_ATTEMPTS_WWL_PIN_CODE -> {
                    // Finishing with 9876 and null data lets the caller tell this case apart from
                    // RESULT_OK and from ERROR_LOGOUT.
                    applyOnView { finishWithResult(TOO_MANY_ATTEMPTS_ERROR, null) }
                }
                AddCardErrorCode.GENERAL_ERROR -> applyOnView { showGeneralError() }
                else -> applyOnView { finishWithResult(ERROR_LOGOUT, null) }
            }
        } else {
            super.handleError(throwable)
        }
    }

    override fun submitPinChallenge(
        pin: String,
        withdrawalId: String?,
        secureDeviceId: String?,
        isFiatWithdrawal: Boolean,
        scaEvent: ScaTransactionRef?
    ) {
        // A null withdrawalId makes the whole call a no-op with no loading shown, even for the
        // crypto path, which never reads the id.
        if (withdrawalId != null) {
            applyOnView { showLoading() }
            if (isFiatWithdrawal) {
                doWithdrawFiatScaChallenge(pin, withdrawalId, secureDeviceId)
            } else {
                // The crypto path does not use withdrawalId or secureDeviceId; it authorizes the
                // SCA event directly, and only hides the loading indicator if scaEvent is null.
                doWithdrawCryptoScaChallenge(pin, scaEvent)
            }
        }
    }

    override fun onBiometricAuthenticationComplete(
        scaEvent: ScaTransactionRef,
        secureDeviceId: String
    ) {
        // The device id is stored on the reference as its credential before the authorize call,
        // which receives only the reference.
        scaEvent.setCredential(secureDeviceId)

        applyOnView { showLoading() }
        launchCoroutine {
            runCatching {
                scaRepository.authorizeWithBiometrics(scaEvent)
            }.onSuccess {
                applyOnView {
                    hideLoading()
                    finishWithResult(Activity.RESULT_OK, null)
                }
            }.onFailure {
                applyOnView {
                    hideLoading()
                }
            }
        }
    }

    /**
     * The digit array is turned into a PIN string and sent to the field that matches the challenge
     * type.
     */
    override fun onPinDigitsChanged(pin: IntArray, scaType: ScaType) {
        when (scaType) {
            ScaType.SCA_TYPE_SEND_MONEY -> applyOnView { updateSendMoneyPin(pin.toPinString()) }
            ScaType.SCA_TYPE_WITHDRAWAL -> applyOnView { updateWithdrawalPin(pin.toPinString()) }
        }
    }

    override fun showChallenge(scaType: ScaType, config: ScaPinVerificationConfig) {
        when (scaType) {
            ScaType.SCA_TYPE_SEND_MONEY -> {
                showSendMoneyChallenge(config)
            }
            ScaType.SCA_TYPE_WITHDRAWAL -> {
                // The withdrawal screen is tracked before its message is shown. This path never
                // offers a biometric prompt.
                ScreenTracker.trackScreen(
                    getTracker(),
                    "sca_pin_challenge_wwl_scr"
                )
                applyOnView {
                    showChallengeMessage(
                        R.string.sca_transaction_withdraw_challenge_enter_pin,
                        config.getWithdrawalDetails().orEmpty()
                    )
                }
            }
        }
    }

    /**
     * The view closes the challenge itself; no result code is set here.
     */
    override fun onCancel() {
        applyOnView { closeChallenge() }
    }

    private fun showSendMoneyChallenge(config: ScaPinVerificationConfig) {
        val transactionId = config.getTransactionId()

        ScreenTracker.trackScreen(
            getTracker(),
            "sca_pin_challenge_sm_scr"
        )

        // The stringified customer id is used both as the enrollment key for the biometric check
        // and as the user passed to the prompt.
        val customerId = customerSharedPreferences.getCustomerId().toString()
        // The prompt appears only when a non-empty transaction id exists and biometrics are
        // available and enrolled for this customer. The PIN message below is shown either way, so
        // PIN entry remains available.
        if (!transactionId.isNullOrEmpty() && isBiometricLoginAvailable(customerId)) {
            applyOnView { showBiometricPrompt(biometrics, customerId, transactionId) }
        }

        applyOnView {
            showChallengeMessage(
                R.string.sca_transaction_send_challenge_enter_pin,
                config.getSendMoneyDetails() ?: ""
            )
        }
    }

    /**
     * A locked or invalidated biometric state gets a user-facing message. The below-min-SDK,
     * general and cannot-recover-state errors are only logged. All other errors are ignored.
     */
    override fun onBiometricError(error: BiometricError) {
        when (error) {
            BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED -> applyOnView { showBiometricsLockedError() }
            BiometricError.ERROR_PERMANENTLY_INVALID -> applyOnView { showBiometricsInvalidatedError() }
            BiometricError.ERROR_BELOW_MIN_SDK,
            BiometricError.ERROR_GENERAL,
            BiometricError.ERROR_CANNOT_RECOVER_STATE -> showBiometricError(error)
            else -> Unit
        }
    }

    // Both checks are always evaluated
    private fun isBiometricLoginAvailable(userLogin: String) =
        biometrics.isBiometricsAvailable() and
            biometrics.isEnrolled(userLogin)

    override fun onSendMoneyChallengeSca(pin: String, scaEvent: ScaTransactionRef) {
        scaEvent.setCredential(pin)

        applyOnView { showLoading() }
        launchCoroutine {
            runCatching {
                scaRepository.authorizeWithPin(scaEvent)
            }.onSuccess {
                applyOnView {
                    hideLoading()
                    finishWithResult(Activity.RESULT_OK, null)
                }
            }.onFailure {
                // Failures go through handleError, so a wrong PIN shows the incorrect-PIN message
                // and keeps the screen open.
                handleError(it)
            }
        }
    }

    /**
     * Both success and failure keep the challenge screen open; only the shown message differs.
     */
    override fun onResetPin() {
        applyOnView { showLoading() }
        launchCoroutine {
            runCatching {
                pinRepository.resetPin()
            }.onSuccess {
                applyOnView {
                    hideLoading()
                    showPinResetSuccess()
                }
            }.onFailure {
                applyOnView {
                    hideLoading()
                    showPinResetError()
                }
            }
        }
    }

    private fun doWithdrawFiatScaChallenge(
        pin: String,
        withdrawalId: String,
        secureDeviceId: String?
    ) {
        // The request carries the fixed method "PIN", the entered PIN, the current language and
        // the optional device id, which may be null.
        val withdrawFinalizeRequest = WithdrawFinalizeRequest(
            "PIN", pin, languageProvider.getLanguage(), secureDeviceId
        )
        // The loading shown in submitPinChallenge stays visible until this call returns.
        launchCoroutine {
            runCatching {
                withdrawalRepository.finalizeWithdrawal(withdrawalId, withdrawFinalizeRequest)
            }.onSuccess { response ->
                applyOnView {
                    // Loading is hidden before the response is mapped, because mapping finishes
                    // the screen.
                    hideLoading()
                }
                handleWithdrawResponse(response)
            }.onFailure {
                handleError(it)
            }
        }
    }

    /**
     * Share to the view the result considering the withdrawal response data
     */
    private fun handleWithdrawResponse(response: WithdrawResponse) {
        // The mapper turns the response into the data returned to the caller alongside RESULT_OK.
        val result = withdrawResponseMapper.map(response)
        applyOnView { finishWithResult(Activity.RESULT_OK, result) }
    }

    private fun doWithdrawCryptoScaChallenge(
        pin: String,
        scaEvent: ScaTransactionRef?
    ) {
        // With no reference there is nothing to authorize. The loading shown by submitPinChallenge
        // is cleared, and the screen stays open without any message.
        if (scaEvent == null) {
            applyOnView { hideLoading() }
        }
        scaEvent?.let {
            it.setCredential(pin)
            launchCoroutine {
                runCatching {
                    scaRepository.authorizeWithPin(it)
                }.onSuccess {
                    applyOnView {
                        hideLoading()
                        finishWithResult(Activity.RESULT_OK, null)
                    }
                }.onFailure { error ->
                    handleError(error)
                }
            }
        }
    }

    /**
     * Nothing is shown to the user here. The error name is wrapped in an IllegalStateException and
     * logged through the tracker.
     */
    private fun showBiometricError(error: BiometricError) {
        getTracker().logError(
            IllegalStateException("Biometrics failed with error code: $error")
        )
    }

    companion object {
        /**
         * These are custom result codes for finishWithResult. 10 is used for unlisted API error
         * codes, and 9876 for too many withdrawal PIN attempts.
         */
        private const val ERROR_LOGOUT = 10
        private const val TOO_MANY_ATTEMPTS_ERROR = 9876
    }
}
