/*
 * Runs a web-based verification flow in a full-screen WebView and returns its outcome to the
 * caller as a parcelable FlowResult. Callers build the launch intent with createIntent and read
 * the outcome with parseResult. The activity reads the configuration, hands it to the view model
 * in onCreate, then reacts to the effects the view model emits: loading the start URL, finishing,
 * showing a rationale dialog or asking for camera permission. Page events reach the view model
 * through a JavaScript interface and a message listener injected after each page load, while
 * camera and file-chooser requests return through two activity-result launchers.
 */
package com.fenretia.wallet.kyc.internal.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kyc.config.FlowError
import kyc.config.FlowResult
import kyc.config.KycStartConfiguration
import app.kyc.launch.RationaleDialogUiModel
import app.kyc3.GenericViewModelFactory
import activity.helper.closeActivity as closeAllActivitiesCreatedBefore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class KycVerificationActivity : AppCompatActivity() {

    companion object {

        internal fun createIntent(from: Context, input: KycStartConfiguration): Intent =
            Intent(from, KycVerificationActivity::class.java).apply {
                putExtra("VERIFICATION_REQUEST_EXTRA", input)
            }

        /**
         * A null intent, or one without the result extra, yields Cancelled. This covers a back
         * press, which leaves no result data because finishWithResult was never called.
         */
        internal fun parseResult(intent: Intent?): FlowResult =
            intent?.let {
                IntentCompat.getParcelableExtra(it, "VERIFICATION_RESULT_EXTRA", FlowResult::class.java)
            } ?: FlowResult.Cancelled
    }

    /**
     * Read lazily on first use, which is in onCreate. A missing extra throws, so the screen fails
     * instead of starting without a configuration.
     */
    private val config: KycStartConfiguration by lazy {
        IntentCompat.getParcelableExtra(intent, "VERIFICATION_REQUEST_EXTRA", KycStartConfiguration::class.java)
            ?: throw IllegalArgumentException("KycStartConfiguration is required")
    }

    /**
     * Must be assigned before viewModel is first touched. The viewModels delegate calls this
     * factory on first access, which happens in setupWebView during onCreate, and an unassigned
     * lateinit throws there.
     */
    lateinit var viewModelFactory: GenericViewModelFactory<KycVerificationViewModel>

    private lateinit var webView: WebView

    private val viewModel: KycVerificationViewModel by viewModels { viewModelFactory }

    /**
     * Both launchers are registered as field initializers because activity-result launchers have
     * to be registered before the activity is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.onCameraPermissionResult(granted)
        }

    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            viewModel.deliverFileChooserResult(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        closeAllActivitiesCreatedBefore(this)
        super.onCreate(savedInstanceState)

        // The WebView is created first because the effect handlers and the JavaScript bridge use
        // webView and viewModel. onScreenCreated runs last, once a collector is already launched
        // for the effects it may emit.
        setupWebView()
        registerUiEffectsListener()
        viewModel.onScreenCreated(
            config = config,
            uiModeFlags = resources.configuration.uiMode,
            libraryVersionName = "1.0.8",
            platformVersion = Build.VERSION.RELEASE
        )
    }

    override fun onDestroy() {
        // Releases the WebView's resources while the activity is still alive.
        webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Pauses the WebView's extra processing while the activity is not in front. onResume
        // reverses this after super.onResume.
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    private fun registerUiEffectsListener() {
        lifecycleScope.launch {
            // Collection is tied to lifecycleScope, not to STARTED, so effects are handled for as
            // long as the activity exists. None of the handlers suspend, so collectLatest never
            // cuts one short.
            viewModel.events.collectLatest { event ->
                when (event) {
                    is KycWebEffect.LoadStartUrl -> webView.loadUrl(event.startUrl)

                    is KycWebEffect.CloseScreen -> finishWithResult(event.result)

                    is KycWebEffect.ShowPermissionRationale -> showRationaleDialog(event.rationaleDialogUiModel)

                    is KycWebEffect.RequestCameraPermission -> handlePermissionRequest(event.permissionRequest)

                    is KycWebEffect.ResolvePermissionDenied -> {
                        // This is true when the user has denied the permission before but can
                        // still be asked. It is false after a permanent denial or if the user was
                        // never asked, and the view model decides what follows from that flag.
                        val shouldShow = shouldShowRequestPermissionRationale(event.permission)
                        viewModel.onPermissionDenied(event.permission, shouldShow)
                    }
                }
            }
        }
    }

    private fun finishWithResult(result: FlowResult) {
        val data = Intent().apply {
            putExtra("VERIFICATION_RESULT_EXTRA", result)
        }
        // RESULT_OK is set for every outcome, failures included, because the actual outcome is
        // carried in the FlowResult extra.
        setResult(RESULT_OK, data)
        finish()
    }

    private fun handlePermissionRequest(permissionRequest: PermissionRequest) {
        // When the camera is already granted, the page's request is answered at once with video
        // capture only. Otherwise the system prompt is launched, its answer goes to
        // onCameraPermissionResult, and this request is left unanswered here.
        if (hasCameraPermission()) {
            permissionRequest.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    private fun createRationaleDialog(rationaleDialogUiModel: RationaleDialogUiModel): AlertDialog {
        // The dialog cannot be cancelled, so the user must choose. OK asks again for the model's
        // permission, while Cancel ends the flow with a PermissionDenied failure for that
        // permission.
        return AlertDialog.Builder(this)
            .setTitle(rationaleDialogUiModel.title)
            .setMessage(rationaleDialogUiModel.message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                permissionLauncher.launch(rationaleDialogUiModel.permission)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                finishWithResult(
                    FlowResult.Failed(FlowError.PermissionDenied(rationaleDialogUiModel.permission)))
            }
            .create()
    }

    private fun showRationaleDialog(rationaleDialogUiModel: RationaleDialogUiModel) {
        createRationaleDialog(rationaleDialogUiModel).show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            // Lets page media start without a tap from the user.
            settings.mediaPlaybackRequiresUserGesture = false
            setupWebViewClient(this)
            setupChromeClient(this)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // NOTE: js name must be same as in window.Kyc3000.onEventReceived
            addJavascriptInterface(JsEventBridge(viewModel::onJsEvent), "Kyc3000")
        }

        setContentView(webView)
    }

    private fun setupWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            // Injected on every finished load, because navigating to a new page replaces the
            // window and drops listeners added earlier. Only the event field of the message data
            // is forwarded.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Forwards window message events posted by the page's own origin to the Kyc3000 JavaScript interface.
                view?.evaluateJavascript(
                    "window.addEventListener('message', function(event) { " +
                        "if (event.origin !== window.location.origin) { return; } " +
                        "Kyc3000.onEventReceived(event.data.event); });",
                    null
                )
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // A null error, or one for a resource other than the main frame, is ignored.
                if (request?.isForMainFrame == true) error?.let(viewModel::onWebError)
            }
        }
    }

    private fun setupChromeClient(webView: WebView) {
        webView.webChromeClient = object : WebChromeClient() {
            // Every page permission request goes to the view model; this client neither grants nor
            // denies anything itself.
            override fun onPermissionRequest(request: PermissionRequest) {
                viewModel.onPermissionRequest(request)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Without params no chooser intent can be built, so false tells the WebView the
                // chooser was not shown. Otherwise the callback is stored in the view model before
                // launching, because the chosen files arrive later through fileChooserLauncher.
                return fileChooserParams?.let { params ->
                    viewModel.setFilePathCallback(filePathCallback)
                    fileChooserLauncher.launch(params.createIntent())
                    true
                } ?: false
            }
        }
    }
}
