/*
 * Sends a verification email for the config's address and reports the outcome to a
 * SignUpFlowContract view. showSuppressAccount shows progress, launches a coroutine that fetches
 * an integrity token for the email and sends with it, then on success hides progress and calls
 * onFlowCancelled. Failures go to handleError, which hides progress and maps known
 * ActivationDataException types to dialogs, passes anything else to onError, and answers a captcha
 * challenge with one retry that sends a recaptcha token instead. A second captcha challenge ends
 * at onError, so a tap makes at most two send attempts.
 */
package com.fenretia.wallet.activation.ui.emailverification

import com.fenretia.wallet.activation.api.network.error.ActivationDataException
import com.fenretia.wallet.activation.data.network.error.AccountStatusDataException
import com.fenretia.wallet.activation.domain.repository.CaptchaRepository
import com.fenretia.wallet.activation.domain.repository.EmailVerificationRepository
import com.fenretia.wallet.activation.domain.repository.PlayIntegrityTokenRepository
import com.fenretia.wallet.base.ui.BasePresenter
import account.config.EmailVerificationConfig
import app.auth3.ModelProvider as PresenterFacade

public class EmailVerificationPresenter(
    presenterFacade: PresenterFacade,
    private val emailVerificationRepository: EmailVerificationRepository,
    private val captchaRepository: CaptchaRepository,
    private val playIntegrityTokenRepository: PlayIntegrityTokenRepository,
) : BasePresenter<SignUpFlowContract>(presenterFacade), SuppressAccountContract {

    override fun onSuppressAccountDismissed() {
        // No network work here; the view navigates to password login.
        runOnView {
            onFlowRetry()
        }
    }

    override fun showSuppressAccount(config: EmailVerificationConfig) {
        runOnView {
            showProgress()
        }

        launch {
            runCatching {
                // A failure here skips the send and goes straight to handleError.
                val playIntegrityToken = requestIntegrityToken(config.email)
                sendsendVerificationEmailAndSubmit(config, playIntegrityToken)
            }.onSuccess {
                onVerificationEmailSent()
            }.onFailure { e ->
                handleError(e, config)
            }
        }
    }

    private fun handleError(
        e: Throwable,
        config: EmailVerificationConfig
    ) {
        // Progress is hidden for every error, including the captcha branch, whose retry then runs
        // with no spinner.
        runOnView {
            hideProgress()
        }

        // The first three branches match by type; UnauthorizedCaptchaChallengeError is matched by
        // equality with a single object.
        when (e) {
            is ActivationDataException.ResendMaxAccountExceededError -> runOnView {
                onFlowCompleted()
            }
            is ActivationDataException.PushNotificationsNotRespondingError -> runOnView {
                onFlowStarted()
            }
            is ActivationDataException.TokenNotFoundError -> runOnView {
                showFlowError()
            }
            AccountStatusDataException.UnauthorizedCaptchaChallengeError -> handleRecaptchaFailure(
                config
            )
            else -> onError(e)
        }
    }

    private fun handleRecaptchaFailure(
        config: EmailVerificationConfig
    ) {
        launch {
            runCatching {
                // loadCaptchaId turns any failure into "", so the send still runs with an empty
                // captchaId.
                val recaptchaToken = loadCaptchaId()
                sendVerificationEmailAndSubmit(config, recaptchaToken)
            }.onSuccess {
                onVerificationEmailSent()
            }.onFailure { recaptchaError ->
                if (recaptchaError == AccountStatusDataException.UnauthorizedCaptchaChallengeError) {
                    runOnView {
                        hideProgress()
                    }
                    onError(recaptchaError)
                } else {
                    // Other errors from the retry, such as TokenNotFoundError, get the same
                    // dialogs as the first attempt.
                    handleError(recaptchaError, config)
                }
            }
        }
    }

    /**
     * Shared by the first attempt and the captcha retry.
     */
    private fun onVerificationEmailSent() {
        runOnView {
            hideProgress()
            onFlowCancelled()
        }
    }

    private suspend fun loadCaptchaId(): String {
        return try {
            captchaRepository.getRecaptchaToken()
        } catch (e: Throwable) {
            ""
        }
    }

    private suspend fun requestIntegrityToken(
        email: String
    ): String {
        return playIntegrityTokenRepository.getTokenV2(email)
    }

    private suspend fun sendVerificationEmailAndSubmit(
        config: EmailVerificationConfig,
        recaptchaToken: String
    ) {
        // Passes the token as captchaId, where the first attempt passes integrityToken.
        emailVerificationRepository.sendVerificationEmail(
            onboardingToken = config.token,
            email = config.email,
            captchaId = recaptchaToken
        )
    }

    private suspend fun sendsendVerificationEmailAndSubmit(
        config: EmailVerificationConfig,
        playIntegrityToken: String
    ) {
        emailVerificationRepository.sendVerificationEmail(
            onboardingToken = config.token,
            email = config.email,
            integrityToken = playIntegrityToken
        )
    }

    companion object
}
