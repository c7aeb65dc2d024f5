/*
 * Hosts a case web form in a WebView and returns RESULT_OK once the form reaches its end URL.
 * Callers start it through CaseFormContract, which packs the title, form URL and end URL into
 * extras. onCreate asks the presenter to start the form, and the presenter calls back showForm.
 * There a chrome client routes HTML file inputs to the system picker, and a web client reports
 * each request URL for end detection.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.webform

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.configure
import activityresult.getRequiredStringExtra
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.helpcenter.databinding.ActivityCaseFormWebviewBinding
import app.auth3.NextStep
import helpcenter.cases.ActivityResultBooleanMapper
import app.image.showToast

internal class CaseFormWebViewActivity: CaseFormWebViewActivityBase<CaseFormView, CaseFormPresenter>(), CaseFormView {
    override val presenterClass = CaseFormPresenter::class.java

    /**
     * Registered as a field initializer, since result launchers must be registered before the
     * activity is started. parseResult gives null for a non-OK result, which tells the WebView no
     * file was chosen.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        fileChooserCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(it.resultCode, it.data))
    }

    /**
     * Set on each file chooser request and read by the launcher result; it is null before the
     * first request.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Extras are read on first use, which is onCreate, after the intent is available.
     */
    private val caseCategoryTitle by lazy { getRequiredStringExtra(EXTRA_CASE_CATEGORY_TITLE, RES_CASE_CATEGORY_TITLE_MISSING) }
    private val formUrl by lazy { getRequiredStringExtra(EXTRA_FORM_URL, RES_FORM_URL_MISSING) }
    private val endUrl by lazy { getRequiredStringExtra(EXTRA_FORM_END_URL, RES_FORM_END_URL_MISSING) }
    private lateinit var binding: ActivityCaseFormWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityCaseFormWebviewBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        setTitle(caseCategoryTitle)
        // The form is driven through the presenter, which calls back showForm with the same two
        // URLs.
        presenter.startForm(formUrl, endUrl)
    }

    override fun getAuthenticationType() = NextStep.PIN

    override fun showForm(formUrl: String, endUrl: String) {
        with(binding.webView) {
            configure()
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    fileChooserCallback = filePathCallback
                    // Launching can throw, for example when no activity handles the chooser
                    // intent. That failure becomes a presenter call instead of a crash.
                    val result = runCatching {
                        filePickerLauncher.launch(fileChooserParams?.createIntent())
                    }
                    if (result.isFailure) {
                        presenter.onFileChooserFailed()
                        // Returning false tells the WebView that this client will not invoke the
                        // callback.
                        return false
                    }
                    return true
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    // Every requested URL is reported so the end of the form can be detected
                    presenter.onPageChanged(endUrl, request?.url.toString())
                    // The default returns null, so the WebView still loads each resource itself
                    // and this override only observes. It runs on a WebView background thread, not
                    // the main thread.
                    return super.shouldInterceptRequest(view, request)
                }
            }
            loadUrl(formUrl)
        }
    }

    override fun showFileError() {
        binding.webView.showToast(getString(R.string.could_not_select_file_error))
    }

    override fun onFormCompleted() {
        // RESULT_OK is what the contract's ActivityResultBooleanMapper receives for a completed
        // form.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Typed launcher for this screen. Its Boolean output comes from ActivityResultBooleanMapper
     * parsing the activity result.
     */
    internal class CaseFormContract: ParsingResultContract<CaseFormContract.CaseFormInput, Boolean>(ActivityResultBooleanMapper()) {

        override fun createIntent(context: Context, input: CaseFormInput): Intent =
            Intent(context, CaseFormWebViewActivity::class.java).apply {
                // The keys match the ones the lazy properties read, so all three extras are
                // present when the screen is launched through this contract.
                val pairs = listOf(
                    EXTRA_CASE_CATEGORY_TITLE to input.title,
                    EXTRA_FORM_URL to input.formUrl,
                    EXTRA_FORM_END_URL to input.endUrl
                ).toTypedArray()
                putExtras(bundleOf(*pairs))
            }

        data class CaseFormInput(val title: String, val formUrl: String, val endUrl: String)
    }

    companion object {
        private const val EXTRA_CASE_CATEGORY_TITLE = "EXTRA_CASE_CATEGORY_TITLE"
        private const val EXTRA_FORM_URL = "EXTRA_FORM_URL"
        private const val EXTRA_FORM_END_URL = "EXTRA_FORM_END_URL"

        /**
         * Messages passed to getRequiredStringExtra for each matching missing extra.
         */
        private const val RES_CASE_CATEGORY_TITLE_MISSING = "Missing myCaseCategory extra. Use start method"
        private const val RES_FORM_URL_MISSING = "Missing formUrl extra. Use getIntent() method."
        private const val RES_FORM_END_URL_MISSING = "Missing endUrl extra. Use getIntent() method."
    }
}
