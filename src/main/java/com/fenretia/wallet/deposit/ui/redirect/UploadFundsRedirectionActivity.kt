/*
 * Hosts the deposit redirection flow in one or more stacked web views and acts as the
 * RedirectionView for a RedirectionPresenterContract presenter that makes the decisions. Web view
 * events arrive through WebViewHelper.WebViewListener and are passed to the presenter, which
 * replies with calls such as loadUrl, removeWebView or the finish methods. The redirect state the
 * presenter sets is kept in redirectionState, saved across recreation, and passed back on create,
 * resume and each new intent. Camera and geolocation prompts are held in fields until the
 * presenter answers them after the Android permission result arrives.
 */
package com.fenretia.wallet.deposit.ui.redirect

import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import android.Manifest
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.webkit.SafeBrowsingResponseCompat
import app.auth3.NextStep
import com.fenretia.wallet.deposit.databinding.ActivityUploadFundsRedirectionBinding
import com.fenretia.wallet.deposit.ui.common.utils.UploadFundsDownloadManagerAndroidHelper
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import app.deposit.model.HookMode
import app.resources2.ColorResources
import redirection.RedirectionConfig
import resources.AppResources
import deposit6.SuggestedActions
import app.ui.util.getThemeColor
import app.consent2.WebViewHelper

internal class UploadFundsRedirectionActivity :
    UploadFundsRedirectionBaseActivity<RedirectionView, RedirectionPresenterContract>(),
    RedirectionView, WebViewHelper.WebViewListener {

    private lateinit var binding: ActivityUploadFundsRedirectionBinding
    /**
     * Created only by init, so it stays null when the screen opens with a data uri, and
     * startDownload then does nothing.
     */
    private var downloadHelper: UploadFundsDownloadManagerAndroidHelper? = null
    private var redirectionState: DepositRedirectState = DepositRedirectState.NonInitialized
    /**
     * Set by requestCameraPermission so that a later grantPermission or denyPermission answers the
     * same web request; because it is lateinit, either call throws if it runs before a camera
     * request was stored.
     */
    private lateinit var permissionRequest: PermissionRequest
    /**
     * Held from the web view's geolocation prompt until allowGeolocation or denyGeolocation
     * answers it; both do nothing while it is null.
     */
    private var geolocationCallback: GeolocationPermissions.Callback? = null
    private val webViewHelper = WebViewHelper(this)
    /**
     * Read lazily from the launching intent, so it must carry the extra that DepositFundsContract
     * writes.
     */
    private val redirectionConfig: RedirectionConfig by lazy { getRequiredParcelableExtra("EXTRA_UPLOAD_FUNDS_DETAILS") }

    override val presenterClass: Class<RedirectionPresenterContract> =
        RedirectionPresenterContract::class.java

    /**
     * Null until the presenter calls setIntegrationType; the back press and the toolbar close
     * button pass it on as it is.
     */
    private var integrationType: HookMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before binding is inflated; the lambda reads binding only when back is
        // pressed, and onCreate has set it by then.
        onBackPressedDispatcher.addCallback(this) {
            updateNavigation(
                binding.webviewContainer,
                presenter
            )
        }
        binding = bindContentView(ActivityUploadFundsRedirectionBinding::inflate)
        setUpToolbar()
        // Restores the state that onSaveInstanceState saved under EXTRA_STATE; on a fresh start,
        // or when the bundle lacks it, the state stays NonInitialized.
        redirectionState =
            if (savedInstanceState != null) BundleCompat.getParcelable(
                savedInstanceState,
                "EXTRA_STATE",
                DepositRedirectState::class.java
            )
                ?: redirectionState else redirectionState
        // When the launching intent carries a data uri, only loadRedirection runs, and init with
        // its web view setup and download receiver is skipped; without a uri, init starts the
        // flow.
        intent?.data?.let {
            presenter.loadRedirection(
                redirectionConfig,
                redirectionState,
                it
            )
        }
            ?: init()
    }

    /**
     * The web view is set up before presenter.initialize, so any url the presenter loads in
     * response goes to a configured view; the receiver registered here is released in onDestroy.
     */
    private fun init() {
        webViewHelper.setupWebView(binding.webView, binding.webviewContainer)
        downloadHelper = UploadFundsDownloadManagerAndroidHelper(
            this,
            redirectionConfig.paymentOption.toString()
        )
        downloadHelper?.registerDownloadReceiver()
        presenter.initialize(redirectionState, redirectionConfig)
    }

    private fun setUpToolbar() {
        setupToolbar(R.id.toolbar, true)
        setTitle(R.string.empty)
        setUpToolbarIconWithTintColor(
            activity = this,
            iconResId = R.drawable.ic_ui_close,
            tintColorResId = getThemeColor(ColorResources.iconTint)
        )
        // Stays hidden until the presenter calls showToolbar.
        binding.toolbar.toolbar.isGone = true
        binding.toolbar.toolbar.setNavigationOnClickListener { presenter.reportBackPressed(redirectionConfig, integrationType) }
    }

    /**
     * Only the topmost web view, the container's last child, is checked: with two stacked views it
     * reads child 1 and reports that view's canGoBack with a count of 2.
     */
    private fun updateNavigation(
        container: FrameLayout,
        presenter: RedirectionPresenterContract
    ) {
        (container.getChildAt(container.childCount - 1) as WebView).run {
            presenter.updateNavigation(redirectionConfig, canGoBack(), container.childCount, integrationType)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses a safe call because no helper exists when init was skipped.
        downloadHelper?.unregisterDownloadReceiver()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        presenter.loadRedirection(redirectionConfig, redirectionState, intent?.data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and the grant results are passed on; the presenter matches the
        // code to the one it gave a request method.
        presenter.onPermissionsResult(requestCode, grantResults)
    }

    /**
     * A missing index yields null and any non-WebView child fails the cast, so both throw; the
     * view is detached from the container before it is destroyed.
     */
    override fun removeWebView(childAtPosition: Int) {
        (binding.webviewContainer.getChildAt(childAtPosition) as WebView).run {
            binding.webviewContainer.removeView(this)
            destroy()
        }
    }

    /**
     * Offers a chooser when an installed app can view PDFs; when none resolves, the main web view
     * loads an online viewer with the uri encoded as a query parameter.
     */
    override fun openPdf(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")

        if (intent.resolveActivity(packageManager) != null) {
            val shareIntent = Intent.createChooser(intent, getString(AppResources.pdfChooserTitle))

            startActivity(shareIntent) ?: run {
                binding.webView.loadUrl("https://docs.google.com/viewer?url=${Uri.encode(uri.toString())}")
            }
        } else {
            binding.webView.loadUrl("https://docs.google.com/viewer?url=${Uri.encode(uri.toString())}")
        }
    }

    override fun showToolbar() {
        binding.toolbar.toolbar.isVisible = true
    }

    override fun postUrl(url: String, postData: ByteArray) {
        binding.webView.postUrl(url, postData)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the one right after onCreate, with whatever state the
        // presenter last set.
        presenter.resumeRedirection(redirectionConfig, redirectionState)
    }

    override fun finishWithSuggestedActions(suggestedActions: SuggestedActions?) {
        val result = Intent()
            .putExtra("FAILED_DEPOSIT_SUGGESTED_ACTIONS_RESULT", suggestedActions)
        // Suggested actions go back under FAILED_DEPOSIT_SUGGESTED_ACTIONS_RESULT with result code
        // 400; finishSuccess uses 200 and finishCanceled uses 800.
        setResult(400, result)
        finish()
    }

    override fun finishSuccess() {
        setResult(200)
        finish()
    }

    override fun finishCanceled() {
        setResult(800)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads, so the state the presenter set survives
        // recreation.
        outState.putParcelable("EXTRA_STATE", redirectionState)
    }

    override fun logConsoleMessage(messageError: String, messageLevel: ConsoleMessage.MessageLevel) {
        // Adds the main web view's current url, which may be null.
        presenter.logConsoleMessage(messageError, messageLevel, binding.webView.url)
    }

    override fun startDownload(url: String, @StringRes titleDescription: Int) {
        downloadHelper?.startDownload(url, titleDescription)
    }

    override fun handleUrl(uri: Uri): Boolean {
        return presenter.shouldOverrideUrl(redirectionConfig, uri)
    }

    override fun onDownloadRequest(
        url: String,
        shouldAskForPermission: Boolean,
        hasPermission: Boolean
    ) {
        presenter.handleLocationUrl(url, shouldAskForPermission, hasPermission)
    }

    override fun onLocationPermissionCallback(callback: GeolocationPermissions.Callback?) {
        geolocationCallback = callback
    }

    override fun requestCameraPermission(requestCode: Int, request: PermissionRequest) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            requestCode
        )
        permissionRequest = request
    }

    override fun onCameraPermissionRequest(request: PermissionRequest) {
        presenter.handlePermissionRequest(request)
    }

    override fun onSafeBrowsingHit2(callback: SafeBrowsingResponseCompat) {
        presenter.handleSafeBrowsingResponse(callback)
    }

    override fun openExternalUrl(url: String) {
        try {
            val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            launchBrowser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(launchBrowser)
        } catch (e: ActivityNotFoundException) {
            // no activity can handle the url; ignore it
        }
    }

    override fun onGeolocationPermission(
        request: String?,
        shouldAskForPermission: Boolean,
        hasPermission: Boolean
    ) {
        presenter.handleCameraPermission(request, shouldAskForPermission, hasPermission)
    }

    override fun requestLocationPermission(requestCode: Int) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            requestCode
        )
    }

    override fun allowGeolocation(origin: String) {
        // The final false means the decision is not retained, so the page asks again on its next
        // request.
        geolocationCallback?.invoke(origin, true, false)
    }

    override fun denyGeolocation(origin: String) {
        geolocationCallback?.invoke(origin, false, false)
    }

    override fun showProgress() {
        super.showProgress()
        // isInvisible keeps the web view's layout space while progress shows; hideProgress makes
        // it visible again.
        binding.webView.isInvisible = true
    }

    override fun hideProgress() {
        super.hideProgress()
        binding.webView.isInvisible = false
    }

    override fun requestStoragePermission(requestCode: Int) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(WRITE_EXTERNAL_STORAGE),
            requestCode
        )
    }

    override fun configureWebView() {
        binding.webView.apply {
            // Starts at the smallest scale with a wide viewport and built-in zoom, so pages open
            // zoomed out and can be zoomed in.
            setInitialScale(1)
            settings.apply {
                useWideViewPort = true
                builtInZoomControls = true
            }
        }
    }

    override fun setRedirectionState(
        state: DepositRedirectState
    ) {
        this.redirectionState = state
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun grantPermission(permissionToGrant: String) {
        permissionRequest.grant(arrayOf(permissionToGrant))
    }

    override fun denyPermission() {
        permissionRequest.deny()
    }

    override fun setIntegrationType(integrationType: HookMode) {
        this.integrationType = integrationType
    }

    /**
     * Rather than reloading, shows a general error toast and closes the screen.
     */
    override fun reload() {
        Toast.makeText(
            applicationContext,
            R.string.skp_web_error_key_general_error,
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    override fun goBackWebView(childAtPosition: Int) {
        (binding.webviewContainer.getChildAt(childAtPosition) as WebView).goBack()
    }

    override fun closeScreen() {
        finish()
    }

    override fun getAuthMethod(): NextStep {
        return NextStep.PIN
    }

    /**
     * Launches this activity with the config under EXTRA_UPLOAD_FUNDS_DETAILS, the key
     * redirectionConfig reads, and turns the returned result into a DepositResult through
     * DepositFundsResultParser.
     */
    class DepositFundsContract : ParsingResultContract<RedirectionConfig, DepositResult>(
        parser = DepositFundsResultParser()
    ) {
        override fun createIntent(context: Context, input: RedirectionConfig): Intent {
            return Intent(context, UploadFundsRedirectionActivity::class.java)
                .putExtras(
                    bundleOf(
                        "EXTRA_UPLOAD_FUNDS_DETAILS" to input
                    )
                )
        }
    }

    companion object
}
