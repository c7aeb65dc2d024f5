/*
 * Runs the PIN setup screen: it turns entry events into view calls, sends the chosen PIN to the
 * repository, then links or creates the local user account and decides whether to offer biometric
 * enrollment. Submission starts in storePin, and success moves through onPinSetSuccess,
 * createUserAccount, optionally createAccount, and onAccountCreated, each step running inside
 * launchCoroutine. The view's progress is shown before the network call and hidden either on
 * success or on the weak-PIN failure path. Analytics events and the usage interactor are notified
 * at submission, success, mismatch and screen start.
 */
package com.fenretia.wallet.activation.ui.login

import androidx.lifecycle.LifecycleOwner
import biometric.BiometricError
import com.fenretia.wallet.activation.api.network.error.ActivationDataException
import com.fenretia.wallet.activation.data.network.model.SetPinResponse
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import session.ConnectionStatus
import app.auth3.ModelProvider as PresenterFacade
import app.activation.repository.PinRepository
import app.activation.repository.UserAccountRepository
import cylanix.SecurePromptManager

internal class PinSetupPresenter(
    private val userAccountRepository: UserAccountRepository,
    private val pinRepository: PinRepository,
    private val customerSharedPreferences: CustomerSharedPreferences,
    private val connectivityInfoProvider: ConnectionStatus,
    private val biometrics: SecurePromptManager,
    private val signupPinUsageEventInteractor: SignupPinUsageEventInteractor,
    presenterFacade: PresenterFacade
) : BasePresenter<PinVerificationView>(presenterFacade), PinSetupPresenterContract {

    /**
     * In the repeat phase the entered digits are passed on to the view as given, even when null;
     * in the first phase they are ignored.
     */
    override fun onPinEntriesChanged(
        isRepeat: Boolean,
        entries: IntArray?
    ) {
        if (isRepeat) {
            applyOnView { showRepeatPin(entries) }
        } else {
            applyOnView { showFirstPin() }
        }
    }

    /**
     * Leaving the repeat phase also hides loading, so a spinner started by onPinEntryToggled(true)
     * does not stay up.
     */
    override fun onRepeatPinChanged(isRepeat: Boolean) {
        if (isRepeat) {
            applyOnView {
                clearTopLayoutAnimation()
                hidePinEntry()
            }
        } else {
            applyOnView {
                stopAnimations()
                hideLoading()
            }
        }
    }

    override fun onRepeatPinHidden(isRepeat: Boolean) {
        if (isRepeat) {
            applyOnView { hidePinEntry() }
        } else {
            applyOnView { hideLoading() }
        }
    }

    override fun onPinRetry() {
        applyOnView { setPinCompleted() }
    }

    override fun onPinCleared() {
        applyOnView { showFirstPin() }
    }

    override fun onPinEntryToggled(isRepeat: Boolean) {
        if (isRepeat) {
            applyOnView { showLoading() }
        } else {
            applyOnView { showPinEntry() }
        }
    }

    /**
     * Offline, the entry is reset and returned to the first PIN, and neither the interactor nor
     * analytics hear about the attempt.
     */
    override fun storePin(pin: IntArray, email: String, isFingerprintEnabled: Boolean) {
        if (!connectivityInfoProvider.isConnected()) {
            applyOnView {
                resetPinEntry()
                showFirstPin()
            }
        } else {
            signupPinUsageEventInteractor.onPinSubmitted()
            applyOnView { showProgress() }
            // Digits are joined with no separator, so [1, 2, 3, 4] becomes "1234".
            val joinedPin = pin.joinToString("")
            launchCoroutine {
                // Any exception thrown by setPin is routed to handleSetPinFailure instead of
                // propagating out of the coroutine.
                runCatching {
                    pinRepository.setPin(joinedPin, isFingerprintEnabled)
                }.onSuccess { setPinResponse ->
                    onPinSetSuccess(setPinResponse, email, isFingerprintEnabled)
                }.onFailure { throwable ->
                    handleSetPinFailure(throwable)
                }
            }
        }
    }

    override fun showPinError(error: BiometricError) {
        // Each biometric error picks one view reaction, and a failed authentication attempt
        // deliberately does nothing.
        when (error) {
            BiometricError.ERROR_BELOW_MIN_SDK -> applyOnView { setPinCompleted() }
            BiometricError.ERROR_GENERAL,
            BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED,
            BiometricError.ERROR_PERMANENTLY_INVALID,
            BiometricError.ERROR_CANNOT_RECOVER_STATE -> applyOnView { showGeneralError() }
            BiometricError.ERROR_BIOMETRICS_LOCKED -> applyOnView { showPinErrorDialog() }
            BiometricError.ERROR_DIALOG_DISMISSED -> applyOnView { showSetPinCompletedDialog() }
            // A failed authentication attempt leaves the view unchanged
            BiometricError.ERROR_AUTH_FAILED -> { }
        }
    }

    /**
     * A mismatch only resets the entry and records a failure event; nothing is sent to the
     * repository.
     */
    override fun onPinsMismatch() {
        applyOnView { resetPinEntry() }
        analyticsTracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName("pin_setup_failure")
                .withData("reason", "pins_dont_match")
                .build()
        )
    }

    private fun onPinSetSuccess(
        setPinResponse: SetPinResponse?,
        email: String,
        isFingerprintEnabled: Boolean
    ) {
        analyticsTracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName("pin_setup_success")
                .build()
        )
        signupPinUsageEventInteractor.onPinSetupSucceeded()
        // A null response yields a null secureDeviceId, which later makes onAccountCreated skip
        // biometric enrollment.
        val secureDeviceId = setPinResponse?.secureDeviceId
        // Progress is hidden before the account lookup, so errors from the account steps appear
        // without a spinner.
        applyOnView { hideProgress() }
        createUserAccount(email, isFingerprintEnabled, secureDeviceId)
    }

    private fun createUserAccount(
        email: String,
        isFingerprintEnabled: Boolean,
        secureDeviceId: String?
    ) {
        launchCoroutine {
            // An existing account is reused: its id becomes the default account id. If the id
            // cannot be read, the error is logged and the coroutine returns without updating the
            // view.
            if (userAccountRepository.existsByEmail(email)) {
                val accountId = userAccountRepository.getUserAccountByEmail(email)?.id

                if (accountId == null) {
                    analyticsTracker.logError(IllegalStateException("AccountId is null"))

                    return@launchCoroutine
                }

                customerSharedPreferences.defaultAccountId = accountId
                onAccountCreated(isFingerprintEnabled, accountId, secureDeviceId)
            } else {
                // createAccount starts its own coroutine, nested inside this one.
                createAccount(email, isFingerprintEnabled, secureDeviceId)
            }
        }
    }

    private fun createAccount(
        email: String,
        isFingerprintEnabled: Boolean,
        secureDeviceId: String?
    ) {
        launchCoroutine {
            runCatching {
                // The account id is read back by email only after this call succeeds; if it
                // throws, the failure is logged and a generic error is shown.
                userAccountRepository.setFingerprintEnabled(email, isFingerprintEnabled)
            }.onSuccess {
                val accountId = userAccountRepository.getUserAccountByEmail(email)?.id

                // A missing id here is only logged, so the view keeps its current state.
                if (accountId == null) {
                    analyticsTracker.logError(IllegalStateException("AccountId is null"))
                } else {
                    customerSharedPreferences.defaultAccountId = accountId
                    onAccountCreated(isFingerprintEnabled, accountId, secureDeviceId)
                }
            }.onFailure {
                analyticsTracker
                    .logError(Exception("Error while creating user account in db from pin setup!"))

                applyOnView { showGenericError() }
            }
        }
    }

    private fun onAccountCreated(
        isFingerprintEnabled: Boolean,
        accountId: Long,
        secureDeviceId: String?
    ) {
        // Enrollment needs both the user's opt-in and a server-issued secureDeviceId. For example,
        // isFingerprintEnabled true with secureDeviceId null still goes straight to
        // setPinCompleted.
        if (!isFingerprintEnabled || secureDeviceId == null) {
            applyOnView { setPinCompleted() }
        } else {
            // The account id is passed as its decimal string, so 42L becomes "42".
            applyOnView { enableBiometrics(biometrics, accountId.toString(), secureDeviceId) }
        }
    }

    private fun handleSetPinFailure(throwable: Throwable) {
        // A blacklisted PIN is tracked as weak_pin and shows the cancel dialog; every other
        // failure goes to the inherited handleError.
        if (throwable is ActivationDataException.BlacklistPinError) {
            analyticsTracker.trackEvent(
                AnalyticsTrackerEvent.Builder()
                    .withName("pin_setup_failure")
                    .withData("reason", "weak_pin")
                    .build()
            )
            applyOnView {
                showCancelDialog()
                hideProgress()
            }
        } else {
            handleError(throwable)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // The base onStart runs before the screen is tracked and the interactor is told it was
        // shown.
        super.onStart(owner)
        analyticsTracker.trackScreen("pin_setup_screen", owner)
        signupPinUsageEventInteractor.onScreenShown()
    }
}
