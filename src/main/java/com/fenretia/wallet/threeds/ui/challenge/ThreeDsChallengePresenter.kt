/*
 * Drives a 3DS challenge screen that hosts a web page, turning lifecycle, URL and script events
 * into view calls and finally a ThreeDsChallengeResult. Every view action goes through
 * applyOnView, whose lambda receives the view, and each action is a companion helper that takes
 * that view as a parameter. restoreOrStart shows the challenge and, on a first start, loads the
 * configured index file; startChallenge then prepares the web view and evaluates a generated
 * script. Results reach the view through setResult, from onAuthenticationResult or from the two
 * error paths.
 */
package com.fenretia.wallet.threeds.ui.challenge

import android.net.Uri
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.threeds.domain.model.ThreeDsError
import com.fenretia.wallet.threeds.ui.challenge.model.ThreeDsChallengeResult
import app.threeds.ThreeDsEnvironmentConfig
import app.auth3.ModelProvider
import app.threeds2.ThreeDsErrorParser
import org.json.JSONException
import org.json.JSONObject

internal class ThreeDsChallengePresenter(
    presenterFacade: ModelProvider,
    private val threeDsErrorMapper: ThreeDsErrorParser
) : BasePresenter<ThreeDsChallengeView>(presenterFacade), ThreeDsChallengeContract {

    override fun onStart() {
        applyOnView { notifyViewStarted(this) }
    }

    override fun onExternalNavigationFailed() {
        applyOnView { showExternalNavigationError(this) }
    }

    override fun onUrlChanged(url: String) {
        // Hide progress when the URL belongs to a known challenge page
        val showProgress = url.contains(PAREQ_JSP_STR) ||
                url.contains(EAF_SERVICE_STR) ||
                url.contains(CREQ_STR) ||
                url.contains(JWT_CONTINUE)
        // Matching is a case-sensitive substring test, so a URL ending in /creq.jsp hides
        // progress, while one that holds only PaReq does not.
        if (showProgress) {
            applyOnView { finishRedirect(this) }
        }
    }

    /**
     * Returns true for about:blank without any view call. Any other URL is judged by scheme: http
     * and https return false, and anything else, such as tel: or a relative URI whose scheme is
     * null, goes to the view as an external app and returns true.
     */
    override fun shouldOverrideUrlLoading(uri: Uri): Boolean {
        if (uri.toString() == ABOUT_BLANK) {
            return true
        }
        val loadingIsFinished = uri.scheme != SCHEME_HTTP && uri.scheme != SCHEME_HTTPS
        if (loadingIsFinished) {
            applyOnView { openExternalUri(uri, this) }
        }
        return loadingIsFinished
    }

    /**
     * Removes only line feeds, so "ab\ncd" becomes "abcd", while a carriage return is kept.
     */
    override fun removeNewlines(apiKeyExtra: String): String {
        return apiKeyExtra.replace("\n", "")
    }

    /**
     * A null result from the parser means success with the given ID, and any non-null error means
     * failure. A JSONException that propagates out of applyOnView is reported as a parse failure
     * carrying the raw payload.
     */
    override fun onAuthenticationResult(authenticationId: String, errorJsonPayload: String) {
        try {
            applyOnView { showAuthenticationResult(this@ThreeDsChallengePresenter, errorJsonPayload, authenticationId, this) }
        } catch (e: JSONException) {
            reportParseFailure(errorJsonPayload)
        }
    }

    override fun startChallenge(
        apiKey: String,
        environmentName: String,
        challengePayload: String
    ) {
        applyOnView { injectChallengeScript(this@ThreeDsChallengePresenter, apiKey, environmentName, challengePayload, this) }
    }

    override fun restoreOrStart(
        apiKey: String,
        challengePayload: String,
        shouldClose: Boolean,
        savedInstanceState: Bundle?
    ) {
        // With shouldClose nothing is loaded; the close is logged and the view is closed.
        // Otherwise the challenge is always shown, but the index file is loaded only when there is
        // no saved state, so a restored screen does not load it again.
        when {
            shouldClose -> {
                onChallengeDestroyed()
            }

            else -> {
                applyOnView { showChallenge(apiKey, challengePayload, this) }
                if (savedInstanceState == null) {
                    // Keeps the file name of the configured index file, e.g. a/b/index.html gives
                    // index.html. A path without "/" is kept whole.
                    val indexHtmlPath = ThreeDsEnvironmentConfig.paymentEnvironment.indexHtmlPath.substringAfterLast("/")
                    applyOnView { loadIndexHtml(indexHtmlPath, this) }
                }
            }
        }

    }

    /**
     * Starts the challenge inside the element challengeContainer. Every argument goes through
     * toJsStringLiteral, so a quote or backslash in the key or payload cannot end the string
     * early. The page callback hands the ID and the JSON text of the error to the object named
     * kotlinCallback.
     */
    private fun buildChallengeScript(
        apiKey: String,
        environmentName: String,
        challengePayload: String
    ) =
        """
        fenretia.threedsecure.challenge(${toJsStringLiteral(apiKey)}, {
            environment: ${toJsStringLiteral(environmentName)},
            sdkChallengePayload: ${toJsStringLiteral(challengePayload)},
            inlineSelector: 'challengeContainer'
        }, function (id, error) {
            kotlinCallback.onValidated(id, JSON.stringify(error))
        })
        """.trimIndent()

    /**
     * JSONObject.quote returns a double-quoted, escaped string, so a"b becomes "a\"b". U+2028 and
     * U+2029 are left raw by JSON but end a line inside older JavaScript string literals, so they
     * are escaped too.
     */
    private fun toJsStringLiteral(value: String): String =
        JSONObject.quote(value)
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")

    private fun reportParseFailure(errorJsonPayload: String) {
        applyOnView { showParseError(errorJsonPayload, this) }
    }

    private fun onChallengeDestroyed() {
        errorLogger.logException(Throwable(CHALLENGE_SCREEN_CLOSED_DUE_ACTIVITY_DESTROYED))
        applyOnView { closeView(this) }
    }

    companion object {

        private fun notifyViewStarted(view: ThreeDsChallengeView) = view.showProgress()

        private fun openExternalUri(
            uri: Uri,
            view: ThreeDsChallengeView
        ) = view.openExternalApp(uri.toString())

        private fun finishRedirect(view: ThreeDsChallengeView) = view.hideProgress()

        /**
         * The message puts the whole raw payload after a fixed prefix.
         */
        private fun showParseError(errorJsonPayload: String, view: ThreeDsChallengeView) {
            val error = ThreeDsError(
                PARSE_ERROR_REASON_CODE,
                "Could not parse error payload: $errorJsonPayload"
            )
            view.setResult(ThreeDsChallengeResult.Failure(error))
        }

        private fun showExternalNavigationError(view: ThreeDsChallengeView) {
            val error = ThreeDsError(
                EXTERNAL_APP_ERROR_REASON_CODE,
                "Could not navigate to external app from redirection URL"
            )
            view.setResult(ThreeDsChallengeResult.Failure(error))
        }

        private fun closeView(view: ThreeDsChallengeView) = view.close()

        /**
         * prepareWebView runs before the script is evaluated. The presenter is passed in because
         * companion functions have no outer instance, yet they may still call its private
         * buildChallengeScript.
         */
        private fun injectChallengeScript(
            presenter: ThreeDsChallengePresenter,
            apiKey: String,
            environmentName: String,
            challengePayload: String,
            view: ThreeDsChallengeView
        ) {
            view.prepareWebView()
            view.evaluateScript(
                presenter.buildChallengeScript(apiKey, environmentName, challengePayload)
            )
        }

        private fun showChallenge(apiKey: String, challengePayload: String, view: ThreeDsChallengeView) {
            view.loadHtmlChallenge(
                apiKey,
                ThreeDsEnvironmentConfig.paymentEnvironment.name,
                challengePayload
            )
        }

        /**
         * Passes the file name from restoreOrStart first, with the fixed base URL, MIME type and
         * encoding constants.
         */
        private fun loadIndexHtml(path: String, view: ThreeDsChallengeView) {
            view.loadDataWithBaseUrl(path, BASE_URL, MIME_TYPE, ENCODING)
        }

        private fun showAuthenticationResult(
            presenter: ThreeDsChallengePresenter,
            errorJsonPayload: String,
            authenticationId: String,
            view: ThreeDsChallengeView
        ) {
            val parsedError = presenter.threeDsErrorMapper.parse(errorJsonPayload)
            if (parsedError != null) {
                view.setResult(ThreeDsChallengeResult.Failure(parsedError))
            } else {
                view.setResult(ThreeDsChallengeResult.Success(authenticationId))
            }
        }

        private const val PARSE_ERROR_REASON_CODE = "9014"

        private const val EXTERNAL_APP_ERROR_REASON_CODE = "9016"

        /**
         * Internal only for tests; http and https are the schemes that keep a URL inside the web
         * view.
         */
        @VisibleForTesting
        internal const val SCHEME_HTTP = "http"

        @VisibleForTesting
        internal const val SCHEME_HTTPS = "https"

        // URL fragments of known 3DS challenge pages
        @VisibleForTesting
        internal const val PAREQ_JSP_STR = "pareq"

        @VisibleForTesting
        internal const val EAF_SERVICE_STR = "EAFService/jsp/v1/profile"

        @VisibleForTesting
        internal const val CREQ_STR = "creq.jsp"

        @VisibleForTesting
        internal const val JWT_CONTINUE = "/JWT/Continue"

        @VisibleForTesting
        internal const val ABOUT_BLANK = "about:blank"

        @VisibleForTesting
        internal const val BASE_URL = "https://google.com"

        @VisibleForTesting
        internal const val MIME_TYPE = "text/html"

        @VisibleForTesting
        internal const val ENCODING = "utf-8"

        @VisibleForTesting
        internal const val CHALLENGE_SCREEN_CLOSED_DUE_ACTIVITY_DESTROYED =
            "challenge_screen_closed_activity_destroyed"
    }
}
