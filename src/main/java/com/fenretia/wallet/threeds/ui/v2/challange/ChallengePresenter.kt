/*
 * Drives a 3-D Secure challenge in a WebView through view calls. onCreateChallenge loads the
 * challenge and, on a fresh start, the host page, and startChallenge injects a script that reports
 * back through a JS object named kotlinCallback. URL callbacks decide what the WebView loads and
 * when progress is hidden, and submitChallengeResponse turns the reported error JSON into a
 * loading state or a submitted response.
 */
package com.fenretia.wallet.threeds.ui.v2.challange

import android.net.Uri
import android.os.Bundle
import challenge.ChallengePresenter2
import challenge.ChallengeView
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as ThreeDsDependencyProvider
import org.json.JSONException
import org.json.JSONObject
import app.threeds.ThreeDsEnvironmentConfig
import threedserror.ThreeDSecureErrorMapper

internal class ChallengePresenter(
   presenterFacade: ThreeDsDependencyProvider,
   private val threeDsErrorMapper: ThreeDSecureErrorMapper,
) : BasePresenter<ChallengeView>(presenterFacade), ChallengePresenter2 {

    override fun startChallenge(apiKey: String, environmentName: String, challengePayload: String) =
        applyOnView {
            evaluateScript(buildChallengeScript(apiKey, environmentName, challengePayload))
        }

    /**
     * JSONObject.quote wraps each argument in double quotes and escapes quotes, backslashes and
     * control characters, so each value lands in the script as a single string literal.
     */
    private fun buildChallengeScript(apiKey: String, environmentName: String, challengePayload: String) =
        """
        fenretia.threedsecure.challenge(${JSONObject.quote(apiKey)}, {
            environment: ${JSONObject.quote(environmentName)},
            sdkChallengePayload: ${JSONObject.quote(challengePayload)},
            inlineSelector: 'challengeContainer'
        }, function (authenticationId, error) {
            kotlinCallback.onValidated(authenticationId, JSON.stringify(error))
        })
        """.trimIndent()


    override fun onBackPressed() = applyOnView {
        showProgress()
    }

    override fun onUrlRequested(url: String) {
        // Challenge pages are recognized by these URL fragments
        if (url.contains("pareq") ||
            url.contains("EAFService/jsp/v1/profile") ||
            url.contains("creq.jsp") ||
            url.contains("/JWT/Continue")
        ) {
            applyOnView { hideProgress() }
        }
    }

    override fun submitChallengeResponse(responseId: String, cvv: String?, authenticationId: String, errorJsonPayload: String) = try {
        applyOnView {
            // A non-null parse result means an error, so only loading is shown; a null result
            // means no error, and the response is submitted.
            threeDsErrorMapper.parse(errorJsonPayload)?.let {
                showLoading()
            } ?: showResponseSubmitted(responseId, cvv, authenticationId)
        }
    } catch (jsonException: JSONException) {
        // Error JSON that fails to parse is treated the same as a parsed error.
        applyOnView { showLoading() }
    }

    override fun onCreateChallenge(apiKey: String, challengePayload: String, savedInstanceState: Bundle?) {
        applyOnView {
            loadChallenge(apiKey, ThreeDsEnvironmentConfig.paymentEnvironment.name, challengePayload)
        }
        // This step is skipped when savedInstanceState is non-null, so the host page loads only on
        // a fresh start.
        if (savedInstanceState == null) {
            // Keeps only the file name: a path ending in 'web/index.html' yields 'index.html'.
            val indexPage = ThreeDsEnvironmentConfig.paymentEnvironment.indexHtmlPath.substringAfterLast("/")
            applyOnView { loadDataWithBaseUrl(indexPage, "https://google.com", "text/html", "utf-8") }
        }
    }

    // Web links stay in the WebView; other schemes are handed to the view
    override fun shouldOverrideUrl(uri: Uri): Boolean {
        if (uri.toString() == "about:blank") {
            return true
        }
        if (uri.scheme != "http" && uri.scheme != "https") {
            applyOnView { loadUrl(uri.toString()) }
            return true
        }
        return false
    }
}
