/*
 * Drives the login-attempt screen: it checks the extras passed in by the activity, fills in the
 * details and sends the user's answer through ScaRepository. Both answers first show progress and
 * clear the stored tokens. They then call verifyScaLoginAttempt inside
 * launchWithDefaultErrorHandling. Accepting closes the view, and declining opens the
 * secure-your-account screen. Errors that reach onError hide progress and close the view.
 */
package com.fenretia.wallet.activation.ui.sca

import com.fenretia.wallet.activation.domain.repository.ScaRepository
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import activityresult.formatDayMonthYearTime
import activityresult.ValidationUtils.isNullOrBlank
import activityresult.parseIsoCalendar
import app.auth3.ModelProvider as PresenterFacade

class ScaLoginAttemptPresenter(
    presenterFacade: PresenterFacade,
    private val scaRepo: ScaRepository,
    private val tokenProvider: TokenProvider
) : BasePresenter<ScaLoginInfoView>(presenterFacade), ScaLoginAttemptContract {

    override fun onVerifyOtp(eventId: String, otpCode: String, tmxId: String?, trustDevice: Boolean) {
        applyOnView { showProgress() }
        // Tokens are cleared before the request is launched, so they are gone even if verification
        // later fails.
        tokenProvider.clearTokens()
        launchWithDefaultErrorHandling {
            // The device is only remembered when the user chose to trust it
            scaRepo.verifyScaLoginAttempt(
                eventId,
                challengeAccepted = true,
                otpCode = otpCode,
                tmxId = if (trustDevice) tmxId else null
            )
            analyticsTracker.trackEvent("sca_push_challenge_accepted")
            applyOnView {
                hideProgress()
                close()
            }
        }
    }

    override fun showLoginDetails(
        eventId: String?,
        otpCode: String?,
        tmxId: String?,
        loginDate: String?,
        loginLocation: String?,
        loginDevice: String?
    ) {
        analyticsTracker.trackEvent("sca_push_challenge_scr")
        // Required fields are checked in the order eventId, otpCode, loginDate, and only the first
        // null one is logged. For example, if both eventId and loginDate are null, only "EventId
        // is null" is logged and the error dialog appears once. tmxId, location and device may be
        // null.
        when {
            eventId == null -> {
                analyticsTracker.logError(
                    IllegalStateException(
                        "EventId is null"
                    )
                )
                applyOnView { showErrorDialog() }
            }
            otpCode == null -> {
                analyticsTracker.logError(
                    IllegalStateException(
                        "OtpCode is null"
                    )
                )
                applyOnView { showErrorDialog() }
            }
            loginDate == null -> {
                analyticsTracker.logError(
                    IllegalStateException(
                        "LoginDate is null"
                    )
                )
                applyOnView { showErrorDialog() }
            }
            else -> {
                applyOnView { showVerificationDetails(eventId, otpCode, tmxId) }
                // When formatting yields null, showLoginDate is skipped and the other details are
                // still shown.
                formatDate(loginDate)?.let { date -> applyOnView { showLoginDate(date) } }
                loginLocation?.let { location -> applyOnView { showLoginLocation(location) } }
                loginDevice?.let { device -> applyOnView { showLoginDevice(device) } }
                // A blank tmxId counts as missing, just as null does, and hides the trust option.
                if (isNullOrBlank(tmxId)) applyOnView { hideTrustDeviceOption() }
            }
        }
    }

    private fun formatDate(date: String): String? {
        return formatDayMonthYearTime(parseIsoCalendar(date))
    }

    /**
     * A failed verification hides progress and closes the view without showing the error dialog.
     */
    override fun onError(throwable: Throwable) {
        applyOnView { hideProgress(); close() }
    }

    override fun onResendOtp(eventId: String, otpCode: String) {
        applyOnView { showProgress() }
        tokenProvider.clearTokens()
        launchWithDefaultErrorHandling {
            // Declining passes challengeAccepted as false and tmxId as null, so a decline never
            // trusts the device whatever the checkbox shows.
            scaRepo.verifyScaLoginAttempt(eventId, false, otpCode, tmxId = null)
            analyticsTracker.trackEvent("sca_push_challenge_denied")
            applyOnView {
                hideProgress()
                openSecureYourAccount()
            }
        }
    }

}
