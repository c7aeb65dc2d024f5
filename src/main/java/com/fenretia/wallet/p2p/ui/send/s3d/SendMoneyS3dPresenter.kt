/*
 * Runs a challenge screen through the view. submitChallenge URL-encodes the config into a form
 * body, sets an access-token cookie for termUrl and posts the form to acsUrl. onTermUrlReached
 * closes the view once navigation reaches termUrl.
 */
package com.fenretia.wallet.p2p.ui.send.s3d

import a50.LoginSharedApi
import com.fenretia.wallet.base.ui.BasePresenter
import mv.S3dChallengeConfig
import mv.SendMoneyS3dContract
import mv.SendMoneyS3dView
import app.auth3.ModelProvider as PresenterFacade
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class SendMoneyS3dPresenter(
    private val loginSharedApi: LoginSharedApi,
    presenterFacade: PresenterFacade,
) : BasePresenter<SendMoneyS3dView>(presenterFacade),
    SendMoneyS3dContract {
    /**
     * Each value is URL-encoded as UTF-8, so an & or = inside paReq, termUrl or md cannot split or
     * corrupt the form fields.
     */
    override fun submitChallenge(config: S3dChallengeConfig) {
        // Form body posted to the challenge page
        val redirectForm = String.format(
            "PaReq=%s&TermUrl=%s&MD=%s", URLEncoder.encode(
                config.paReq, StandardCharsets.UTF_8.name()
            ), URLEncoder.encode(config.termUrl, StandardCharsets.UTF_8.name()), URLEncoder.encode(
                config.md, StandardCharsets.UTF_8.name()
            )
        )

        applyOnView {
            // The cookie is keyed to termUrl, not acsUrl.
            val cookieUrl = config.termUrl
            val cookie = String.format(
                "accessToken=%s; Secure; HttpOnly;", loginSharedApi.getAccessToken()
            )
            setCookie(cookieUrl, cookie)
            postUrl(config.acsUrl, redirectForm.toByteArray(StandardCharsets.UTF_8))
        }
    }

    override fun onTermUrlReached(url: String, termUrl: String) {
        // Exact string comparison: a URL differing only by a query string or trailing slash does
        // not match, so the view stays open.
        if (url == termUrl) {
            applyOnView(CloseChallengeAction)
        }
    }

    /**
     * A stateless singleton, so each call to onTermUrlReached passes the same instance to
     * applyOnView.
     */
    private object CloseChallengeAction : (SendMoneyS3dView) -> Unit {
        override fun invoke(view: SendMoneyS3dView) {
            view.close()
        }
    }

    companion object
}
