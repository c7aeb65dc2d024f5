/*
 * Runs a web-based identity verification flow inside a WebView and reports how it ended to the
 * caller as an activity result. The presenter drives the screen through the Au10tixView callbacks.
 * loadWebFlow sets up and loads the WebView, checkPermissionsAndStart makes the start wait for
 * camera permission, and onSuccess, onCancel and onError finish with a result code. Navigation to
 * the config's completion or exit URL, permission results and JavaScript postMessage calls all go
 * back to the presenter. Page requests for camera or media access are granted only for the scheme
 * and authority of the URL that loadWebFlow loaded.
 */
package com.fenretia.wallet.risk.ui.au10tix

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import auth.FlowType
import color.ColorUtils
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.risk.R
import com.fenretia.wallet.risk.databinding.ActivityAu10tixWebviewBinding
import extensions.ParsedResultContract
import extensions.requireStringExtra
import extensions.setContentBinding
import flow.EnforcedFlow
import java.io.IOException
import kyc2.KycTrigger
import theme.AttrResources

internal class Au10tixWebViewActivity : BasePresenterActivity<Au10tixView, Au10tixPresenter>(), Au10tixView {

    companion object {
        /**
         * These keys are shared by StartContract.createIntent, which writes the extras, and the
         * lazy properties below, which read them back; the enums travel as their names.
         */
        private const val EXTRA_BIOMETRIC_CONSENT_GIVEN = "EXTRA_BIOMETRIC_CONSENT_GIVEN"
        private const val EXTRA_ENFORCED_FLOW = "EXTRA_ENFORCED_FLOW"
        private const val EXTRA_KYC_TRIGGER = "EXTRA_KYC_TRIGGER"
        private const val SHOW_DIALOG_TAG = "ok_dialog"

        private val CAMERA_PERMISSIONS = listOf(Manifest.permission.CAMERA)
    }

    override val presenterClass: Class<Au10tixPresenter>
        get() = Au10tixPresenter::class.java

    override val verificationType: FlowType
        get() = FlowType.PIN

    private lateinit var binding: ActivityAu10tixWebviewBinding

    /**
     * Stays null until loadWebFlow runs, and while it is null isFlowOrigin denies every page
     * permission request.
     */
    private var flowOrigin: Uri? = null

    private val enforcedFlow by lazy {
        // Parsed on first access from the name StartContract stored; valueOf throws if the stored
        // string matches no EnforcedFlow constant.
        EnforcedFlow.valueOf(requireStringExtra(EXTRA_ENFORCED_FLOW))
    }

    private val kycTrigger by lazy {
        KycTrigger.valueOf(requireStringExtra(EXTRA_KYC_TRIGGER))
    }

    private val biometricConsentGiven by lazy {
        // Falls back to false when the extra is absent.
        intent.getBooleanExtra(EXTRA_BIOMETRIC_CONSENT_GIVEN, false)
    }

    override fun onSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onError() {
        // A custom result code, kept apart from RESULT_OK (-1) and RESULT_CANCELED (0), which
        // marks the error outcome for the result parser.
        setResult(666)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setContentBinding(ActivityAu10tixWebviewBinding::inflate)

        setupToolbar()
        // Runs after binding is assigned, because view callbacks such as loadWebFlow use binding,
        // and reading an unassigned lateinit property throws.
        presenter.init()
    }

    private fun setupToolbar() {
        initToolbar(R.id.toolbar, true)

        title = getString(R.string.au10tix_screen_title)

        setUpToolbarIconWithTintColor(
            this,
            com.fenretia.wallet.gui.components.R.drawable.ic_close_template,
            ColorUtils.getColorFromAttr(this, AttrResources.toolbarIconTint)
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadWebFlow(config: Au10tixConfig) {
        // The origin is stored before loadUrl so that permission requests from the first page can
        // already be matched against it.
        flowOrigin = Uri.parse(config.url)
        binding.webView.run {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Lets media such as a camera preview start playing without a user tap.
            settings.mediaPlaybackRequiresUserGesture = false
            webChromeClient = PermissionWebChromeClient()
            webViewClient = ConfigWebViewClient(config)
            // Exposes JsBridge to page scripts as the global object webview, so a page calls
            // webview.postMessage(json, origin).
            addJavascriptInterface(JsBridge(), "webview")
            loadUrl(config.url)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and grant results, together with the three launch inputs, to the
        // presenter, which decides whether to start.
        presenter.onPermissionsResult(requestCode, grantResults, biometricConsentGiven, enforcedFlow, kycTrigger)
    }

    override fun checkPermissionsAndStart(requestCode: Int) {
        // Checks run in order: if already granted, start at once; if a rationale is due, show the
        // dialog, which then requests; otherwise request directly.
        when {
            hasAllPermissions(CAMERA_PERMISSIONS) ->
                presenter.startVerification(biometricConsentGiven, enforcedFlow, kycTrigger)
            shouldShowPermissionRationale(CAMERA_PERMISSIONS) ->
                showPermissionRationale(requestCode)
            else ->
                ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS.toTypedArray(), requestCode)
        }
    }

    private fun hasAllPermissions(permissions: List<String>): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }

    private fun shouldShowPermissionRationale(permissions: List<String>): Boolean =
        permissions.any {
            shouldShowRequestPermissionRationale(it)
        }

    private fun showPermissionRationale(requestCode: Int) {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.camera_permission_rationale_title,
            R.string.camera_permission_rationale_message
        ) {
            // Uses the same request code, so the outcome arrives in onRequestPermissionsResult
            // like a direct request would.
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS.toTypedArray(), requestCode)
        }.show(supportFragmentManager, SHOW_DIALOG_TAG)
    }

    inner class PermissionWebChromeClient : WebChromeClient() {

        override fun onPermissionRequest(request: PermissionRequest) {
            if (isFlowOrigin(request.origin)) {
                // Grants every resource the page asked for, but only when its origin matches the
                // flow.
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }

        private fun isFlowOrigin(origin: Uri?): Boolean {
            val expected = flowOrigin ?: return false
            if (origin == null || origin.authority.isNullOrEmpty()) return false
            // Scheme and authority are compared case-insensitively, so an https page on the same
            // host in upper case matches. An http page, or the same host with a different port
            // (the authority includes the port), is denied.
            return origin.scheme.equals(expected.scheme, ignoreCase = true) &&
                origin.authority.equals(expected.authority, ignoreCase = true)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Uses the default WebChromeClient behaviour, which returns false, so pages get no
            // file chooser.
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

    inner class ConfigWebViewClient(private val config: Au10tixConfig) :
        WebViewClient() {

        // Intercepts navigation to the flow's completion and exit URLs
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean = when {
            // This is a substring match and completion is checked first, so a URL containing both
            // the completion URL and the exit URL counts as completion. Returning true stops the
            // WebView from loading the URL.
            url.contains(config.completionUrl) -> {
                presenter.handleCompletionUrl(config)
                true
            }
            url.contains(config.exitUrl) -> {
                presenter.handleExitUrl()
                true
            }
            else -> false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }

    inner class JsBridge {

        /**
         * WebView calls JavascriptInterface methods on its own background thread, not the main
         * thread, so presenter.onPostMessage is reached off the UI thread.
         */
        @JavascriptInterface
        @Throws(IOException::class)
        fun postMessage(json: String?, origin: String?) {
            presenter.onPostMessage(json, origin)
        }
    }

    /**
     * The launch arguments; StartContract turns them into intent extras.
     */
    data class Input(
        val biometricConsentGiven: Boolean,
        val enforcedFlow: EnforcedFlow,
        val kycTrigger: KycTrigger
    )

    internal class StartContract : ParsedResultContract<Input, Au10tixResult>(
        Au10tixResultParser()
    ) {
        /**
         * The enums are stored by name so the lazy properties can rebuild them with valueOf; the
         * returned result is turned into an Au10tixResult by Au10tixResultParser.
         */
        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, Au10tixWebViewActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        EXTRA_BIOMETRIC_CONSENT_GIVEN to input.biometricConsentGiven,
                        EXTRA_ENFORCED_FLOW to input.enforcedFlow.name,
                        EXTRA_KYC_TRIGGER to input.kycTrigger.name
                    )
                )
            }
    }
}
