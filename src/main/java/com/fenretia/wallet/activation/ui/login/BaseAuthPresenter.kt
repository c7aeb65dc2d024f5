/*
 * Runs the password-reset flow shared by auth presenters. requestPasswordReset tracks a tap and
 * checks connectivity. When tokenProvider holds no access token, it first fetches client
 * credentials and stores the token and its expiry there, then calls the reset interactor. The
 * returned status is mapped onto the view. Failures are sorted by type in handleError, where a
 * captcha challenge triggers one retry through the captcha variant. Each asynchronous step runs
 * inside launch and reaches the screen only through applyOnView.
 */
package com.fenretia.wallet.activation.ui.login

import android.content.Context
import session.ConnectionStatus
import app.auth.CustomerRepository
import app.auth3.ModelProvider
import app.recaptcha.RootCheckHelper
import com.fenretia.wallet.activation.data.network.error.AccountStatusDataException
import com.fenretia.wallet.activation.data.network.error.MobileVerificationDataException
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import com.fenretia.wallet.activation.domain.repository.AuthenticationRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.LoginSharedPreferences
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.domain.repository.model.ResetPasswordVerificationStatus
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.networking.model.DataException

/**
 * Collaborators are protected, so subclasses can reach the same repositories and helpers.
 */
abstract class BaseAuthPresenter<V: AuthView>(protected val deviceProfileRepo: DeviceProfileAndroidHelper,
                                              protected val resetPasswordInteractor: ResetPasswordInteractor,
                                              protected val authRepository: AuthenticationRepository,
                                              protected val customerSharedApi: CustomerRepository,
                                              protected val loginSharedPreferences: LoginSharedPreferences,
                                              protected val rootCheckHelper: RootCheckHelper,
                                              protected val connectivityInfoProvider: ConnectionStatus,
                                              protected val tokenProvider: TokenProvider,
                                              presenterFacade: ModelProvider) :
    BasePresenter<V>(presenterFacade), AuthPresenterContract<V> {

    companion object {
    }

    /**
     * Loads the device profile and then fetches client credentials for redirectId inside one
     * runCatching, so a failure in either step hides progress and shows the generic error.
     */
    private fun doRequestAccessToken(email: String, redirectId: String?) {
        launch {
            kotlin.runCatching {
                deviceProfileRepo.getCurrentDeviceProfile()
                authRepository.fetchClientCredentials(redirectId)
            }.onSuccess { response ->
                tokenProvider.accessToken = response.accessToken
                tokenProvider.accessTokenExpiryTime = response.expiresIn
                // Connectivity is checked again after the fetch; when offline, no reset is
                // attempted and the no-network view is shown.
                if (connectivityInfoProvider.isConnected()) {
                    doResetPassword(email)
                } else {
                    applyOnView { showNoNetwork() }
                }
            }.onFailure {
                applyOnView {
                    hideProgress()
                    showErrorMessage()
                }
            }

        }
    }

    /**
     * A returned status goes to handlePasswordResetStatus; any throwable goes to the two-argument
     * handleError along with the email, so a captcha retry can resend it.
     */
    private fun doResetPassword(email: String) {
        launch {
            kotlin.runCatching {
                resetPasswordInteractor.resetPassword(email)
            }.onSuccess { verificationStatus ->
                handlePasswordResetStatus(verificationStatus)
            }.onFailure { throwable ->
                handleError(throwable, email)
            }
        }
    }

    private fun notifyMobileVerificationRequired() {
        applyOnView {
            hideProgress()
            showMobileVerification()
        }
    }

    /** The one-argument form: the base handling with the general-error fallback, as onError does. */
    protected fun handleError(throwable: Throwable) = onError(throwable)

    /**
     * Branches are tested in order, so a DataException always takes the first branch even if it
     * also matches a later one. A captcha challenge retries with the same email; anything else
     * hides progress and shows the generic error.
     */
    protected fun handleError(throwable: Throwable, email: String) {
        when {
            throwable is DataException -> handleDataException(throwable)
            throwable is MobileVerificationDataException.VerificationCodeIssueFailureError -> handleDataException(
                throwable
            )
            throwable is AccountStatusDataException.UnauthorizedCaptchaChallengeError -> resetPasswordWithCaptcha(
                email,
                throwable
            )
            else -> {
                applyOnView {
                    hideProgress()
                    showErrorMessage()
                }
            }
        }
    }

    /**
     * Progress is hidden before the status is read; only EMAIL_VERIFICATION opens email
     * verification, and every other status shows the reset failure.
     */
    private fun handlePasswordResetStatus(verificationStatus: ResetPasswordVerificationStatus) {
        applyOnView { hideProgress() }
        when (verificationStatus) {
            ResetPasswordVerificationStatus.EMAIL_VERIFICATION -> applyOnView { showEmailVerificationScreen() }
            else -> { applyOnView { showPasswordResetFailure() } }
        }
    }

    /**
     * Retries the reset for the same email through the captcha variant; a success is handled
     * exactly like a first attempt.
     */
    private fun resetPasswordWithCaptcha(
        email: String,
        throwable: Throwable
    ) {
        launch {
            kotlin.runCatching {
                resetPasswordInteractor.resetPasswordWithCaptcha(email)
            }.onSuccess { verificationStatus ->
                handlePasswordResetStatus(verificationStatus)
            }.onFailure {
                // a failed retry reports the original captcha error
                handleError(throwable)
            }
        }
    }

    /**
     * Sets the root-info-shown flag in login preferences to true and changes nothing else.
     */
    override fun markLoginInProgress() {
        loginSharedPreferences.setRootInfoShown(true)
    }

    /**
     * Matched by equality against VerificationCodeIssueFailureError: that value alone switches to
     * mobile verification, and all others go to onError.
     */
    fun handleDataException(throwable: Throwable) {
        if (throwable == MobileVerificationDataException.VerificationCodeIssueFailureError) {
            notifyMobileVerificationRequired()
        } else {
            onError(throwable)
        }
    }

    /**
     * The tap is tracked before the connectivity check, so it is recorded even when offline. The
     * token is read once; a null or empty value forces a credentials fetch first.
     */
    override fun requestPasswordReset(context: Context, email: String, redirectId: String?) {
        analyticsTracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName("reset_password_tap")
                .build()
        )
        var accessToken = tokenProvider.accessToken
        if(connectivityInfoProvider.isConnected()){
            applyOnView {
                showProgress()
            }
            // a missing or empty token has to be fetched before resetting the password
            if (accessToken.isNullOrEmpty()) {
                doRequestAccessToken(email,redirectId)
            } else {
                doResetPassword(email)
            }

        }else{
            // When offline, progress is never shown and no request starts.
            applyOnView { showNoNetwork() }
        }
    }
}
