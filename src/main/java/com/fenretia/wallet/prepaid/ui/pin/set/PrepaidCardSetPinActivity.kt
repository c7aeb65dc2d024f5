/*
 * Hosts a WebView page where a card PIN is entered. onCreate passes the card id and toolbar title
 * from the extras to the presenter's initScreen. The presenter then drives the screen through the
 * PinSetScreen callbacks: title, iframe URL, error, close or configuration. Every navigation
 * inside the WebView is intercepted and reported to the presenter along with the card id and the
 * activation-flow flag, so the presenter decides what follows. The error path ends with
 * RESULT_CANCELED and close ends with RESULT_OK.
 */
package com.fenretia.wallet.prepaid.ui.pin.set

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import activityresult.bindContentView
import annotations.MethodMarker
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardSetPinBinding
import app.model5.PrepaidCardConfiguration
import app.navigation.Navigator
import app.auth3.NextStep

class PrepaidCardSetPinActivity : PinSetInjectingActivity<PinSetScreen, PrepaidCardSetPinContract>(), PinSetScreen {

    companion object {
        private const val TOOLBAR_TITLE_ID_EXTRA = "TOOLBAR_TITLE_ID_EXTRA"
        private const val CARD_ACTIVATE_FLOW_EXTRA = "CARD_ACTIVATE_FLOW_EXTRA"
        private const val CARD_ID = "CARD_ID"

        @MethodMarker
        fun startWithToolbarTitle(from: Activity, cardId: String, @StringRes toolbarTitleId: Int, isCardActivateFlow: Boolean) {
            from.startActivity(Intent(from, PrepaidCardSetPinActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        CARD_ID to cardId,
                        TOOLBAR_TITLE_ID_EXTRA to toolbarTitleId,
                        CARD_ACTIVATE_FLOW_EXTRA to isCardActivateFlow
                    )
                )
            })
        }
    }

    /**
     * This must be assigned before showConfiguration runs, otherwise the lateinit access throws.
     */
    lateinit var dashboardFlow: Navigator

    /**
     * Being lazy, the extra is read on first use, which is the initScreen call in onCreate, and a
     * missing id throws there.
     */
    private val cardId by lazy {
        intent.getStringExtra(CARD_ID)
            ?: throw IllegalStateException("You should start this activity by using one of its static methods start() or startWithToolbarTitle()")
    }

    /**
     * Set once in onCreate and read later by the WebViewClient each time a navigation is reported.
     */
    private var cardActivateFlow = false

    override val presenterClass = PrepaidCardSetPinContract::class.java
    override fun getFlowType(): NextStep = NextStep.PIN

    private lateinit var binding: ActivityPrepaidCardSetPinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(ActivityPrepaidCardSetPinBinding::inflate)
        // Defaults to false when the extra is absent.
        cardActivateFlow = intent.getBooleanExtra(CARD_ACTIVATE_FLOW_EXTRA, false)
        presenter.initScreen(
            cardId = cardId,
            title = intent.getIntExtra(TOOLBAR_TITLE_ID_EXTRA, -1)
        )
    }

    override fun showPinIframe(iframeUrl: String) {
        binding.webView.run {
            // Both are turned off before loading so the WebView is not asked to keep values typed
            // into the page.
            settings.saveFormData = false
            settings.savePassword = false
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView, url: String) {
                    c_2.i(this, view, url)
                    super.onPageFinished(view, url)
                    // Progress is hidden after every finished page load, starting with the first
                    // load of iframeUrl.
                    hideProgress()
                }

                // Navigation inside the iframe is handed to the presenter instead of being loaded
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // For example, a launch from the info screen sends isActivateFlow = true
                    // together with the redirected url.
                    presenter.onPinPageFinished(
                        url = url,
                        cardId = cardId,
                        isActivateFlow = cardActivateFlow
                    )
                    // Returning true keeps the WebView from loading the URL itself.
                    return true
                }
            }
            c_2.d(this)
            // The clients and settings are assigned before loadUrl so that the first page's events
            // reach them.
            loadUrl(iframeUrl)
        }
    }

    override fun showError() {
        // The dialog's callback runs the cancel path: RESULT_CANCELED, then finish.
        ConfigurableDialogFragment.showGeneralErrorDialog(this, supportFragmentManager) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun close() {
        // The result is set before finish so it is delivered with the closing activity.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showConfiguration(prepaidConfiguration: PrepaidCardConfiguration?) {
        with(dashboardFlow) {
            // prepaidConfiguration may be null and is passed on unchanged.
            openPrepaidTab(
                from = this@PrepaidCardSetPinActivity,
                cardConfiguration = prepaidConfiguration
            )
        }
    }

    override fun setToolbarTitle(@StringRes toolbarTitleId: Int) {
        setupToolbar(R.drawable.ic_toolbar_navigation, true)
        setTitle(toolbarTitleId)
        // Shown only here, once the presenter supplies a title.
        binding.toolbar.toolbar.visibility = View.VISIBLE
    }
}
