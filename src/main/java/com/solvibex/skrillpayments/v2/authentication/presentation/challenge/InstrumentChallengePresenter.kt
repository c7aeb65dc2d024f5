/*
 * Drives the instrument-number step of a sign-in challenge: it turns submission on or off from the
 * hint, picks the prompt text and field label from the challenge type, and sends the credentials
 * together with the entered instrument number. Each submission first takes the integrity path,
 * which fetches the device profile and an integrity token in parallel and sends an empty captcha
 * token. If the service demands a captcha, the same data is resent on the captcha path, which
 * sends a captcha token and an empty integrity token. Outcomes are recorded and then passed to the
 * view through applyOnView.
 */
package com.solvibex.skrillpayments.v2.authentication.presentation.challenge

import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import com.fenretia.wallet.activation.domain.repository.AuthRepository
import com.fenretia.wallet.activation.domain.repository.CaptchaRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileRepository
import com.fenretia.wallet.activation.domain.repository.PlayIntegrityTokenRepository
import app.auth3.ModelProvider as PresenterFacade
import errors.ServiceErrorCode
import errors.ServiceException
import results.ChallengeResult
import requests.InstrumentField
import requests.SubmitRequest
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The view helpers, launchCoroutine, the repositories and the token requests used below come from
 * BaseChallengePresenter, which receives every constructor argument.
 */
class InstrumentChallengePresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    authRepo: AuthRepository,
    deviceProfileRepo: DeviceProfileRepository,
    resetPasswordInteractor: ResetPasswordInteractor,
    captchaRepo: CaptchaRepository,
    playIntegrityTokenRepository: PlayIntegrityTokenRepository
) : BaseChallengePresenter<InstrumentChallengeContract.InstrumentChallengeView>(
    presenterFacade = presenterFacade,
    authRepo = authRepo,
    deviceProfileRepo = deviceProfileRepo,
    resetPasswordInteractor = resetPasswordInteractor,
    captchaRepo = captchaRepo,
    playIntegrityTokenRepository = playIntegrityTokenRepository
), InstrumentChallengeContract.InstrumentChallengePresenterContract {

    override fun onHintChanged(hint: String?) {
        // A null, empty or whitespace-only hint counts as missing. For example, "  " turns submit
        // off and shows the placeholder, while "1234" turns submit on and hides it.
        val isDisabled = hint.isNullOrBlank()
        applyOnView { setSubmitEnabled(!isDisabled).also { setPlaceholderVisible(isDisabled) } }
    }

    override fun submitChallenge(
        email: String,
        password: String,
        scope: String?,
        instrumentNumber: String,
        hint: String?,
        failedEventSource: String?
    ) {
        // The inputs are cleared before the request is built. The values already passed in are
        // still the ones submitted.
        applyOnView { resetInputs() }
        val authenticateData = ChallengeAuthenticateData(
            email, password, scope, instrumentNumber, hint, failedEventSource
        )
        // Submission always starts on the integrity path. The captcha path is reached only through
        // handleAuthError.
        dispatchAuthentication(authenticateData, ChallengeType.Integrity)
    }

    override fun showChallengeHint(challengeType: String, challengeHint: String) {
        // The match is exact and case-sensitive. "BA" gets the bank_account label, while "CC",
        // "SC" and "IBAN" share last_six_digits. Any other code, "ba" included, only shows the raw
        // hint and leaves the label unchanged.
        when (challengeType) {
            "BA" -> applyOnView {
                showChallengeText(R.string.instrument_challenge_text_ba, challengeHint)
                setLabel(R.string.bank_account)
            }
            "CC" -> applyOnView {
                showChallengeText(R.string.instrument_challenge_text_cc, challengeHint)
                setLabel(R.string.last_six_digits)
            }
            "SC" -> applyOnView {
                showChallengeText(R.string.instrument_challenge_text_sc, challengeHint)
                setLabel(R.string.last_six_digits)
            }
            "IBAN" -> applyOnView {
                showChallengeText(R.string.instrument_challenge_text_iban, challengeHint)
                setLabel(R.string.last_six_digits)
            }
            else -> applyOnView { showHint(challengeHint) }
        }
    }

    private fun dispatchAuthentication(
        data: ChallengeAuthenticateData,
        type: ChallengeType
    ) = when (type) {
        ChallengeType.Integrity -> handleIntegrityAuthentication(data)
        ChallengeType.Captcha -> handleCaptchaAuthentication(data)
    }

    private fun handleInstrumentResult(
        result: ChallengeResult,
        email: String,
        failedEventSource: String?
    ) {
        // The field name and event source are stored before the view is updated, on every
        // successful response.
        storeLastInput(InstrumentField.INSTRUMENT_NUMBER.name, failedEventSource)
        applyOnView { hideLoading().also { showPaymentFailure(email, result) } }
    }

    private fun handleAuthError(e: Throwable, data: ChallengeAuthenticateData) {
        // The field and event source are stored before the error is classified, so every branch
        // below sees them already recorded.
        storeFieldValue(
            InstrumentField.INSTRUMENT_NUMBER.name,
            data.eventSource
        )

        // Retry with a captcha when the service demands one
        if (e is ServiceException && e.errorCode == ServiceErrorCode.UNAUTHORIZED_CAPTCHA_CHALLENGE) {
            // The retry reuses the unchanged data. A second captcha demand on the captcha path is
            // handled there and never comes back here, so at most one retry happens per
            // submission.
            dispatchAuthentication(data, ChallengeType.Captcha)
        } else when {
            // Connection errors are checked before unauthorized ones, so an error matching both
            // shows the generic error. Anything matching neither goes to handleError.
            AuthErrors.isConnectionError(e) -> applyOnView { hideLoading().also { showGenericError() } }
            AuthErrors.isUnauthorized(e) -> applyOnView {
                hideLoading().also { showUnauthorized(data.email) }
            }
            else -> handleError(e)
        }
    }

    private fun handleCaptchaAuthentication(data: ChallengeAuthenticateData) {
        launchCoroutine {
            val resultCatching = runCatching {
                // Both fetches run concurrently inside this scope. If either one fails, the other
                // is cancelled and the exception reaches runCatching instead of escaping the
                // coroutine.
                coroutineScope {
                    val deviceProfile = async { deviceProfileRepository.fetchDeviceProfile() }
                    val captcha = async { requestCaptchaToken() }
                    authRepository.submitAuthentication(
                        SubmitRequest(
                            domain = deviceProfile.await().deviceId,
                            email = data.email,
                            password = data.password,
                            withField = InstrumentField.INSTRUMENT_NUMBER.name,
                            withValue = data.instrumentNumber,
                            scope = data.scope,
                            hint = data.hint,
                            captchaToken = captcha.await(),
                            integrityToken = ""
                        )
                    )
                }
            }
            resultCatching
                .onSuccess { handleInstrumentResult(it, data.email, data.eventSource) }
                .onFailure {
                    // A repeated captcha demand ends the flow here: the field is stored and the
                    // error goes straight to handleError, with no further retry.
                    if (it is ServiceException && it.errorCode == ServiceErrorCode.UNAUTHORIZED_CAPTCHA_CHALLENGE) {
                        storeFieldValue(InstrumentField.INSTRUMENT_NUMBER.name, data.eventSource)
                        handleError(it)
                    } else {
                        // Any other failure on the captcha path goes through the same
                        // classification as on the integrity path. That includes storing the field
                        // once more.
                        handleAuthError(it, data)
                    }
                }
        }
    }

    private fun handleIntegrityAuthentication(data: ChallengeAuthenticateData) {
        launchCoroutine {
            val resultCatching = runCatching {
                coroutineScope {
                    val deviceProfile = async { deviceProfileRepository.fetchDeviceProfile() }
                    // The integrity token is requested for the user's email. It is awaited only
                    // while the request is being built, after the device profile.
                    val integrityToken = async { requestIntegrityToken(data.email) }
                    authRepository.submitAuthentication(
                        SubmitRequest(
                            domain = deviceProfile.await().deviceId,
                            email = data.email,
                            password = data.password,
                            withField = InstrumentField.INSTRUMENT_NUMBER.name,
                            withValue = data.instrumentNumber,
                            scope = data.scope,
                            hint = data.hint,
                            captchaToken = "",
                            integrityToken = integrityToken.await()
                        )
                    )
                }
            }
            resultCatching
                .onSuccess { handleInstrumentResult(it, data.email, data.eventSource) }
                .onFailure { handleAuthError(it, data) }
        }
    }

    /**
     * Holds the submit arguments so the captcha retry can resend exactly the same values.
     * eventSource carries the failedEventSource passed to submitChallenge.
     */
    private data class ChallengeAuthenticateData(
        val email: String,
        val password: String,
        val scope: String?,
        val instrumentNumber: String,
        val hint: String?,
        val eventSource: String?,
    )
}
