/*
 * Drives the 3DS challenge screen. It turns the ThreeDsResponse params into a URL-encoded form,
 * sets an access-token cookie for the term URL, and has the view POST the form to the challenge
 * URL. It then watches page starts and finishes the view with a result once the WebView reaches
 * the term URL. A missing ThreeDsResponse or an encoding failure shows an error dialog instead,
 * and dismissing that dialog closes the screen. Load and close actions are tracked with the
 * transfer's slipId.
 */
package com.fenretia.wallet.moneytransfer.payment.ui

import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.moneytransfer.common.ui.base.MoneyTransferPresenter
import com.fenretia.wallet.moneytransfer.payment.domain.CookiesBlacklistResolver
import com.fenretia.wallet.shared.screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.shared.security.AuthenticationFacade
import com.fenretia.wallet.shared.tracker.TrackingEvent
import model.SendDirectResponse
import model.ThreeDsResponse
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class MoneyTransfer3dsPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val authenticationFacade: AuthenticationFacade,
    private val moneyTransferCookiesBrowsersBlacklistResolver: CookiesBlacklistResolver
) : MoneyTransferPresenter<MoneyTransfer3dsContract.MoneyTransfer3dsView>(presenterFacade, screenRecordingInteractor), MoneyTransfer3dsContract.MoneyTransfer3dsPresenterApi {

    /**
     * A null threeDsResponse or a missing TermUrl param gives null, which never equals the
     * non-null url, so the screen finishes only on an exact string match.
     */
    override fun onPageStarted(sendDirectResponse: SendDirectResponse, url: String) {
        // Reaching the term URL means the 3DS challenge is finished
        if (sendDirectResponse.threeDsResponse?.let(::getTermUrl) == url) {
            applyOnView { finishWithResult() }
        }
    }

    override fun loadChallenge(sendDirectResponse: SendDirectResponse, userAgent: String) {
        // Without a ThreeDsResponse nothing is loaded or tracked; the elvis branch below shows the
        // error dialog.
        sendDirectResponse.threeDsResponse?.let { response ->
            val postData: String

            try {
                postData = buildFormBody(response)
            } catch (e: UnsupportedEncodingException) {
                applyOnView { showErrorDialog() }
                // Returning here skips the cookie, the POST and the tracking event, leaving only
                // the dialog.
                return
            }

            applyOnView {
                // The cookie is set before the POST and scoped to the term URL, so the WebView can
                // send it when it later loads that URL.
                setCookie2(getTermUrl(response), buildCookie(userAgent))
                // URL encoding leaves only ASCII in postData, so its UTF-8 bytes match the text
                // one to one.
                postToUrl(response.request.url, postData.toByteArray(StandardCharsets.UTF_8))
            }

            trackEvent("smt_3ds1_load", sendDirectResponse.slipId)
        } ?: applyOnView { showErrorDialog() }
    }

    override fun onCloseRequested(sendDirectResponse: SendDirectResponse) {
        trackEvent("smt_3ds1_close", sendDirectResponse.slipId)
        applyOnView { goBack() }
    }

    override fun onDialogDismissed() {
        applyOnView { closeScreen() }
    }

    @Throws(UnsupportedEncodingException::class)
    private fun buildFormBody(response: ThreeDsResponse): String {
        return String.format(
            FORM_FORMAT,
            URLEncoder.encode(getPaReq(response), ENCODING),
            URLEncoder.encode(getTermUrl(response), ENCODING),
            URLEncoder.encode(getMd(response), ENCODING)
        )
    }

    private fun buildCookie(userAgent: String): String {
        // Produces accessToken=<token>; Secure; HttpOnly; followed by whatever the resolver
        // returns for this user agent, appended as is.
        return String.format(
            COOKIE_FORMAT,
            authenticationFacade.getAccessToken(),
            moneyTransferCookiesBrowsersBlacklistResolver.resolve(userAgent)
        )
    }

    /**
     * Params are looked up by exact key, and a missing key gives null.
     */
    private fun getPaReq(response: ThreeDsResponse) = response.params[PA_REQ_KEY]

    private fun getTermUrl(response: ThreeDsResponse) = response.params[TERM_URL_KEY]

    private fun getMd(response: ThreeDsResponse) = response.params[MD_KEY]

    /**
     * Every event carries the transfer's slipId as its only parameter.
     */
    private fun trackEvent(eventName: String, slipId: Long) {
        tracker.track(
            TrackingEvent.Builder()
                .setName(eventName)
                .addParam("slipId", slipId)
                .build()
        )
    }

    /**
     * The three keys must match both the ThreeDsResponse.params keys and the field names in
     * FORM_FORMAT.
     */
    companion object {
        @VisibleForTesting
        const val PA_REQ_KEY = "PaReq"
        @VisibleForTesting
        const val MD_KEY = "MD"
        @VisibleForTesting
        const val TERM_URL_KEY = "TermUrl"
        @VisibleForTesting
        const val FORM_FORMAT = "PaReq=%s&TermUrl=%s&MD=%s"
        @VisibleForTesting
        const val COOKIE_FORMAT = "accessToken=%s; Secure; HttpOnly; %s"
        @VisibleForTesting
        const val ENCODING = "UTF-8"
    }
}
