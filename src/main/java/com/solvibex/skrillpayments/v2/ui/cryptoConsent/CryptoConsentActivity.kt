/*
 * Shows the crypto consent screen and acts as the view for its presenter. onCreate binds the
 * layout, hands the presenter to the binding and sets a toolbar with a close icon. It then
 * decorates the risk warning lines, builds the terms sentence with two clickable links and asks
 * the presenter for the link URLs, which arrive later through setUrls. Presenter callbacks decide
 * how the screen exits: to the dashboard, to a success screen or to a failure screen. On back and
 * up, it reaches the dashboard via onDismiss, and each of these exits finishes the activity.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoConsent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.ActivityCryptoConsentBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.fenretia.wallet.crypto.ui.registration.SignUpCryptoNotSupportedActivity
import com.solvibex.skrillpayments.v2.ui.registration.crypto.SignUpCryptoSuccessfullyAddedActivity
import com.fenretia.wallet.web.ui.WebActivity
import com.fenretia.wallet.utils.LimitValidator

class CryptoConsentActivity :
    BaseMvpActivity<CredentialsExpiryHandler, CryptoConsentPresenterContract>(),
    CredentialsExpiryHandler {

    private lateinit var binding: ActivityCryptoConsentBinding

    /**
     * Both stay null until the presenter's link request succeeds, so link taps before then do
     * nothing.
     */
    private var cryptoUrl: String? = null
    private var riskUrl: String? = null

    companion object {

        @JvmStatic
        fun start(from: Context) {
            val intent = Intent(from, CryptoConsentActivity::class.java)
            from.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_consent)
        binding.setPresenter(presenter)

        setupToolbar(R.id.toolbar, true)
        setupRiskWarnings()
        setupTermsLinks()
    }

    private fun setupRiskWarnings() {
        // Each call wraps the text already set from the layout, so these lines must run only once
        // per creation; running them again would nest the template.
        binding.tvRiskWarningUnderstand.setOrderedListText(1)
        binding.tvRiskWarningAccept.setOrderedListText(2)

        binding.tvRiskInvolvedNotRegulated.setUnorderedListText()
        binding.tvRiskInvolvedFca.setUnorderedListText()
        binding.tvRiskInvolvedVolatility.setUnorderedListText()
        binding.tvRiskInvolvedVulnerable.setUnorderedListText()
    }

    /**
     * Formats the view's current text into the ordered-list template with its position and
     * replaces the text, for example number 2 for the accept line.
     */
    private fun TextView.setOrderedListText(number: Int) {
        text = getString(R.string.crypto_consent_ol_template, number, text)
    }

    private fun TextView.setUnorderedListText() {
        text = getString(R.string.crypto_consent_ul_template, text)
    }

    private fun setupTermsLinks() {
        val termsCrypto = getString(R.string.exchange_preview_terms_crypto)
        val termsTradingRisk = getString(R.string.exchange_preview_terms_trading_risk)

        // The link words are substituted into this sentence, and the same strings are passed to
        // addClickableText below, each paired with its own tap handler.
        binding.tvFindMoreInfoDescription.text =
            getString(R.string.exchange_preview_terms_and_conditions, termsTradingRisk, termsCrypto)

        LimitValidator().apply {
            addClickableText(termsCrypto, R.color.primary_500) {
                cryptoUrl?.let {
                    presenter.openLink(it, R.string.exchange_preview_terms_crypto)
                }
            }
            addClickableText(termsTradingRisk, R.color.primary_500) {
                riskUrl?.let {
                    presenter.openLink(it, R.string.exchange_preview_terms_trading_risk)
                }
            }
            applyTo(binding.tvFindMoreInfoDescription)
        }

        // This is requested after the click handlers exist. The handlers read cryptoUrl and
        // riskUrl at tap time, not at setup, so URLs delivered later still apply.
        presenter.loadExternalLinks()
    }

    override fun setUrls(cryptoUrl: String?, riskUrl: String?) {
        this.cryptoUrl = cryptoUrl
        this.riskUrl = riskUrl
    }

    override fun openDashboard() {
        MultiCurrencyDashboardActivity.launchAtNavigationItem(R.id.action_crypto, this)
        finish()
    }

    override fun showSuccess() {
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

    override fun showFailure() {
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

    override fun openWebPage(url: String, @StringRes activityTitle: Int) {
        startActivity(
            WebActivity.createIntent(
                this,
                Uri.parse(url),
                activityTitle
            )
        )
    }

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    override val presenterClass: Class<CryptoConsentPresenterContract> get() {
        return CryptoConsentPresenterContract::class.java
    }

    /**
     * Keeps the base toolbar setup but replaces the up indicator with a close icon.
     */
    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
    }

    /**
     * Returns true so the close icon is handled here. The presenter tracks dismissal and then
     * calls onClose.
     */
    override fun onNavigateUp(): Boolean {
        presenter.onDismiss()
        return true
    }

    /**
     * super is not called, so back does not finish the activity by itself; the activity finishes
     * only when the presenter calls onClose.
     */
    override fun onBackPressed() {
        presenter.onDismiss()
    }

    override fun onClose() {
        MultiCurrencyDashboardActivity.startDashboard(this)
        finish()
    }
}
