/*
 * Submits a security token for login and maps the outcome onto SecurityTokenView. submitChallenge
 * shows loading and first tries the integrity path, which fetches the device profile and an
 * integrity token concurrently before calling loginWithConfig. If the server answers with
 * UnauthorizedCaptchaChallengeError, the same data is resubmitted once through the captcha path,
 * which fetches a captcha id instead. A second captcha error there goes to handleError, so the
 * retry cannot loop. Success is tracked and reported to the view; other failures are tracked and
 * sorted into wrong token, max attempts, multiple accounts or a generic error.
 */
package com.fenretia.wallet.activation.ui.challenge

import androidx.annotation.VisibleForTesting
import app.auth2.AuthenticateWithSecurityTokenConfig
import com.fenretia.wallet.activation.data.network.error.AccountStatusDataException
import com.fenretia.wallet.activation.data.network.model.AuthResponse
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import com.fenretia.wallet.activation.domain.repository.AuthenticationRepository
import com.fenretia.wallet.activation.domain.repository.CaptchaRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.PlayIntegrityTokenRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.auth3.ModelProvider

interface SecurityTokenPresenter : ChallengePresenter<SecurityTokenView> {

    fun submitChallenge(email: String, token: String, scope: String?, hint: String?, eventSource: String?, redirectId: String?)
}

class SecurityTokenPresenterImpl(
    presenterFacade: ModelProvider,
    authRepo: AuthenticationRepository,
    deviceProfileRepo: DeviceProfileAndroidHelper,
    resetPasswordInteractor: ResetPasswordInteractor,
    captchaRepo: CaptchaRepository,
    playIntegrityTokenRepository: PlayIntegrityTokenRepository
) : BaseChallengePresenter<SecurityTokenView>(
    presenterFacade,
    authRepo,
    deviceProfileRepo,
    resetPasswordInteractor,
    captchaRepo,
    playIntegrityTokenRepository
), SecurityTokenPresenter {

    override fun submitChallenge(
        email: String,
        token: String,
        scope: String?,
        hint: String?,
        eventSource: String?,
        redirectId: String?
    ) {
        // Loading is shown once per submission, and a captcha retry keeps it up because no branch
        // hides it before restarting.
        applyOnView { renderLoading(this) }
        startAuthentication(
            SecurityTokenAuthenticateData(
                email,
                MOCK_TOKEN_PASSWORD,
                token,
                scope,
                hint,
                eventSource,
                redirectId
            ),
            BaseChallengePresenter.ChallengeType2.Integrity
        )
    }

    /**
     * Dispatches on the challenge type. submitChallenge always starts with Integrity, and only
     * onAuthenticationFailed picks Captcha.
     */
    private fun startAuthentication(q: SecurityTokenAuthenticateData, authType: BaseChallengePresenter.ChallengeType2) {
        when (authType) {
            BaseChallengePresenter.ChallengeType2.Integrity -> handleIntegrityAuthentication(q)
            BaseChallengePresenter.ChallengeType2.Captcha -> handleCaptchaAuthentication(q)
        }
    }

    private fun handleCaptchaAuthentication(q: SecurityTokenAuthenticateData) {
        launchInScope {
            runCatching {
                // coroutineScope waits for both async jobs; if either the device profile or the
                // captcha fails, the other is cancelled and the exception reaches onFailure.
                coroutineScope {
                    val deviceProfile = async { getDeviceProfileHelper().loadDeviceProfile() }
                    val captcha = async { performCaptcha() }
                    getAuthRepository().loginWithConfig(
                        AuthenticateWithSecurityTokenConfig(
                            tmxSessionId = deviceProfile.await().sessionId,
                            username = q.email,
                            password = q.password,
                            token = q.token,
                            scope = q.scope,
                            hint = q.hint,
                            captchaId = captcha.await(),
                            integrityToken = "",
                            redirectId = q.redirectId
                        )
                    )
                }
            }.onSuccess { onAuthenticationSucceeded(it, q) }
                .onFailure {
                    // A captcha challenge that comes back after a captcha answer ends here rather
                    // than in onAuthenticationFailed, which would start the captcha path again.
                    if (it is AccountStatusDataException.UnauthorizedCaptchaChallengeError) {
                        trackChallengeFailure(TOKEN_CHALLENGE_NAME, eventSource = q.eventSource)
                        handleError(it)
                    } else {
                        // Other failures get the same handling as on the integrity path, including
                        // its failure tracking.
                        onAuthenticationFailed(it, q)
                    }
                }
        }
    }

    private fun handleIntegrityAuthentication(q: SecurityTokenAuthenticateData) {
        launchInScope {
            runCatching {
                coroutineScope {
                    val deviceProfile = async { getDeviceProfileHelper().loadDeviceProfile() }
                    // Both requests run at the same time; loginWithConfig starts only after both
                    // awaits have returned their values.
                    val integrityToken = async { requestIntegrityToken(q.email) }
                    getAuthRepository().loginWithConfig(
                        AuthenticateWithSecurityTokenConfig(
                            tmxSessionId = deviceProfile.await().sessionId,
                            username = q.email,
                            password = q.password,
                            token = q.token,
                            scope = q.scope,
                            hint = q.hint,
                            captchaId = "",
                            integrityToken = integrityToken.await(),
                            redirectId = q.redirectId
                        )
                    )
                }
            }.onSuccess { onAuthenticationSucceeded(it, q) }
                .onFailure { onAuthenticationFailed(it, q) }
        }
    }

    /**
     * Records a success under the SEC_TOKEN challenge name before the view is updated.
     */
    private fun onAuthenticationSucceeded(response: AuthResponse, data: SecurityTokenAuthenticateData) {
        trackChallengeSuccess(
            TOKEN_CHALLENGE_NAME,
            eventSource = data.eventSource
        )
        applyOnView { renderSuccess(data, response, this) }
    }

    private fun renderSuccess(
        data: SecurityTokenAuthenticateData,
        response: AuthResponse,
        view: SecurityTokenView
    ) {
        view.hideLoading()
        view.onChallengeSucceeded(data.email, response)
    }

    private fun onAuthenticationFailed(
        throwable: Throwable,
        data: SecurityTokenAuthenticateData
    ) {
        // Failure is tracked before the error is classified. An integrity attempt that triggers
        // the captcha retry therefore records one failure, and the retry records its own outcome.
        trackChallengeFailure(
            TOKEN_CHALLENGE_NAME,
            eventSource = data.eventSource
        )
        // For example, UnauthorizedWrongPasswordError hides loading and flags the token field, and
        // UnauthorizedMaxAttemptsError offers to resend a token to data.email. Anything unmatched
        // goes to handleError.
        when {
            throwable is AccountStatusDataException.UnauthorizedCaptchaChallengeError ->
                startAuthentication(data, BaseChallengePresenter.ChallengeType2.Captcha)
            isWrongPasswordError(throwable) -> applyOnView { renderWrongPassword(this) }
            isMaxAttemptsError(throwable) -> applyOnView { renderMaxAttempts(data, this) }
            isMultipleAccountsError(throwable) -> applyOnView { renderMultipleAccounts(this) }
            else -> handleError(throwable)
        }
    }

    private fun isMultipleAccountsError(throwable: Throwable): Boolean =
        throwable is AccountStatusDataException.UnauthorizedMultipleAccountsError

    private fun isWrongPasswordError(throwable: Throwable): Boolean =
        throwable is AccountStatusDataException.UnauthorizedWrongPasswordError

    private fun isMaxAttemptsError(throwable: Throwable): Boolean =
        throwable is AccountStatusDataException.UnauthorizedMaxAttemptsError

    private fun renderLoading(view: SecurityTokenView) {
        view.showLoading()
    }

    private fun renderMaxAttempts(
        data: SecurityTokenAuthenticateData,
        view: SecurityTokenView
    ) {
        view.hideLoading()
        // Reaching the attempt limit leads to the resend confirmation, whose OK button calls
        // resendToken with this email.
        view.showResendConfirmation(data.email)
    }

    private fun renderWrongPassword(view: SecurityTokenView) {
        view.hideLoading()
        view.showTokenError(true)
    }

    private fun renderMultipleAccounts(view: SecurityTokenView) {
        view.hideLoading()
        view.showDuplicateAccountsDialog()
    }

    companion object {
        /**
         * Marked VisibleForTesting so that tests can compare against the values sent to the
         * repository and the tracker.
         */
        @VisibleForTesting
        const val MOCK_TOKEN_PASSWORD = "password"

        @VisibleForTesting
        const val TOKEN_CHALLENGE_NAME = "SEC_TOKEN"
    }

    /**
     * Bundles one submission, so the captcha retry resends exactly the same fields.
     */
    private data class SecurityTokenAuthenticateData(
        val email: String,
        val password: String,
        val token: String,
        val scope: String?,
        val hint: String?,
        val eventSource: String?,
        val redirectId: String?
    )
}
