/*
 * Presents a pending login attempt and sends the user's allow or deny answer for it.
 * presentLoginAttempt checks the required values, reports and shows a missing-field state for the
 * first null one, and otherwise pushes each available field to the view. The confirm and decline
 * paths both show loading and refresh the token. They then send the challenge response through
 * scaRepository in a coroutine, track the outcome and update the view.
 */
package com.solvibex.skrillpayments.v2.ui.sca

import analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.activation.domain.repository.ScaRepository
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import app.auth3.ModelProvider as PresenterFacade
import scacontract.ScaLoginAttemptActions
import scacontract.ScaLoginAttemptView
import util.CalendarFormatter
import util.isValid

class ScaLoginAttemptPresenter(
    presenterFacade: PresenterFacade,
    private val scaRepository: ScaRepository,
    private val tokenProvider: TokenProvider
) : BasePresenter<ScaLoginAttemptView>(presenterFacade), ScaLoginAttemptActions {

    /**
     * A load failure hides loading and closes the screen; the throwable is neither reported nor
     * shown.
     */
    override fun onLoadError(throwable: Throwable) {
        applyOnView {
            hideLoading()
            close()
        }
    }

    override fun declineLoginAttempt(eventId: String, otpCode: String) {
        applyOnView { showLoading() }
        // The refresh is requested before the coroutine that sends the response is launched.
        tokenProvider.refresh()
        launchCoroutine {
            // Declining always sends a null deviceId, so no device is trusted on this path.
            scaRepository.sendChallengeResponse(
                eventId = eventId,
                allow = false,
                otpCode = otpCode,
                deviceId = null
            )
            AnalyticsTracker.track(getTracker(), "sca_push_challenge_denied")
            // After a decline the view shows a success state, whereas a confirm closes the screen.
            applyOnView {
                hideLoading()
                showDeclineSuccess()
            }
        }
    }

    override fun presentLoginAttempt(
        eventId: String?,
        otpCode: String?,
        autoConfirmId: String?,
        loginDate: String?,
        deviceInfo: String?,
        ipAddress: String?
    ) {
        // The screen is tracked before validation, so calls with missing fields are counted too.
        AnalyticsTracker.track(getTracker(), "sca_push_challenge_scr")
        // The checks run in the order eventId, otpCode, loginDate, and only the first null value
        // is reported before returning.
        if (eventId == null) {
            getTracker().report(IllegalStateException("EventId is null"))
            applyOnView { showMissingField() }
            return
        }
        if (otpCode == null) {
            getTracker().report(IllegalStateException("OtpCode is null"))
            applyOnView { showMissingField() }
            return
        }
        if (loginDate == null) {
            getTracker().report(IllegalStateException("LoginDate is null"))
            applyOnView { showMissingField() }
            return
        }

        // autoConfirmId, deviceInfo and ipAddress are optional; each one that is present is shown
        // separately below.
        applyOnView { showLoginAttempt(eventId, otpCode, autoConfirmId) }

        val formattedLoginDate = formatLoginDate(loginDate)
        // When the date cannot be formatted to a non-null value, only the date row is left out.
        if (formattedLoginDate != null) {
            applyOnView { showLoginDate(formattedLoginDate) }
        }

        if (deviceInfo != null) {
            applyOnView { showDeviceInfo(deviceInfo) }
        }

        if (ipAddress != null) {
            applyOnView { showIpAddress(ipAddress) }
        }

        // The auto-confirm option appears only when isValid accepts autoConfirmId.
        if (autoConfirmId.isValid()) {
            applyOnView { showAutoConfirm() }
        }
    }

    override fun confirmLoginAttempt(
        eventId: String,
        otpCode: String,
        deviceId: String?,
        trustDevice: Boolean
    ) {
        applyOnView { showLoading() }
        tokenProvider.refresh()
        launchCoroutine {
            // The device id is only sent when the user chose to trust the device
            val actualDeviceId = if (trustDevice) deviceId else null
            // With trustDevice false and deviceId "d1", this call sends a null deviceId.
            scaRepository.sendChallengeResponse(
                eventId = eventId,
                allow = true,
                otpCode = otpCode,
                deviceId = actualDeviceId
            )
            AnalyticsTracker.track(getTracker(), "sca_push_challenge_accepted")
            applyOnView {
                hideLoading()
                close()
            }
        }
    }

    /**
     * Parses the ISO 8601 text with DST handling, then reformats it, passing on any null from
     * format.
     */
    private fun formatLoginDate(date: String): String? {
        val parsed = CalendarFormatter.parseISO8601WithDSTHandling(date)
        return CalendarFormatter.format(parsed)
    }
}
