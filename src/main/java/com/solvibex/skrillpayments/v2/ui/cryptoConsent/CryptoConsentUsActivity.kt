/*
 * Shows the US crypto consent screen: a checkbox that gates a continue button, and two text views
 * whose risk-disclosure and terms phrases open web pages. User events go to the presenter, which
 * calls back through the CryptoConsentView methods to enable the button, hand over link URLs, open
 * pages or move on to a result screen or the dashboard. The link URLs arrive asynchronously after
 * loadConsentLinks, so they are held in nullable fields that the click handlers read only when a
 * phrase is tapped.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoConsent

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.ActivityCryptoConsentUsBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.fenretia.wallet.crypto.ui.registration.SignUpCryptoNotSupportedActivity
import com.solvibex.skrillpayments.v2.ui.registration.crypto.SignUpCryptoSuccessfullyAddedActivity
import com.fenretia.wallet.web.ui.WebActivity
import com.fenretia.wallet.utils.LimitValidator
import com.fenretia.wallet.utils.setOnClickAction

/**
 * Represents screen on which user confirms consent with crypto terms and conditions.
 */
class CryptoConsentUsActivity : BaseMvpActivity<CryptoConsentView, CryptoConsentPresenter2>(), CryptoConsentView {
    override val presenterClass: Class<CryptoConsentPresenter2> = CryptoConsentPresenter2::class.java

    /**
     * Assigned in onCreate before any setup helper runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCryptoConsentUsBinding

    /**
     * Null until setConsentLinks is called; while null, tapping the matching phrase does nothing.
     */
    private var riskUrl: String? = null
    private var termsUrl: String? = null

    companion object {
        @JvmStatic
        fun start(from: Activity) {
            from.startActivity(Intent(from, CryptoConsentUsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the setup helpers below, since each of them reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_consent_us)
        setToolbar(R.id.toolbar, includeBackButton = true)
        setupRiskText()
        setupCheckboxListener()
        setupContinueButton()

        // Called last so the click handlers already exist; taps made before the links arrive are
        // ignored.
        presenter.loadConsentLinks()
    }

    /**
     * Swaps the default up arrow for a close icon; the up action itself is routed to the presenter
     * in onNavigateUp.
     */
    override fun setToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setToolbar(toolbarLayoutId, includeBackButton)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
    }

    /**
     * Returning true marks the event as handled, so the presenter alone decides where navigation
     * goes.
     */
    override fun onNavigateUp(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun setConsentLinks(riskUrl: String?, termsAndConditionsUrl: String?) {
        this.riskUrl = riskUrl
        this.termsUrl = termsAndConditionsUrl
    }

    private fun setupCheckboxListener() {
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckedChanged(isChecked)
        }
    }

    /**
     * The same resource string is both formatted into the text and passed to addClickableText, so
     * the clickable phrase matches what is shown. The lambdas read riskUrl and termsUrl at tap
     * time, not at setup time.
     */
    private fun setupRiskText() {
        val riskDisclosures = getString(R.string.crypto_consent_us_risk_disclosures)
        val termsAndConditions = getString(R.string.crypto_consent_us_terms_and_conditions)

        with(binding.tvRiskWarningDescription) {
            text = getString(R.string.crypto_consent_us_risk_warning_description, riskDisclosures)
            LimitValidator().apply {
                addClickableText(riskDisclosures, R.color.primary_500) { riskUrl?.let { url -> presenter.openUrl(url) } }
            }.applyTo(this)
        }
        with(binding.tvRiskWarningAgreement) {
            text = getString(
                    R.string.crypto_consent_us_risk_warning_agreement,
                    riskDisclosures, termsAndConditions
            )
            // The agreement text holds both phrases, and each gets its own handler and URL.
            LimitValidator().apply {
                addClickableText(riskDisclosures, R.color.primary_500) { riskUrl?.let { url -> presenter.openUrl(url) } }
                addClickableText(termsAndConditions, R.color.primary_500) { termsUrl?.let { url -> presenter.openUrl(url) } }
            }.applyTo(this)
        }
    }

    private fun setupContinueButton() {
        binding.btnContinue.setOnClickAction {
            presenter.onContinueClicked()
        }
    }

    /**
     * Called by the presenter each time the checkbox changes, so the button mirrors the checked
     * state.
     */
    override fun setContinueEnabled(isEnabled: Boolean) {
        binding.btnContinue.isEnabled = isEnabled
    }

    /**
     * This screen reports PIN as its authentication type.
     */
    override fun getAuthType(): AuthType = AuthType.PIN

    /**
     * finish() removes the consent screen, so going back from the result does not return here.
     */
    override fun showConsentSuccess() {
        SignUpCryptoSuccessfullyAddedActivity.start(
                R.drawable.ic_illustration_pay_online,
                R.drawable.ic_onboarding_background_v2,
                R.color.secondary_80,
                R.string.crypto_transfer_receive_success_title,
                R.string.exchange_success_go_to_dashboard_label,
                this
        )
        finish()
    }

    /**
     * Passes a failure screen type along with the failure icon, texts and button label.
     */
    override fun showRedeemFailed() {
        SignUpCryptoNotSupportedActivity.start(
                R.drawable.ic_transaction_failed,
                R.string.crypto_redeem_failed_message,
                R.string.crypto_redeem_failed_description,
                R.string.ok,
                "EXTRA_SCREEN_TYPE_FAILURE",
                this
        )
        finish()
    }

    /**
     * Opens the dashboard at the crypto navigation item, unlike navigateToDashboard, which uses
     * startDashboard.
     */
    override fun openDashboard() {
        MultiCurrencyDashboardActivity.launchAtNavigationItem(R.id.action_crypto, this)
        finish()
    }

    override fun openWebPage(url: String) {
        startActivity(WebActivity.start(this, Uri.parse(url)))
    }

    override fun navigateToDashboard() {
        MultiCurrencyDashboardActivity.startDashboard(this)
        finish()
    }

    /**
     * Overrides the default back behaviour, which would just finish; the presenter decides
     * instead.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
