/*
 * Hosts a deposit redirection flow in a full-screen WebView. onCreate builds the WebView, reads
 * the UploadFundsDetails extra, registers a download helper for it and hands the details to the
 * presenter. After that the presenter drives the view: it loads or posts pages, turns on zoom,
 * asks for permissions and finally opens the success, pending or failed screen. Events from the
 * web side (URIs, downloads, intercepted requests) and permission results go back to the
 * presenter, which decides what happens. A geolocation callback is stored until the matching
 * permission answer arrives.
 */
package com.solvibex.skrillpayments.v2.ui.deposit.redirect

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.deposit.DepositFailedActivity
import com.solvibex.skrillpayments.v2.ui.deposit.DepositSuccessActivity
import com.solvibex.skrillpayments.v2.ui.deposit.PendingDepositSuccessActivity

class UploadFundsRedirectionActivity : BaseMvpActivity<UploadFundsView, UploadFundsRedirectionContract>(), UploadFundsView,
        KycAddressPresenterApi.Listener,
        CredentialsExpiryHandler.Callback  {

    /**
     * Set by storeGeolocationCallback and used by the granted and denied handlers. While it is
     * null, both handlers do nothing.
     */
    private var geolocationCallback: GeolocationPermissions.Callback? = null

    private lateinit var webView : WebView
    private val kycAddressPresenterApi = KycAddressPresenterApi(this)
    /**
     * Told through onExternalAppOpened just before a mobile wallet app is launched.
     */
    private val credentialsExpiryHandler = CredentialsExpiryHandler(this, supportFragmentManager)
    private lateinit var downloadManagerHelper : DownloadManagerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // webView is lateinit, so it must be assigned here, before presenter.setUploadFundsDetails
        // below can call loadPage, postUrl or enableZoom. Touching it any earlier throws
        // UninitializedPropertyAccessException.
        with(kycAddressPresenterApi) {
            webView = createWebView()
            setContentView(webView)
        }

        // The key must match the one used by start(). Launching the activity any other way ends
        // here with IllegalStateException.
        val uploadFundsDetails = intent.getParcelableExtra<UploadFundsDetails>("EXTRA_UPLOAD_FUNDS_DETAILS")
                ?: throw IllegalStateException("Missing upload funds extra. Please call start() method")
        downloadManagerHelper = DownloadManagerHelper(this, uploadFundsDetails.downloadInfo)
        // Registered before the presenter gets the details and unregistered in onDestroy.
        downloadManagerHelper.register()
        presenter.setUploadFundsDetails(uploadFundsDetails)
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadManagerHelper.unregister()
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's own history. It leaves the activity only when
        // there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun enableZoom() {
        webView.setInitialScale(1) // Smallest scale, so the page is shown zoomed out
        val webSettings = webView.settings
        webSettings.useWideViewPort = true // Use viewport set by web page
        webSettings.builtInZoomControls = true
    }

    override val presenterClass: Class<UploadFundsRedirectionContract> = UploadFundsRedirectionContract::class.java

    override fun loadPage(url: String) {
        with(webView) {
            com.appdynamics.eumagent.runtime.c.d(this)
            loadUrl(url)
        }
    }

    override fun postUrl(url: String, postData: ByteArray) {
        webView.postUrl(url, postData)
    }

    override fun shouldHandleUri(uri: Uri): Boolean {
        // The answer comes entirely from presenter.handleUri.
        return presenter.handleUri(uri)
    }

    override fun requestLocationPermission(requestCode: Int) {
        ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                requestCode
        )
    }

    override fun requestStoragePermission(requestCode: Int) {
        ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only requestCode and grantResults are passed on. The presenter tells location from
        // storage by the request codes it gave to requestLocationPermission and
        // requestStoragePermission.
        presenter.onPermissionsResult(requestCode, grantResults)
    }

    override fun onGeolocationPermissionGranted(origin: String) {
        // In GeolocationPermissions.Callback.invoke(origin, allow, retain), retain is false, so
        // the WebView does not remember this choice.
        geolocationCallback?.invoke(origin, true, false)
    }

    override fun onGeolocationPermissionDenied(origin: String) {
        geolocationCallback?.invoke(origin, false, false)
    }

    override fun storeGeolocationCallback(callback: GeolocationPermissions.Callback?) {
        geolocationCallback = callback
    }

    override fun onDownloadStarted(url: String, shouldAskForPermission: Boolean, hasPermission: Boolean) {
        presenter.processDownload(url, shouldAskForPermission, hasPermission)
    }

    override fun openPdf(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
        // If any installed app can show a PDF, the user gets a chooser. Otherwise the PDF is
        // opened in the WebView through the Google Docs viewer, with the uri put into the query as
        // it is, without encoding.
        if (intent.resolveActivity(packageManager) != null) {
            val title = getString(R.string.deposit_open_with)
            val chooser = Intent.createChooser(intent, title)
            startActivity(chooser)
        } else {
            val url = "https://docs.google.com/viewer?url=$uri"
            with(webView) {
                com.appdynamics.eumagent.runtime.c.d(this)
                loadUrl(url)
            }
        }
    }

    override fun onRequestIntercepted(request: String, shouldAskForPermission: Boolean, hasPermission: Boolean) {
        presenter.processRequest(request, shouldAskForPermission, hasPermission)
    }

    override fun handleMobileWalletApp(url: String) {
        val mobileWalletIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        mobileWalletIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // If no app can handle the URL, nothing happens, and the expiry handler is not told.
        if (mobileWalletIntent.resolveActivity(packageManager) != null) {
            credentialsExpiryHandler.onExternalAppOpened()
            startActivity(mobileWalletIntent)
        }
    }


    override fun downloadFile(url: String) {
        downloadManagerHelper.enqueue(url)
    }

    override fun showLoading() {
        super.showLoading()
        with(webView) {
            // INVISIBLE rather than GONE, so the WebView keeps its layout space while loading is
            // shown.
            visibility = View.INVISIBLE
        }
    }

    override fun relaunch() {
        // Starts this activity again with the same intent and extras. The current instance is not
        // finished here.
        startActivity(intent)
    }

    override fun showDepositFailed() {
        // Unlike the two success paths, this neither hides loading nor finishes, so this screen
        // stays in the back stack.
        DepositFailedActivity.start(this)
    }

    override fun showPendingDepositSuccess(paymentOption: String, paymentInstrumentId: String) {
        // Loading is hidden before the next screen opens, and finish() removes this page so back
        // does not return to it.
        hideLoading()
        PendingDepositSuccessActivity.start(this)
        finish()
    }

    override fun showDepositSuccess(amount: String, paymentOption: String, paymentInstrumentId: String) {
        hideLoading()
        DepositSuccessActivity.start(amount, paymentOption, paymentInstrumentId, null, this)
        finish()
    }

    override fun getAuthType(): AuthType {
        // Unlike the merchant preview screen, which returns NONE, this screen declares PIN.
        return AuthType.PIN
    }

    companion object {

        @JvmStatic
        fun start(from: Context, uploadFundsDetails : UploadFundsDetails) {
            // The extra key must match the one read in onCreate.
            from.startActivity(
                Intent(from, UploadFundsRedirectionActivity::class.java)
                    .putExtra("EXTRA_UPLOAD_FUNDS_DETAILS", uploadFundsDetails))
        }
    }
}
