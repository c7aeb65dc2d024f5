/*
 * The presenter turns a send-money response's redirection data into a form post and then watches
 * navigation for the term URL. handleSendMoneyResponse URL-encodes the PaReq, TermUrl and MD
 * values into a form body and asks the view to post it to the redirection link's href.
 * checkRedirectUrl compares each started URL with termUrl and finishes the view on a match. Both
 * methods reach the view only through performOnView.
 */
package com.solvibex.skrillpayments.v2.ui.send.s3d

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.data.model.send.SendMoneyResponseV2UiModel
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class SendMoneyS3dPresenter(tracker: Tracker) :
                    BasePresenter<SendMoneyS3dView>(tracker),
                    SendMoneyS3dPresenterInterface {

    override fun handleSendMoneyResponse(sendMoneyResponse: SendMoneyResponseV2UiModel) {
        val redirection = sendMoneyResponse.redirection

        // A null redirection or a null termUrl sends control to the error dialog branch.
        redirection?.termUrl?.let {
            val paReq = redirection.paReq
            val md = redirection.md
            val termUrl = redirection.termUrl
            val redirectionUrl = redirection.link.href

            // Form-encoded body posted to the redirection link
            val postData = "PaReq=${URLEncoder.encode(paReq, StandardCharsets.UTF_8.name())}" +
                    "&TermUrl=${URLEncoder.encode(termUrl, StandardCharsets.UTF_8.name())}" +
                    "&MD=${URLEncoder.encode(md, StandardCharsets.UTF_8.name())}"

            // postUrl takes raw bytes, so the body is sent as UTF-8. URLEncoder turns a space into
            // + and & into %26, so a value can never break the field separators.
            performOnView {
                it.postUrl(redirectionUrl, postData.toByteArray(StandardCharsets.UTF_8))
            }
        } ?: performOnView {
            it.showErrorDialog()
        }
    }

    override fun checkRedirectUrl(url: String, sendMoneyResponse: SendMoneyResponseV2UiModel) {
        val termUrl = sendMoneyResponse.redirection?.termUrl

        // The match is exact string equality, so an extra trailing slash or query string does not
        // match. A null termUrl never equals the non-null url.
        if (url == termUrl) {
            performOnView {
                it.finishWithResult()
            }
        }
    }

    companion object
}
