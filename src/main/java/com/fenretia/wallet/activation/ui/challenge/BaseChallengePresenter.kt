package com.fenretia.wallet.activation.ui.challenge

import androidx.annotation.VisibleForTesting
import app.analytics7.withSource
import app.auth3.ModelProvider
import com.fenretia.wallet.activation.data.network.error.AccountStatusDataException
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import com.fenretia.wallet.activation.domain.repository.AuthenticationRepository
import com.fenretia.wallet.activation.domain.repository.CaptchaRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.PlayIntegrityTokenRepository
import com.fenretia.wallet.activation.domain.repository.model.ResetPasswordVerificationStatus
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter

abstract class BaseChallengePresenter<V : ChallengeView>(
        presenterFacade: ModelProvider,
        private val authRepo: AuthenticationRepository,
        private val deviceProfileRepo: DeviceProfileAndroidHelper,
        private val resetPasswordInteractor: ResetPasswordInteractor,
        private val captchaRepo: CaptchaRepository,
        private val playIntegrityTokenRepository: PlayIntegrityTokenRepository
) : BasePresenter<V>(presenterFacade), ChallengePresenter<V> {

    protected enum class ChallengeType2 {
        Integrity,
        Captcha
    }

    companion object {

        /**
         * Event names are exposed so tests can assert on tracked events.
         */
        @VisibleForTesting
        val EVENT_CHALLENGE_SUCCESS = "challenge_success"

        @VisibleForTesting
        val EVENT_CHALLENGE_FAILURE = "challenge_failure"

    }

    //region Reset password logic
    override fun resendToken(email: String) {

        // Progress is shown before the reset starts; every outcome path below hides it again.
        applyOnView {
            showProgress()
        }

        launchCoroutine {
            runCatching { resetPasswordInteractor.resetPassword(email) }
                .onSuccess { verificationStatus -> onPasswordResetSuccess(verificationStatus) }
                .onFailure { throwable -> onPasswordResetFailure(throwable, email) }
        }
    }

    private fun onPasswordResetFailure(throwable: Throwable, email: String) {
        // A captcha-challenge rejection retries once through resetPasswordWithCaptcha. Any failure
        // of that retry shows the reset error.
        if (throwable is AccountStatusDataException.UnauthorizedCaptchaChallengeError) {
            // Retry the reset through the captcha challenge
            launchCoroutine {
                runCatching { resetPasswordInteractor.resetPasswordWithCaptcha(email) }
                    .onSuccess { verificationStatus -> onPasswordResetSuccess(verificationStatus) }
                    .onFailure {
                        applyOnView {
                            hideProgress()
                            showErrorDialog()
                        }
                    }
            }
        } else {
            // Any other failure ends the flow, hiding progress before the error is shown.
            applyOnView {
                hideProgress()
                showErrorDialog()
            }
        }
    }

    private fun onPasswordResetSuccess(verificationStatus: ResetPasswordVerificationStatus) {
        // Only EMAIL_VERIFICATION leads to email confirmation; every other status is treated as a
        // completed reset.
        when (verificationStatus) {
            ResetPasswordVerificationStatus.EMAIL_VERIFICATION -> applyOnView {
                hideProgress()
                showOkDialog()
            }
            else -> applyOnView {
                hideProgress()
                showHelpDialog()
            }
        }
    }

    /**
     * State changes listener has to be triggered when challenge text is changed
     * @param challenge New challenge's text
     */
    override fun onTokenChanged(challenge: String?) {
        // Null, empty or whitespace-only text disables submit and shows the error; any other text
        // enables submit and hides it.
        val isValidInput = !challenge.isNullOrBlank()
        applyOnView {
            setSubmitEnabled(isValidInput)
            showTokenError(!isValidInput)
        }
    }
    //endregion

    //region Authentication logic
    protected fun getAuthRepository() = authRepo

    protected fun getDeviceProfileHelper() = deviceProfileRepo

    protected suspend fun requestIntegrityToken(email: String): String?{
        // The token may be null, and callers handle a missing token themselves.
        return playIntegrityTokenRepository.getTokenV2(email)
    }

    protected suspend fun performCaptcha(): String {
        // Any failure while getting the captcha token yields an empty string instead of throwing.
        return runCatching { captchaRepo.getRecaptchaToken() }.getOrDefault("")
    }

    /**
     * Track challenge success. Event name is [EVENT_CHALLENGE_SUCCESS]
     * @param challengeName Challenge name
     * @param eventSource Source of an event
     */
    protected fun trackChallengeSuccess(challengeName: String, eventSource: String?) =
            trackChallengeEvent(EVENT_CHALLENGE_SUCCESS, challengeName, eventSource)

    /**
     * Track challenge failure. Event name is [EVENT_CHALLENGE_FAILURE]
     * @param challengeName Challenge name
     * @param eventSource Source of an event
     */
    protected fun trackChallengeFailure(challengeName: String, eventSource: String?) =
            trackChallengeEvent(EVENT_CHALLENGE_FAILURE, challengeName, eventSource)

    /**
     * Generic method for tracking challenge related events
     * @param eventName Event name
     * @param challengeName Challenge name
     * @param eventSource Event source (related to challenge source, might be [null])
     */
    private fun trackChallengeEvent(eventName: String, challengeName: String, eventSource: String?) {
        // The event source is attached to the builder before the event is built and tracked.
        analyticsTracker.trackEvent(
                AnalyticsTrackerEvent.Builder()
                        .withName(eventName)
                        .withData("challenge_name", challengeName)
                        .withSource(eventSource)
                        .build()
        )
    }
    //endregion
}
