/*
 * Hosts a web form in a PIN-locked screen and reports back whether the form was completed. Callers
 * launch it through CaseFormContract, which puts the title, form URL and end URL into the intent.
 * onCreate reads these, sets the title and hands both URLs to the presenter, which calls loadForm.
 * loadForm sends file-upload requests to the system picker and reports each requested URL, with
 * the end URL, to the presenter. The presenter can then call finishWithSuccess. filePathCallback
 * is the state shared between the chrome client and fileChooserLauncher.
 */
package com.fenretia.wallet.contactus.ui.mycases.webform

import helpers.ActivityArgsHelper
import helpers.ActivityResultContractBase
import helpers.WebViewHelper
import contracts.CaseFormWebViewContract
import android.app.Activity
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.fenretia.wallet.gui.components.R
import app.auth3.NextStep as AuthMode
import snackbar.SnackbarHelper
import com.fenretia.wallet.helpcenter.databinding.ActivityCaseFormWebviewBinding

public class CaseFormWebViewActivity :
  BaseMvpFormActivity<MyCasesContainerView, MyCasesContainerPresenter>(),
  MyCasesContainerView {

  /**
   * Each new file request overwrites this, so the launcher result always goes to the most recent
   * request.
   */
  private var filePathCallback: ValueCallback<Array<Uri>>? = null
  private lateinit var binding: ActivityCaseFormWebviewBinding

  /**
   * This is registered as a property initializer because registration must happen before the
   * activity starts. If the picker is cancelled, parseResult yields null.
   */
  private val fileChooserLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      filePathCallback?.onReceiveValue(
        WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
      )
    }

  /**
   * The value is lazy, so the intent is first read on access in onCreate. The key must match the
   * one CaseFormContract writes.
   */
  private val caseCategoryTitle: String by lazy {
    ActivityArgsHelper.requireStringExtra(
      this,
      "EXTRA_CASE_CATEGORY_TITLE",
      "Missing myCaseCategory extra. Use start method"
    )
  }

  private val formUrl: String by lazy {
    ActivityArgsHelper.requireStringExtra(
      this,
      "EXTRA_FORM_URL",
      "Missing formUrl extra. Use getIntent() method."
    )
  }

  /**
   * The end URL is never loaded. It is only passed to the presenter to compare against requested
   * URLs.
   */
  private val endUrl: String by lazy {
    ActivityArgsHelper.requireStringExtra(
      this,
      "EXTRA_FORM_END_URL",
      "Missing endUrl extra. Use getIntent() method."
    )
  }

  override val viewModelClass: Class<MyCasesContainerPresenter> = MyCasesContainerPresenter::class.java
  override val lockType: AuthMode
    get() = AuthMode.PIN

  /**
   * Inside this method, formUrl and endUrl are the parameters, which shadow the properties of the
   * same name.
   */
  override fun loadForm(formUrl: String, endUrl: String) {
    WebViewHelper.configure(binding.webView)
    binding.webView.webChromeClient = object : WebChromeClient() {
      // Opens the system file picker; its result is passed back through fileChooserLauncher.
      override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
      ): Boolean {
        // This is stored before launching, so the launcher can deliver the picked URIs to the
        // request that asked.
        this@CaseFormWebViewActivity.filePathCallback = filePathCallback
        return try {
          fileChooserLauncher.launch(fileChooserParams?.createIntent())
          true
        } catch (error: Throwable) {
          // Returning false tells the WebView that no chooser is open, so it will not wait on
          // filePathCallback.
          presenter.onFileChooserFailed()
          false
        }
      }
    }
    binding.webView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView, url: String) {
        com.appdynamics.eumagent.runtime.c.i(this, view, url)
        super.onPageFinished(view, url)
      }

      // Reports every requested URL together with the expected end URL to the presenter.
      override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // This runs for every resource on a WebView worker thread. If request is null, the
        // presenter receives the text "null". The request itself always continues unchanged.
        presenter.onUrlRequested(endUrl, request?.url.toString())
        return super.shouldInterceptRequest(view, request)
      }
    }

    com.appdynamics.eumagent.runtime.c.d(binding.webView)
    binding.webView.loadUrl(formUrl)
  }

  override fun finishWithSuccess() {
    // Leaving any other way keeps the default canceled result.
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The content view must be set before setupToolbar looks up R.id.toolbar.
    binding = ActivityArgsHelper.bindContentView(this, ActivityCaseFormWebviewBinding::inflate)
    setupToolbar(R.id.toolbar, true)
    title = caseCategoryTitle
    // loadForm, which the presenter calls in reply, uses binding, so this call comes last.
    presenter.initForm(formUrl, endUrl)
  }

  override fun showFileChooserError() {
    SnackbarHelper.showError(binding.webView, getString(R.string.could_not_select_file_error))
  }

  public companion object

  /**
   * Gives callers a typed launch: three strings in, Boolean out. The base class does the result
   * conversion using CaseFormWebViewContract.
   */
  public class CaseFormContract :
    ActivityResultContractBase<CaseFormContract.CaseFormInput, Boolean>(CaseFormWebViewContract()) {

    data class CaseFormInput(
      val title: String,
      val formUrl: String,
      val endUrl: String
    )

    override fun createIntent(
      context: Context,
      input: CaseFormInput
    ): Intent {
      return Intent(context, CaseFormWebViewActivity::class.java)
        .apply {
          // These keys must match the ones the lazy properties read. Otherwise requireStringExtra
          // fails when onCreate runs.
          putExtras(
            bundleOf(
              "EXTRA_CASE_CATEGORY_TITLE" to input.title,
              "EXTRA_FORM_URL" to input.formUrl,
              "EXTRA_FORM_END_URL" to input.endUrl
            )
          )
        }
    }
  }
}
