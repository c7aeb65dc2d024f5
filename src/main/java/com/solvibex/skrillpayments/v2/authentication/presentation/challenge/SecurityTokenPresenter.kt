/*
 * Logs a user in with an email and a one-time security token, first backed by a Play Integrity
 * token and, if the server demands a captcha, again with a captcha response. Each attempt fetches
 * the device profile and the challenge token concurrently, then calls authRepo.login with an
 * AuthRequest in which one of captchaResponse or playIntegrityToken is filled and the other is
 * empty. A successful login reports a challenge success event and shows the result on the view. A
 * failure reports a challenge failure event and either retries with a captcha or maps the error to
 * one view state.
 */
package com.solvibex.skrillpayments.v2.authentication.presentation.challenge

import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import com.solvibex.skrillpayments.core.data.ApiException
import auth.BankTransferDetailsMapper
import auth.ErrorClassifier
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import model.AuthenticationResult
import app.auth3.ModelProvider as PresenterFacade
import repository.AuthRepository
import repository.CaptchaRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import repository.PlayIntegrityTokenRepository
import request.AuthRequest

class SecurityTokenPresenter(
    presenterFacade: PresenterFacade,
    authRepo: AuthRepository,
    deviceProfileRepo: DeviceProfileAndroidHelper,
    resetPasswordInteractor: ResetPasswordInteractor,
    captchaRepo: CaptchaRepository,
    playIntegrityTokenRepository: PlayIntegrityTokenRepository
) : BaseChallengePresenter<MoneyTransferData>(
    presenterFacade, authRepo, deviceProfileRepo, resetPasswordInteractor, captchaRepo, playIntegrityTokenRepository
), BankTransferDetailsMapper {

    /**
     * Always starts with the Integrity challenge; the captcha path is reached only through
     * onAuthenticationError. The constant "password" is passed as the password field and later
     * sent as grantType, not as the user's password.
     */
    override fun submitSecurityToken(
        email: String,
        token: String,
        scope: String?,
        hint: String?,
        eventSource: String?,
    ) {
        applyOnView { view -> view.resetForm() }
        authenticate(
            SecurityTokenAuthenticateData(
                email = email,
                password = PASSWORD_GRANT_TYPE,
                token = token,
                scope = scope,
                hint = hint,
                eventSource = eventSource,
            ),
            ChallengeType.Integrity
        )
    }

    /**
     * Any challenge type other than Integrity or Captcha falls to the else branch, which does
     * nothing: no request is sent and the view is not updated.
     */
    private fun authenticate(data: SecurityTokenAuthenticateData, challengeType: ChallengeType) {
        when (challengeType) {
            ChallengeType.Integrity -> handleIntegrityAuthentication(data)
            ChallengeType.Captcha -> handleCaptchaAuthentication(data)
            else -> Unit
        }
    }

    /**
     * Same flow as handleIntegrityAuthentication, except that it solves a captcha instead of
     * fetching an integrity token.
     */
    private fun handleCaptchaAuthentication(data: SecurityTokenAuthenticateData) {
        runInBackground {
            runCatching {
                // Inside coroutineScope, a failure in either async child cancels the other, and
                // the exception reaches runCatching and then onAuthenticationError.
                coroutineScope {
                    val deviceProfileDeferred = async { deviceProfileRepo.fetchDeviceProfile() }
                    val captchaDeferred = async { performCaptcha() }

                    // Both results are awaited before login, so the request never carries a
                    // partial device profile or token.
                    val deviceProfile = deviceProfileDeferred.await()
                    val captchaToken = captchaDeferred.await()

                    // playIntegrityToken is sent empty because the captcha response stands in for
                    // the integrity proof on this attempt.
                    authRepo.login(
                        AuthRequest(
                            deviceId = deviceProfile.deviceProfileId,
                            username = data.email,
                            grantType = data.password,
                            otpCode = data.token,
                            scope = data.scope,
                            hint = data.hint,
                            captchaResponse = captchaToken,
                            playIntegrityToken = ""
                        )
                    )
                }
            }.onSuccess { result ->
                onAuthenticationSuccess(result, data)
            }.exceptionOrNull()?.let { e ->
                onAuthenticationError(e, data)
            }
        }
    }

    private fun handleIntegrityAuthentication(data: SecurityTokenAuthenticateData) {
        runInBackground {
            runCatching {
                coroutineScope {
                    val deviceProfileDeferred = async { deviceProfileRepo.fetchDeviceProfile() }
                    // The email is passed along when fetching the integrity token, so the token
                    // belongs to this login attempt.
                    val integrityDeferred = async { fetchPlayIntegrityToken(data.email) }

                    val deviceProfile = deviceProfileDeferred.await()
                    val integrityToken = integrityDeferred.await()

                    // captchaResponse is empty here. A server that still wants a captcha answers
                    // with UNAUTHORIZED_CAPTCHA_CHALLENGE, which onAuthenticationError turns into
                    // a captcha retry.
                    authRepo.login(
                        AuthRequest(
                            deviceId = deviceProfile.deviceProfileId,
                            username = data.email,
                            grantType = data.password,
                            otpCode = data.token,
                            scope = data.scope,
                            hint = data.hint,
                            captchaResponse = "",
                            playIntegrityToken = integrityToken
                        )
                    )
                }
            }.onSuccess { result ->
                onAuthenticationSuccess(result, data)
            }.exceptionOrNull()?.let { e ->
                onAuthenticationError(e, data)
            }
        }
    }

    private fun onAuthenticationSuccess(result: AuthenticationResult, data: SecurityTokenAuthenticateData) {
        // The event is reported before the view is updated, and both use the same eventSource that
        // came in with the submit call.
        showChallengeSuccess(PSP_SEC_TOKEN, data.eventSource)
        applyOnView { view ->
            view.hideProgress()
            view.showSuccess(data.email, result)
        }
    }

    private fun onAuthenticationError(e: Throwable, data: SecurityTokenAuthenticateData) {
        val eventName = PSP_SEC_TOKEN
        // The failure event is sent before the captcha check, so a first attempt that ends in a
        // captcha retry is still reported as a failure.
        showChallengeFailure(eventName, data.eventSource)

        // The server asks for a captcha: retry the login with a captcha challenge.
        if (e is ApiException && e.errorCode == AddCardErrorCode.UNAUTHORIZED_CAPTCHA_CHALLENGE) {
            // Returns right after starting the retry, so progress stays visible and no error is
            // shown while the captcha attempt runs.
            authenticate(data, ChallengeType.Captcha)
            return
        }

        when {
            // Checks run in order and the first match wins, so an error that is both generic and
            // retryable shows the generic error.
            ErrorClassifier.isGenericError(e) -> applyOnView {
                it.hideProgress()
                it.showGenericError()
            }

            ErrorClassifier.isInvalidToken(e) -> applyOnView {
                it.hideProgress()
                it.showTokenError(data.email)
            }

            ErrorClassifier.isRetryable(e) -> applyOnView {
                it.hideProgress()
                it.showRetry()
            }

            else -> handleUnknownError(e)
        }
    }

    /**
     * Carries the submit arguments unchanged through both attempts, so a captcha retry reuses the
     * same email, token, scope, hint and eventSource.
     */
    private data class SecurityTokenAuthenticateData(
        val email: String,
        val password: String,
        val token: String,
        val scope: String?,
        val hint: String?,
        val eventSource: String?
    )

    companion object {
        /**
         * Used as the event name for both challenge success and failure reports.
         */
        private const val PSP_SEC_TOKEN = "SEC_TOKEN"
        private const val PASSWORD_GRANT_TYPE = "password"
    }
}
