/*
 * Configures a WebView and forwards its events to the hosting Context, which must implement
 * WebViewListener. setupWebView must run first: it stores the container, installs WebClient and
 * WebChromeHandler, exposes PrintBridge to page scripts as "Android", and enables cookies.
 * Navigation, downloads, Safe Browsing hits, console output and permission prompts go to the
 * listener. Camera and location are granted directly when the app already holds them. Pop-ups
 * become child WebViews that are added to the same container and removed when the page closes
 * them.
 */
package app.consent2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebViewClientCompat
import app.res3.StringIds
import app.res3.ViewIds

class WebViewHelper(private val context: Context) {

    private var webView: WebView? = null
    private var childWebView: WebView? = null
    /**
     * The cast happens at construction, so a Context that does not implement WebViewListener
     * throws ClassCastException here.
     */
    private val listener = context as WebViewListener
    /**
     * Set by setupWebView. The window callbacks in WebChromeHandler read it and fail if they run
     * before that.
     */
    private lateinit var webViewContainer: FrameLayout

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView, webViewContainer: FrameLayout) {
        webView.apply {
            id = ViewIds.webView
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = false
                databaseEnabled = true
                // Without this, window.open and target=_blank never reach onCreateWindow.
                setSupportMultipleWindows(true)
            }
            this@WebViewHelper.webViewContainer = webViewContainer
            webChromeClient = WebChromeHandler()
            webViewClient = WebClient()
            setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                onDownloadStart(
                    url,
                    userAgent,
                    contentDisposition,
                    mimetype,
                    contentLength,
                )
            }
        }

        // Only methods marked @JavascriptInterface, here PrintBridge.print, are callable from page
        // scripts.
        webView.addJavascriptInterface(PrintBridge(context, webView), "Android")

        CookieManager.getInstance().apply {
            acceptCookie()
            // The third-party cookie setting is per WebView, so it covers only the view passed in.
            setAcceptThirdPartyCookies(webView, true)
        }
        // onCreateWindow reads this to give pop-ups the same chrome client.
        this.webView = webView
    }

    /**
     * Only the URL is used. The listener decides whether to ask for storage permission before
     * downloading.
     */
    private fun onDownloadStart(
        url: String?,
        @Suppress("UNUSED_PARAMETER") userAgent: String?,
        @Suppress("UNUSED_PARAMETER") contentDisposition: String?,
        @Suppress("UNUSED_PARAMETER") mimetype: String?,
        @Suppress("UNUSED_PARAMETER") contentLength: Long,
    ) {
        // Permission is asked for only on API 28 and below, where writing shared storage needs
        // WRITE_EXTERNAL_STORAGE. hasPermission reports the current grant.
        listener.onDownloadRequest(
            url!!,
            shouldAskForPermission = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P,
            hasPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED,
        )
    }

    interface WebViewListener {
        fun handleUrl(uri: Uri): Boolean
        fun onSafeBrowsingHit2(callback: SafeBrowsingResponseCompat)
        fun onDownloadRequest(
            url: String,
            shouldAskForPermission: Boolean,
            hasPermission: Boolean,
        )
        fun onGeolocationPermission(
            request: String?,
            shouldAskForPermission: Boolean,
            hasPermission: Boolean,
        )
        fun logConsoleMessage(messageError: String, messageLevel: ConsoleMessage.MessageLevel)
        fun onLocationPermissionCallback(callback: GeolocationPermissions.Callback?)
        fun onCameraPermissionRequest(request: PermissionRequest)
    }

    /**
     * Both the main view and each pop-up use this client, so all of them route URLs and Safe
     * Browsing hits to the same listener.
     */
    inner class WebClient : WebViewClientCompat() {
        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Keeps the default handling, which cancels the load on a certificate error.
            super.onReceivedSslError(view, handler, error)
        }

        override fun onSafeBrowsingHit(
            view: WebView,
            request: WebResourceRequest,
            threatType: Int,
            callback: SafeBrowsingResponseCompat,
        ) {
            // The listener picks the response through the callback. The threat type and request
            // are not passed on.
            listener.onSafeBrowsingHit2(callback)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true stops the WebView from loading the URL itself, so the listener
            // decides which links stay in the page.
            return listener.handleUrl(Uri.parse(url))
        }

        override fun onPageFinished(view: WebView, url: String) {
            com.appdynamics.eumagent.runtime.c_2.i(this, view, url)
            super.onPageFinished(view, url)
            // Also reports each finished page's URL to handleUrl. Its return value is not used
            // here.
            listener.handleUrl(Uri.parse(url))
        }
    }

    inner class WebChromeHandler : WebChromeClient() {
        override fun onCloseWindow(window: WebView?) {
            // Undoes onCreateWindow: the child is taken out of the container, destroyed, and its
            // reference dropped.
            webViewContainer.removeView(window)
            window?.destroy()
            childWebView = null
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // A null message is forwarded as an empty string at LOG level.
            val message = consoleMessage?.message() ?: ""
            val level = consoleMessage?.messageLevel() ?: ConsoleMessage.MessageLevel.LOG
            listener.logConsoleMessage(message, level)
            return super.onConsoleMessage(consoleMessage)
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?,
        ): Boolean {
            // The child gets the main view's chrome client, so its close event reaches
            // onCloseWindow. It also gets a fresh WebClient for URL routing.
            childWebView = WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webChromeClient = this@WebViewHelper.webView?.webChromeClient
                webViewClient = WebClient()
            }
            // The WebViewTransport hands the child to the opening page, and sendToTarget completes
            // creation. Returning true reports that a window was made.
            webViewContainer.addView(childWebView)
            (resultMsg?.obj as? WebView.WebViewTransport)?.setWebView(childWebView)
            resultMsg?.sendToTarget()
            return true
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?,
        ) {
            val shouldAskForPermission = true
            val hasPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED

            listener.onGeolocationPermission(origin, shouldAskForPermission, hasPermission)

            // Without the location grant, the callback goes to the listener to answer after asking
            // the user. With it, the origin is allowed at once and not remembered, since retain is
            // false.
            if (!hasPermission) {
                listener.onLocationPermissionCallback(callback)
            } else {
                callback?.invoke(origin, true, false)
            }
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            // Only video capture is handled. It is granted for that single resource when CAMERA is
            // held, and otherwise passed to the listener. Other resources get no answer here.
            request.resources?.forEach { permission ->
                when (permission) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.CAMERA,
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            request.grant(arrayOf(permission))
                        } else {
                            listener.onCameraPermissionRequest(request)
                        }
                    }
                }
            }
        }
    }

    inner class PrintBridge(
        private val context: Context,
        private val webView: WebView,
    ) {
        private fun createPrintAdapter(jobName: String): PrintDocumentAdapter {
            return webView.createPrintDocumentAdapter(jobName)
        }

        private fun printPage() {
            // Prints the view's current content with default attributes, using the job name string
            // as the title.
            val printManager =
                context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val jobName = context.getString(StringIds.printJobName)

            printManager.print(
                jobName,
                createPrintAdapter(jobName),
                PrintAttributes.Builder().build(),
            )
        }

        @JavascriptInterface
        fun print() {
            // JavaScript interface calls arrive on a background thread, and WebView methods must
            // run on the UI thread, so the work is posted to the view.
            webView.post { printPage() }
        }
    }
}
