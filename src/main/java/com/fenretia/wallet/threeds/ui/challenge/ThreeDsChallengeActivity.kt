/*
 * Hosts a WebView-based 3DS challenge. onCreate reads the API key and payload extras and passes
 * them, with any saved state, to the presenter, which drives this screen through view callbacks
 * such as loadDataWithBaseUrl, loadHtmlChallenge, evaluateScript and setResult. The WebViewClient
 * forwards page, resource and navigation events to the presenter. The page's JavaScript reports
 * the outcome through the kotlinCallback bridge, which hands it to the presenter on the UI thread.
 * A challengeTriggered flag, set by prepareWebView, is saved along with the WebView state so that
 * a recreated activity can pass it back to the presenter.
 */
package com.fenretia.wallet.threeds.ui.challenge

import activityresult.PendingIntentFactory
import activityresult.bindContentView
import activityresult.configure
import activityresult.getRequiredStringExtra
import androidx.activity.addCallback
import annotations.MethodMarker
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import app.auth3.NextStep
import threeds.result.toIntent
import com.fenretia.wallet.gui.components.R as GUIR
import com.fenretia.wallet.threeds.databinding.ActivityThreeDsChallengeBinding
import com.fenretia.wallet.threeds.ui.challenge.model.ThreeDsChallengeResult
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

internal class ThreeDsChallengeActivity : ThreeDsChallengeInjectActivity<ThreeDsChallengeView, ThreeDsChallengeContract>(), ThreeDsChallengeView {

    override val presenterClass = ThreeDsChallengeContract::class.java

    private lateinit var binding: ActivityThreeDsChallengeBinding
    /**
     * Starts false on a fresh launch and becomes true once prepareWebView runs. It is written in
     * onSaveInstanceState and read back in onCreate before it is handed to restoreOrStart.
     */
    private var challengeTriggered: Boolean = false

    private fun registerBackCallback() {
        // The callback is tied to this activity's lifecycle. A back press finishes with
        // RESULT_CANCELED rather than stepping back through the WebView history.
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun readApiKey(): String {
        val apiKey = getRequiredStringExtra(EXTRA_API_KEY, ERROR_MISSING_API_KEY)
        // The key goes through the presenter's removeNewlines before use.
        return getPresenter().removeNewlines(apiKey)
    }

    private fun readPayload(): String {
        return getRequiredStringExtra(EXTRA_PAYLOAD, ERROR_MISSING_PAYLOAD)
    }

    /**
     * Reads the whole stream line by line and rejoins the lines with \n. CRLF endings therefore
     * become LF, and non-empty input always ends with a newline. An empty stream yields an empty
     * string. use closes the reader, and with it the asset stream, even if reading throws.
     */
    private fun readStream(inputStream: InputStream): String {
        val builder = StringBuilder()
        BufferedReader(InputStreamReader(inputStream)).use { reader ->
            var line = reader.readLine()
            while (line != null) {
                builder.append(line)
                builder.append("\n")
                line = reader.readLine()
            }
        }
        return builder.toString()
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Fixed value: this screen reports PIN whatever the challenge.
     */
    override fun getAuthenticationType(): NextStep {
        return NextStep.PIN
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadHtmlChallenge(apiKey: String, environmentName: String, challengePayload: String) {
        binding.webView.run {
            // The client below is created anew on each call, so its challengeStarted flag begins
            // false every time loadHtmlChallenge runs. The bridge is visible to page scripts as
            // kotlinCallback.
            configure()
            settings.builtInZoomControls = true
            addJavascriptInterface(JsBridge(), "kotlinCallback")
            webViewClient = object : WebViewClient() {
                private var challengeStarted = false

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Fires for every page that starts loading, not just the first.
                    getPresenter().onStart()
                }

                override fun onPageFinished(view: WebView?, url: String) {
                    // This runs for every page that finishes loading, but the challenge starts
                    // only for the first one.
                    if (challengeStarted) return
                    challengeStarted = true
                    getPresenter().startChallenge(apiKey, environmentName, challengePayload)
                    // The URL of the first finished page is also offered to the presenter's
                    // navigation check.
                    getPresenter().shouldOverrideUrlLoading(Uri.parse(url))
                }

                override fun onLoadResource(view: WebView?, url: String) {
                    // Fires for every resource the page loads, such as scripts and images, so
                    // onUrlChanged can run many times per page.
                    getPresenter().onUrlChanged(url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning true stops the WebView from loading the URL itself, and false lets
                    // it load.
                    return getPresenter().shouldOverrideUrlLoading(Uri.parse(url))
                }
            }
        }
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun close() {
        // Finishes with result code 200 and no data Intent. setResult(challengeResult) below
        // attaches a data Intent instead.
        setResult(200)
        finish()
    }

    override fun openExternalApp(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // NEW_TASK starts the handling app in its own task. If no app can handle the URL, the
            // presenter is told and the activity keeps running.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            getPresenter().onExternalNavigationFailed()
        }
    }

    override fun prepareWebView() {
        // Only records that the challenge has begun, so the flag can be saved.
        challengeTriggered = true
    }

    override fun evaluateScript(script: String) {
        // With a null callback, the script's return value is discarded.
        binding.webView.evaluateJavascript(script, null)
    }

    override fun setResult(challengeResult: ThreeDsChallengeResult) {
        // Both the result code and the data Intent come from the result model, and finish returns
        // them to the caller.
        setResult(challengeResult.resultCode, challengeResult.toIntent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback is registered before the view is inflated. The extras are read only
        // after binding and the toolbar are set up.
        registerBackCallback()
        binding = bindContentView(ActivityThreeDsChallengeBinding::inflate)
        setupToolbar(GUIR.id.toolbar, true)
        val apiKey = readApiKey()
        val payload = readPayload()
        // Defaults to false when there is no saved state, as on a first launch.
        challengeTriggered = savedInstanceState?.getBoolean(EXTRA_CHALLENGE_TRIGGERED) ?: false
        getPresenter().restoreOrStart(apiKey, payload, challengeTriggered, savedInstanceState)
    }

    override fun onDestroy() {
        // Removes the bridge before teardown so that page scripts can no longer reach this
        // activity.
        binding.webView.removeJavascriptInterface("kotlinCallback")
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate, so binding is already set here.
        binding.webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_CHALLENGE_TRIGGERED, challengeTriggered)
        // Saves the WebView's back-forward list next to the challengeTriggered flag in the same
        // Bundle.
        binding.webView.saveState(outState)
    }

    override fun loadDataWithBaseUrl(filename: String, baseUrl: String, mimeType: String, encoding: String) {
        binding.webView.run {
            // Reads the asset fully through readStream, then loads it with the given base URL so
            // that relative references resolve against it. The history URL is null.
            val html = readStream(assets.open(filename))
            loadDataWithBaseURL(baseUrl, html, mimeType, encoding, null)
        }
    }

    // Receives the challenge outcome from the page's JavaScript.
    private inner class JsBridge {
        @JavascriptInterface
        fun onValidated(authenticationId: String, errorJsonPayload: String) {
            runOnUiThread { getPresenter().onAuthenticationResult(authenticationId, errorJsonPayload) }
        }
    }

    companion object {
        private const val EXTRA_API_KEY = "extra_api_key"
        private const val EXTRA_PAYLOAD = "extra_payload"
        private const val EXTRA_CHALLENGE_TRIGGERED = "extra_challenge_triggered"
        private const val ERROR_MISSING_API_KEY = "Missing apiKey extra. Please call createStartIntent() method"
        private const val ERROR_MISSING_PAYLOAD = "Missing payload extra. Please call createStartIntent() method"

        @MethodMarker
        fun createStartIntent(context: Context, apiKey: String, payload: String): PendingIntent? {
            // Uses request code 0 with FLAG_UPDATE_CURRENT, so a later call updates the extras of
            // a matching existing PendingIntent instead of making a new one. The result is
            // nullable because the factory returns it that way.
            return PendingIntentFactory.createActivityPendingIntent(
                context,
                0,
                Intent(context, ThreeDsChallengeActivity::class.java)
                    .putExtra(EXTRA_API_KEY, apiKey)
                    .putExtra(EXTRA_PAYLOAD, payload),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
