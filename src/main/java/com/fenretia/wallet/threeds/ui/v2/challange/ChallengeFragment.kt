/*
 * Shows a 3DS web challenge inside a WebView. onViewCreated hands the API key, payload and saved
 * state to the presenter, which then calls back loadChallenge to configure the WebView,
 * loadDataWithBaseUrl to load an asset page, evaluateScript to run script in it, and loadUrl to
 * open an external browser. The page's script reports the outcome through the kotlinCallback
 * bridge, which hops to the UI thread and submits it to the presenter together with responseId and
 * cvv. Final results and failures are passed to threeDsEventListener.
 */
package com.fenretia.wallet.threeds.ui.v2.challange

import activityresult.configure
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import annotations.MethodMarker
import challenge.ChallengeBaseFragment
import challenge.ChallengePresenter2
import challenge.ChallengeView
import com.fenretia.wallet.threeds.databinding.FragmentThreeDsChallangeBinding
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

internal class ChallengeFragment :
    ChallengeBaseFragment<ChallengeView, ChallengePresenter2, FragmentThreeDsChallangeBinding>(),
    ChallengeView {

    override val presenterClass = ChallengePresenter2::class.java

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThreeDsChallangeBinding =
        FragmentThreeDsChallangeBinding::inflate

    /**
     * Read from arguments on every access, not cached; a missing argument throws
     * IllegalStateException.
     */
    private val apiKey: String
        get() = arguments?.getString(EXTRA_API_KEY)
            ?: throw IllegalStateException("Deposit flow required parameters not provided!")

    private val payload: String
        get() = arguments?.getString(EXTRA_PAYLOAD)
            ?: throw IllegalStateException("Deposit flow required parameters not provided!")

    /**
     * The only optional argument: null is kept and passed on as is.
     */
    private val cvv: String?
        get() = arguments?.getString(EXTRA_KEY_CVV)

    private val responseId: String
        get() = arguments?.getString(EXTRA_KEY_RESPONSE_ID)
            ?: throw IllegalStateException("Deposit flow required parameters not provided!")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onCreateChallenge(apiKey, payload, savedInstanceState)
    }

    override fun loadChallenge(apiKey: String, environmentName: String, challengePayload: String) {
        with(viewBinding.webView) {
            configure()

            with(settings) {
                setBuiltInZoomControls(true)
            }

            // Page script reaches the bridge as kotlinCallback; only its @JavascriptInterface
            // method is callable from JavaScript.
            addJavascriptInterface(JavascriptBridge(), "kotlinCallback")

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning true stops the WebView from loading the URL itself, leaving the
                    // decision to the presenter.
                    return presenter.shouldOverrideUrl(Uri.parse(url))
                }

                override fun onLoadResource(view: WebView?, url: String) {
                    presenter.onUrlRequested(url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    presenter.onBackPressed()
                }

                override fun onPageFinished(view: WebView?, url: String) {
                    // Uses the values captured from this loadChallenge call, so every finished
                    // page load starts the challenge again with them.
                    presenter.startChallenge(apiKey, environmentName, challengePayload)
                    presenter.shouldOverrideUrl(Uri.parse(url))
                }
            }
        }
    }

    // Receives the challenge validation result from the page's JavaScript.
    private inner class JavascriptBridge {
        @JavascriptInterface
        fun onValidated(authenticationId: String, errorJsonPayload: String) {
            // WebView calls JavaScript interface methods off the main thread, so the presenter is
            // called on the UI thread; requireActivity throws if the fragment is already detached.
            requireActivity().runOnUiThread {
                presenter.submitChallengeResponse(responseId, cvv, authenticationId, errorJsonPayload)
            }
        }
    }

    override fun showLoading() {
        threeDsEventListener.onCancelled()
    }

    override fun loadDataWithBaseUrl(filename: String, baseUrl: String, mimeType: String, encoding: String) {
        with(viewBinding.webView) {
            // readStream reads the whole asset into memory before loading it.
            val content = readStream(requireActivity().assets.open(filename))
            // The null history URL keeps the default for the back history entry.
            loadDataWithBaseURL(baseUrl, content, mimeType, encoding, null)
        }
    }

    override fun loadUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Needed because the browser is started as a new task outside this flow.
        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        try {
            this.startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            threeDsEventListener.onCancelled()
        }
    }

    override fun evaluateScript(script: String) {
        // A null callback discards any value the script returns.
        viewBinding.webView.evaluateJavascript(script, null)
    }

    private fun readStream(inputStream: InputStream): String =
        BufferedReader(InputStreamReader(inputStream)).use {
            val builder = StringBuilder()
            var line = it.readLine()
            while (line != null) {
                // readLine strips \n, \r\n or \r, so line endings become \n and a trailing newline
                // is always added, e.g. "a\r\nb" becomes "a\nb\n".
                builder.append(line).append("\n")
                line = it.readLine()
            }
            builder.toString()
        }

    companion object {
        private const val EXTRA_KEY_RESPONSE_ID = "EXTRA_KEY_RESPONSE_ID"
        private const val EXTRA_KEY_CVV = "EXTRA_KEY_CVV"
        private const val EXTRA_API_KEY = "EXTRA_API_KEY"
        private const val EXTRA_PAYLOAD = "EXTRA_PAYLOAD"

        @MethodMarker
        fun newInstance(responseId: String, cvv: String?, apiKey: String, challengePayload: String) =
            ChallengeFragment().apply {
                // bundleOf stores a null cvv as a null entry, so the cvv getter returns null for
                // it.
                arguments = bundleOf(
                    EXTRA_KEY_RESPONSE_ID to responseId,
                    EXTRA_KEY_CVV to cvv,
                    EXTRA_API_KEY to apiKey,
                    EXTRA_PAYLOAD to challengePayload
                )
            }
    }

    override fun showResponseSubmitted(responseId: String, cvv: String?, authenticationId: String) {
        // Forwards the presenter's accepted result to the host unchanged, with cvv possibly null.
        threeDsEventListener.onChallengeResult(responseId, cvv, authenticationId)
    }
}
