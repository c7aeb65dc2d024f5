/*
 * Drives the 3-D Secure challenge for one transfer. It builds a form body from the redirection's
 * PaReq, TermUrl and MD parameters and puts an access token cookie on the TermUrl. It then has the
 * view POST the form to the redirection link. As pages load, a URL that exactly matches TermUrl is
 * treated as success. Back presses and error dialogs end in the view closing, and load and close
 * are sent to analytics with the transfer id.
 */
package com.fenretia.wallet.moneytransfer.ui.payment

import androidx.annotation.VisibleForTesting
import app.auth.SessionTokenProvider
import app.auth3.ModelProvider
import app.moneytransfer.base.MoneyTransferBasePresenter
import app.moneytransfer.model.Redirection2
import app.moneytransfer.model.SendDirectResult
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.moneytransfer.domain.repository.utils.MoneyTransferCookiesBrowsersBlacklistResolver
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class MoneyTransfer3dsPresenter(
    presenterFacade: ModelProvider,
    private val authenticationFacade: SessionTokenProvider,
    private val moneyTransferCookiesBrowsersBlacklistResolver: MoneyTransferCookiesBrowsersBlacklistResolver,
) : MoneyTransferBasePresenter<MoneyTransfer3dsContract.View>(presenterFacade), ThreeDsPresenter {
    /**
     * Builds the access token cookie for the current session
     */
    private fun buildCookieHeader(userAgent: String): String {
        // Example: token "t1" with attribute "X" gives "accessToken=t1; Secure; HttpOnly; X"; the
        // attribute depends on the user agent string.
        return String.format(
            ACCESS_TOKEN_COOKIE_FORMAT,
            authenticationFacade.getSessionToken(),
            moneyTransferCookiesBrowsersBlacklistResolver.getSameSiteAttribute(userAgent)
        )
    }

    private fun extractMd(redirection: Redirection2): String? {
        return redirection.parameters[KEY_MD]
    }

    private fun extractPaReq(redirection: Redirection2): String? {
        return redirection.parameters[KEY_PA_REQ]
    }

    private fun extractTermUrl(redirection: Redirection2): String? {
        return redirection.parameters[KEY_TERM_URL]
    }

    @Throws(UnsupportedEncodingException::class)
    private fun buildPostBody(redirection: Redirection2): String {
        return String.format(
            POST_DATA_FORMAT,
            URLEncoder.encode(extractPaReq(redirection), POST_DATA_ENCODING),
            URLEncoder.encode(extractTermUrl(redirection), POST_DATA_ENCODING),
            URLEncoder.encode(extractMd(redirection), POST_DATA_ENCODING)
        )
    }

    private fun trackEvent(eventName: String, slipId: Long) {
        analyticsTracker.track(
            AnalyticsTrackerEvent.Builder()
                .withName(eventName)
                .withData("slipId", slipId)
                .build()
        )
    }

    /**
     * Only records the close event and closes the screen; the SendDirectResult is used just for
     * its id.
     */
    override fun showDirectResult(sendDirectResult: SendDirectResult) {
        trackEvent("smt_3ds1_close", sendDirectResult.id)
        applyOnView {
            closeScreen()
        }
    }

    override fun loadChallengeWithUserAgent(sendDirectResult: SendDirectResult, userAgent: String) {
        // Without a redirection there is nothing to post, so an error dialog is shown and no load
        // event is tracked.
        val redirection = sendDirectResult.redirection ?: return applyOnView {
            showErrorDialog()
        }

        val body = try {
            buildPostBody(redirection)
        } catch (e: UnsupportedEncodingException) {
            return applyOnView {
                showErrorDialog()
            }
        }

        applyOnView {
            // The cookie goes on the TermUrl, not on the challenge link, so it is present when the
            // challenge page later navigates back to TermUrl.
            setCookie2(extractTermUrl(redirection), buildCookieHeader(userAgent))
            postData(redirection.link.href, body.toByteArray(StandardCharsets.UTF_8))
        }

        trackEvent("smt_3ds1_load", sendDirectResult.id)
    }

    /**
     * Reached from the error dialog's OK button and finishes the screen.
     */
    override fun onRedirectCompleted() {
        applyOnView {
            finishOnCancel()
        }
    }

    override fun loadUrl(sendDirectResult: SendDirectResult, url: String) {
        val redirection = sendDirectResult.redirection ?: return
        // Exact string comparison: a trailing slash, extra query or different scheme will not
        // count as completion.
        if (url == extractTermUrl(redirection)) {
            applyOnView {
                onSuccess()
            }
        }
    }

    companion object {

        @VisibleForTesting
        const val KEY_PA_REQ = "PaReq"
        @VisibleForTesting
        const val KEY_TERM_URL = "TermUrl"
        @VisibleForTesting
        const val KEY_MD = "MD"
        @VisibleForTesting
        const val ACCESS_TOKEN_COOKIE_FORMAT = "accessToken=%s; Secure; HttpOnly; %s"
        @VisibleForTesting
        const val POST_DATA_ENCODING = "UTF-8"
        @VisibleForTesting
        const val POST_DATA_FORMAT = "PaReq=%s&TermUrl=%s&MD=%s"
    }
}
