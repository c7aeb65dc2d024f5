/*
 * Shows the crypto terms and risk-warning screen, where the user ticks a consent checkbox and
 * accepts; it returns whether consent was granted. Checkbox changes, accept and link taps, back,
 * close and dialog cancels are all forwarded to the presenter. The overridden view methods change
 * texts, button state and dialogs, and setConsentGranted sets the result. binding exists only
 * after inflation in onCreate, so the back callback, which needs no binding, can be registered
 * first. Callers launch the screen through ConsentContract and read a Boolean through
 * CryptoConsentResultParser.
 */
package com.fenretia.wallet.crypto.ui.consent

import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import activityresult.ParsingResultContract
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.components.R
import app.auth3.NextStep
import app.navigation.Navigator as DashboardFlow
import app.binding2.TermsAgreementBinding
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import javax.inject.Inject
import legal.LegalDisclosure
import app.fxrate.StringIds
import app.fxrate.ViewIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import welsavik.WebNavigator

class CryptoConsentActivity :
    HiltCryptoConsentActivityBase<CryptoConsentView, CryptoConsentActions>(), CryptoConsentView, DialogCancelListener, NegativeButtonListener {

    private lateinit var binding: TermsAgreementBinding

    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var dashboardFlow: DashboardFlow

    override val presenterClass = CryptoConsentActions::class.java

    override fun getAuthMode(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        binding = TermsAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(ViewIds.toolbarLayout, true)
        // Runs after binding is assigned; any view method that touches binding, such as setTitle,
        // would fail if called before this line.
        presenter.init()
        // Wraps the price and exchange warnings once; calling it again would wrap the already
        // formatted text a second time.
        updateWarningTexts()
        setupContinueButton()
        setupCheckbox()
    }

    /**
     * The toolbar close acts like back: it only notifies the presenter and does not finish here.
     */
    override fun onNavigateUp(): Boolean {
        presenter.onDismissed()
        return true
    }

    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)
        // If the drawable is null, no tint is applied and the theme's default up indicator is
        // used.
        val closeDrawable = ContextCompat.getDrawable(this, R.drawable.ic_ui_close)
        closeDrawable?.setTint(getThemeColor(this, ColorResources.close_icon_tint_color))
        supportActionBar?.run {
            // The title is hidden because setTitle below writes into the risk-warning subject
            // instead of the toolbar.
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(closeDrawable)
        }
    }

    /**
     * The result is RESULT_OK even when consent is false; the Boolean extra carries the outcome,
     * and the activity closes right after.
     */
    override fun setConsentGranted(isConsentGranted: Boolean) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(EXTRA_CRYPTO_CONSENT_GRANTED, isConsentGranted)
        )
        finish()
    }

    /**
     * Needs binding, so it must not run before onCreate inflates the layout; the subject gets the
     * same abbreviated-description wrapping as the other warnings.
     */
    override fun setTitle(@StringRes text: Int) {
        binding.tvRiskWarningSubject.setText(text)
        appendWarningText(binding.tvRiskWarningSubject)
    }

    override fun showConsentSuccess() {
        MessageDialogFragment.Builder(REQUEST_CODE_CONSENT_SUCCESS)
            .withTitle(getString(StringIds.ct_consent_success_title))
            .withImageId(R.drawable.ic_il_success)
            .withPrimaryButtonText(getString(StringIds.label_done_exclamation))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .showNow(supportFragmentManager, TAG_CONSENT_RESULT_DIALOG)
    }

    override fun showConsentFailure() {
        MessageDialogFragment.Builder(REQUEST_CODE_CONSENT_FAILURE)
            .withTitle(getString(StringIds.ct_title))
            .withDescription(getString(StringIds.ct_generic_error_desc))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_trn_failure)
            .withPrimaryButtonText(getString(R.string.ok))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .showNow(supportFragmentManager, TAG_CONSENT_RESULT_DIALOG)
    }

    /**
     * Hides the four warning text views; nothing here shows them again.
     */
    override fun showRiskDisclosure() {
        binding.tvRiskWarningPrice.visibility = View.GONE
        binding.tvRiskWarningSubject.visibility = View.GONE
        binding.tvRiskWarningExchange.visibility = View.GONE
        binding.primaryText.visibility = View.GONE
    }

    /**
     * Hides only the checkbox label; the accept button state is left to setAcceptEnabled.
     */
    override fun showUnavailable() {
        binding.checkboxLabel.visibility = View.GONE
    }

    /**
     * No result is set here, so unless one was set earlier, the caller receives the default
     * cancelled result.
     */
    override fun showLoading() {
        dashboardFlow.openTermsPage(this)
        finish()
    }

    override fun openAgreement(agreementUrl: LegalDisclosure, @StringRes activityTitle: Int) {
        webViewFlow.openAgreement(this, agreementUrl, getString(activityTitle))
    }

    override fun setAcceptEnabled(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    override fun setLinkTexts(
        @StringRes riskDisclosures: Int,
        @StringRes termsAndConditions: Int
    ) {
        // Both labels are embedded in the formatted sentence and also serve as keys of the click
        // map, so a tap on either label is routed by its text.
        binding.checkboxLabel.setLinkParts(
            getString(
                StringIds.ct_confirm_risk_terms_format,
                getString(riskDisclosures),
                getString(termsAndConditions)
            ),
            buildClickableLinks(
                getString(riskDisclosures),
                getString(termsAndConditions)
            )
        )
    }

    override fun setStatementLabels(
        @StringRes riskStatement: Int,
        @StringRes termsOfUse: Int,
        @StringRes moreInfo: Int
    ) {
        // moreInfo is the format string here, taking the two labels as its arguments.
        binding.linksLabel.setTextWithParts(
            getString(
                moreInfo,
                getString(riskStatement),
                getString(termsOfUse)
            ),
            buildClickableLinks(
                getString(riskStatement),
                getString(termsOfUse)
            )
        )
    }

    /**
     * Cancelling a result dialog and pressing its negative button both just ask the presenter to
     * refresh.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.onRefresh()
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onRefresh()
    }

    /**
     * The first label always opens the investment agreement and the second the account opening
     * agreement. If both labels are equal, mapOf keeps only the second entry.
     */
    private fun buildClickableLinks(riskDisclosure: String, termsAndConditions: String) =
        mapOf(
            riskDisclosure to ClickablePartsAndroidHelper.PartClickListener {
                presenter.onTradingRiskClicked(StringIds.url_investment_agreement)
            },
            termsAndConditions to ClickablePartsAndroidHelper.PartClickListener {
                presenter.onTermsClicked(StringIds.url_crypto_account_opening_agreement)
            },
        )

    /**
     * Replaces the text with the format applied to the current text, so each further call nests
     * one more level of wrapping.
     */
    private fun appendWarningText(textView: TextView) {
        textView.text = getString(
            StringIds.global_abbreviated_description_format,
            textView.text
        )
    }

    private fun updateWarningTexts() {
        appendWarningText(binding.tvRiskWarningPrice)
        appendWarningText(binding.tvRiskWarningExchange)
    }

    private fun setupContinueButton() {
        binding.button.setOnClickListener { presenter.onAcceptClicked() }
    }

    private fun setupCheckbox() {
        binding.checkboxLabel.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                // Every change is forwarded; the button's enabled state changes only through
                // setAcceptEnabled.
                presenter.onConsentChanged(isChecked)
            }
        })
    }

    private fun registerBackCallback() {
        // Back is consumed and forwarded, so the default finish does not run; leaving depends on
        // the presenter.
        onBackPressedDispatcher.addCallback(this) {
            presenter.onDismissed()
        }
    }

    /**
     * Takes no input; CryptoConsentResultParser maps the finished activity to a Boolean.
     */
    class ConsentContract : ParsingResultContract<Unit, Boolean>(
        CryptoConsentResultParser()
    ) {
        override fun createIntent(context: Context, input: Unit) =
            Intent(context, CryptoConsentActivity::class.java)
    }

    companion object {

        private const val TAG_CONSENT_RESULT_DIALOG = "MessageDialogFragment"

        private const val EXTRA_CRYPTO_CONSENT_GRANTED = "EXTRA_CRYPTO_CONSENT_GRANTED"

        /**
         * Separate ids are passed to the dialogs, but onCancelled and onNegativeClick ignore them
         * and refresh either way.
         */
        private const val REQUEST_CODE_CONSENT_SUCCESS = 101
        private const val REQUEST_CODE_CONSENT_FAILURE = 102
    }
}
