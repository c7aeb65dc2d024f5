/*
 * Shows a consent screen whose terms link opens a legal disclosure passed in the launching intent,
 * and reports whether the user accepted. The activity forwards every user event (link tap,
 * continue, back) to the presenter. The presenter calls straight back into the view to open the
 * agreement or to finish with RESULT_OK or RESULT_CANCELED. Callers launch it through
 * EftLegalConsentContract, which packs the disclosure under EXTRA_URL and turns the result code
 * into a Boolean.
 */
package com.fenretia.wallet.plaid.ui.legalconsent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import activityresult.ParsingResultContract
import activityresult.bindContentView
import app.auth3.NextStep
import app.databinding2.LinksScreenBinding
import res.PlaidStrings
import com.fenretia.wallet.gui.components.R
import legal.LegalDisclosure
import welsavik.WebNavigator

class EftLegalConsentActivity : EftLegalConsentInjectingActivity<EftLegalConsentView, EftLegalConsentPresenter>(), EftLegalConsentView {

    override val presenterClass = EftLegalConsentPresenter::class.java
    override fun getAuthType(): NextStep = NextStep.PIN

    private lateinit var binding: LinksScreenBinding

    lateinit var webViewFlow: WebNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go to the presenter, which ends with finishWithCancel, so leaving by back
        // yields RESULT_CANCELED.
        registerBackCallback()

        binding = bindContentView(LinksScreenBinding::inflate)
        setupToolbar(R.id.toolbar, hasHomeAsUpEnabled = true)

        // Must come after bindContentView, because init leads to setupViews, which reads binding.
        presenter.init()
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
    }

    override fun setupViews() {
        // The disclosure is read from the intent again on each tap; if EXTRA_URL is absent the tap
        // does nothing.
        binding.linksLabel.setClickableText(
            text = resources.getString(PlaidStrings.eft_links_text),
            clickableText = resources.getString(PlaidStrings.eft_links_terms),
            onLinkClickedListener = {
                val agreementUrl = IntentCompat.getParcelableExtra(intent, EXTRA_URL, LegalDisclosure::class.java)
                agreementUrl?.let {
                    presenter.onAgreementLinkClicked(it)
                }
            }
        )
        binding.primaryButton.setOnClickListener {
            presenter.onContinueClicked()
        }
    }

    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun openAgreement(agreementUrl: LegalDisclosure) {
        webViewFlow.openAgreement(this, agreementUrl, null)
    }

    /**
     * Pairs createIntent with LegalConsentResultParser, so the caller gets true only when the
     * activity finished with RESULT_OK.
     */
    class EftLegalConsentContract : ParsingResultContract<LegalDisclosure, Boolean>(LegalConsentResultParser()) {
        override fun createIntent(context: Context, input: LegalDisclosure): Intent {
            return Intent(context, EftLegalConsentActivity::class.java).putExtras(bundleOf(EXTRA_URL to input))
        }
    }

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
    }
}
