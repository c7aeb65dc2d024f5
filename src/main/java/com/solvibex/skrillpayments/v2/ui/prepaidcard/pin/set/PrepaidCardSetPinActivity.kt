/*
 * Hosts a prepaid card PIN-setting page inside a WebView and lets a presenter decide each step.
 * The companion start() packs the card id, provider, toolbar title resource and an activation flag
 * into the intent. onCreate reads the flag and passes the card id and title to the presenter. The
 * presenter then calls back into the view methods: it loads the page URL, may show a title, and as
 * the page navigates it chooses an outcome: an error dialog, card information, the dashboard or a
 * successful finish.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.set

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardSetPinBinding as PrepaidCardSetPinBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard.PrepaidCardDashboardActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.information.PrepaidCardInformationActivity
import com.fenretia.wallet.gui.components.dialog.DialogFactory
import com.fenretia.wallet.gui.components.dialog.DialogFactory.ConfirmationListener

class PrepaidCardSetPinActivity : BaseMvpActivity<PrepaidCardSetPinView, PrepaidCardSetPinContract>(), PrepaidCardSetPinView {

    override fun getAuthType(): AuthType = AuthType.PIN

    override val presenterClass: Class<PrepaidCardSetPinContract>
        get() = PrepaidCardSetPinContract::class.java

    /**
     * Read on first use, so a missing extra fails only when the value is first needed (at
     * presenter.initialize in onCreate), not at construction.
     */
    private val cardId by lazy {
        intent.getStringExtra(CARD_ID_EXTRA)
                ?: throw IllegalStateException("You should start this activity by using one of its static methods start() or startWithToolbarTitle()")
    }
    /**
     * Read lazily like cardId; it is first read when the WebView hands a URL to the presenter, and
     * throws if the intent lacks the extra.
     */
    private val cardProvider by lazy {
        intent.getParcelableExtra<PrepaidCardProvider>(CARD_PROVIDER_EXTRA)
                ?: throw IllegalStateException("You should start this activity by using one of its static methods start() or startWithToolbarTitle()")
    }

    /**
     * Must be set in onCreate before any page navigation, because each URL is forwarded to the
     * presenter together with this flag.
     */
    private var activateFlow: Boolean = false

    private lateinit var binding: PrepaidCardSetPinBinding

    override fun showIframeUrl(iframeUrl: String) {
        with(binding.webView) {
            with(settings) {
                // Turning off form and password saving keeps the WebView from storing what the
                // user types on the PIN page.
                saveFormData = false
                savePassword = false
            }
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // The progress indicator stays up until the first page finishes loading.
                    hideProgress()
                }

                // Every navigation inside the iframe is handed to the presenter instead of being loaded
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    presenter.handleUrl(url, cardId, cardProvider, activateFlow)
                    // Returning true stops the WebView from loading the URL itself.
                    return true
                }
            }
            loadUrl(iframeUrl)
        }
    }

    override fun showErrorDialog() {
        DialogFactory.showError(this, supportFragmentManager, object : ConfirmationListener {
            override fun onConfirm() {
                // The result is set only after the user confirms the dialog, so dismissal paths
                // without confirmation leave the activity open.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })
    }

    override fun showCardInformation(cardInfo: PrepaidCardAvailabilityResponse) {
        // Opens the information screen with FLAG_ACTIVITY_NEW_TASK, and this activity stays open.
        PrepaidCardInformationActivity.start(this, Intent.FLAG_ACTIVITY_NEW_TASK, cardInfo)
    }

    override fun openDashboard() {
        PrepaidCardDashboardActivity.launch(this)
    }

    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showToolbarTitle(@StringRes toolbarTitleId: Int) {
        setupToolbar(R.id.toolbar, true)
        setTitle(toolbarTitleId)
        // The toolbar is made visible only here, so it stays hidden unless the presenter asks for
        // a title.
        binding.includeToolbar.toolbar.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_set_pin)

        activateFlow = intent.getBooleanExtra(ACTIVATE_FLOW_EXTRA, false)
        // A missing title extra arrives as -1, which the presenter receives unchanged.
        presenter.initialize(cardId, intent.getIntExtra(TOOLBAR_TITLE_RES_ID_EXTRA, -1))
    }

    companion object {
        private const val CARD_ID_EXTRA = "CARD_ID"
        private const val CARD_PROVIDER_EXTRA = "CARD_PROVIDER"
        private const val TOOLBAR_TITLE_RES_ID_EXTRA = "TOOLBAR_TITLE_ID_EXTRA"
        private const val ACTIVATE_FLOW_EXTRA = "CARD_ACTIVATE_FLOW_EXTRA"

        @JvmStatic
        fun start(from: Activity, cardId: String, provider: PrepaidCardProvider, @StringRes toolbarTitleId: Int,
                  activateFlow: Boolean) {
            // Every extra that onCreate and the lazy fields read is put in this one bundle, so
            // starting the activity any other way can leave them missing.
            val extra = bundleOf(CARD_ID_EXTRA to cardId,
                    CARD_PROVIDER_EXTRA to provider,
                    TOOLBAR_TITLE_RES_ID_EXTRA to toolbarTitleId,
                    ACTIVATE_FLOW_EXTRA to activateFlow)
            val intent = Intent(from, PrepaidCardSetPinActivity::class.java)
            intent.putExtras(extra)
            from.startActivity(intent)
        }
    }

}
