/*
 * Shows the bank-account verification screen and acts as the passive view for
 * BankAccountPresenter. Taps on list items, buttons, legal links and dialog buttons, plus
 * bank-link results, are all forwarded to the presenter, which drives the screen back through the
 * BankAccountView methods below. onCreate must run first, because it creates the binding, the list
 * adapter and the result launcher that later calls depend on. Three fields carry state between
 * presenter calls: the two legal URLs filled by setLinks and read when a link is tapped, and
 * resultPending, which is sent along with each bank-link result.
 */
package com.solvibex.skrillpayments.v2.ui.bav

import accounts.BankAccount
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import bankaccount.BankAccountAdapter
import bankaccount.BankAccountPresenter
import bankaccount.BankAccountView
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import buttons.ButtonType
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.components.freeatoms.LinksLabelView
import com.fenretia.wallet.components.imagewithdescription.LegacyImageWithDescriptionView
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogListener
import databinding.ActivityVerifyBankAccountListBinding
import extensions.startActivityOrShowError
import plaid.PlaidConfig
import plaid.PlaidResult
import utils.Linkifier
import utils.ThemeUtils

/**
 * Implements the three InfoDialogListener interfaces so the activity itself can be passed as every
 * listener when the InfoDialogFragments below are built, funnelling all dialog events to the
 * presenter.
 */
class VerifyBankAccountListActivity : BaseMvpActivity<BankAccountView, BankAccountPresenter>(), BankAccountView,
    InfoDialogListener.DismissListener, InfoDialogListener.PrimaryButtonClicked, InfoDialogListener.SecondaryButtonClicked {

    private lateinit var binding: ActivityVerifyBankAccountListBinding
    /**
     * Assigned only at the end of onCreate, so launchPlaid called before that point would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var plaidLauncher: ActivityResultLauncher<PlaidConfig>
    /**
     * Stays null until the presenter calls setLinks, and a link tapped before then passes null to
     * the presenter.
     */
    private var termsLink: String? = null
    private var privacyLink: String? = null
    /**
     * Only ever set to true in this class, by setResultPending, and is then included with every
     * later bank-link result.
     */
    private var resultPending: Boolean = false

    companion object {
        /**
         * Lets Java callers write VerifyBankAccountListActivity.start(context) without going
         * through Companion.
         */
        @JvmStatic
        fun start(from: Context) {
            from.startActivity(Intent(from, VerifyBankAccountListActivity::class.java))
        }
    }

    override val presenterClass: Class<BankAccountPresenter> get() {
        return BankAccountPresenter::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because every later step and every view callback reads the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_bank_account_list)
        setupToolbar(R.id.toolbar, true)
        setTitle(R.string.verify_bank_account)
        getPresenter().init()
        // Reads the connect button's title, so it must run after setContentView has inflated the
        // button.
        bindTermsAndConditions()
        binding.rvBankAccounts.run {
            layoutManager = LinearLayoutManager(context)
            // The adapter receives onAddAccountClick, so the add-account row in the list reaches
            // the presenter without the adapter knowing about it.
            adapter = BankAccountAdapter(::onAddAccountClick)
        }
        binding.btnConnectBank.setOnClickListener(::onSecondaryClick)
        // AndroidX only allows result launchers to be registered before the activity is STARTED,
        // which is why registration happens here.
        plaidLauncher = getDependencies().getPlaidLauncherFactory().register(this, ::onPlaidResult)
    }

    private fun bindTermsAndConditions() {
        // The button's own label is placed in the legal sentence so that the sentence names the
        // button exactly as the user sees it.
        val add_account = binding.btnConnectBank.buttonTitle.toString()
        val terms = getString(R.string.terms_and_conditions)
        val privacy_policy = getString(R.string.privacy_policy)
        // The map keys are the same localized phrases that are inserted into the sentence, which
        // pairs each clickable phrase with its listener.
        binding.llvTermsAndConditions.setLinkedText(
            getString(R.string.plaid_onboarding_terms_and_conditions, add_account, terms, privacy_policy),
            mapOf(
                terms to object : Linkifier.LinkClickListener {
                    override fun onLinkClick(text: String) {
                        // termsLink is read at click time, not at bind time, so a URL that arrives
                        // later through setLinks is still used.
                        getPresenter().onTermsAndConditionsClicked(termsLink)
                    }
                },
                privacy_policy to object : Linkifier.LinkClickListener {
                    override fun onLinkClick(text: String) {
                        getPresenter().onPrivacyPolicyClicked(privacyLink)
                    }
                },
            )
        )
        // Requested only after the listeners exist, and the result comes back through setLinks.
        getPresenter().loadLegalLinks()
    }

    override fun showVerifyBankAccountInfo() {
        binding.layoutBankAccounts.visibility = View.VISIBLE
        binding.rvBankAccounts.visibility = View.VISIBLE
        binding.iwdVerifyBankAccount.run {
            setImage(R.drawable.ic_bank_verify)
            title = getString(R.string.verify_bank_account)
            description = getString(R.string.verify_bank_accounts_disclaimer_new)
        }
    }

    /**
     * The cast relies on onCreate having installed a BankAccountAdapter, and would fail if the
     * adapter were replaced.
     */
    override fun showBankAccounts(bankAccounts: List<BankAccount>) {
        (binding.rvBankAccounts.adapter as BankAccountAdapter).setBankAccounts(bankAccounts)
    }

    override fun setLinks(terms: String?, policy: String?) {
        termsLink = terms
        privacyLink = policy
    }

    /**
     * Opens the URL through the app's web navigator, whereas openExternalLink hands it to another
     * app.
     */
    override fun openUrl(url: String) {
        getDependencies().getWebNavigator().open(this, Uri.parse(url))
    }

    override fun openExternalLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // If no app can handle ACTION_VIEW, the no_apps_error text is passed to
        // startActivityOrShowError to use instead of launching.
        intent.startActivityOrShowError(this, getString(R.string.no_apps_error))
    }

    override fun launchPlaid(plaidConfig: PlaidConfig) {
        plaidLauncher.launch(plaidConfig)
    }

    override fun closeScreen() {
        finish()
    }

    override fun setResultPending() {
        resultPending = true
    }

    override fun showAccountNotFoundDialog() {
        // The primary button, the secondary button and dismissal all call back into this activity,
        // which forwards each event with its dialog id to the presenter.
        InfoDialogFragment.Builder(3).setDescription(getString(R.string.plaid_bank_account_not_added_message_text))
            .setTitle(getString(R.string.plaid_adding_bank_account_not_found_title)).setImageId(R.drawable.ic_mascot_cannot_add_bank)
            .setPrimaryButtonText(getString(R.string.plaid_try_again_cta)).setPrimaryButtonClickListener(this)
            .setSecondaryButtonText(getString(R.string.go_to_skrill_com)).setSecondaryButtonType(ButtonType.TEXT)
            .setSecondaryButtonClickListener(this).setTextGravity(LegacyImageWithDescriptionView.TextGravity.CENTER).setDismissListener(this)
            .setStatusBarColor(ThemeUtils.getColorFromAttr(this, R.attr.background_base)).setToolbarIcon(R.drawable.ic_close_template).build()
            .show(supportFragmentManager, "InfoDialogFragment")
    }

    override fun showAccountAddedDialog() {
        // setPrimaryButtonDismissal makes the primary button close this dialog as well as
        // notifying the presenter.
        InfoDialogFragment.Builder(0)
            .setDescription(getString(R.string.plaid_bank_account_added_description, getString(R.string.plaid_unlimited)))
            .setDescriptionBoldParts(getString(R.string.plaid_unlimited)).setTitle(getString(R.string.plaid_bank_account_added_title))
            .setImageId(R.drawable.ic_pending).setBackgroundImageId(R.drawable.ic_warning_onboarding_circle)
            .setPrimaryButtonText(getString(R.string.verify_bank_account)).setPrimaryButtonDismissal()
            .setPrimaryButtonClickListener(this).setSecondaryButtonText(getString(R.string.plaid_go_to_account_limit_button_text))
            .setSecondaryButtonClickListener(this).setTextGravity(LegacyImageWithDescriptionView.TextGravity.CENTER)
            .setStatusBarColor(ThemeUtils.getColorFromAttr(this, R.attr.background_special_warning)).setDismissListener(this)
            .build().show(supportFragmentManager, "InfoDialogFragment")
    }

    /**
     * Dismissal goes to the presenter's primary-click handler, so to the presenter, closing a
     * dialog is the same as pressing its primary button.
     */
    override fun onDismiss(dialog: DialogInterface, which: Int) {
        getPresenter().onInfoDialogPrimaryClick(which)
    }

    override fun onInfoDialogPrimaryClick(dialogId: Int) {
        getPresenter().onInfoDialogPrimaryClick(dialogId)
    }

    override fun onInfoDialogSecondaryClick(dialogId: Int) {
        getPresenter().onInfoDialogSecondaryClick(dialogId)
    }

    /**
     * This screen asks for PIN as its authentication step.
     */
    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    override fun showGoToWebDialog() {
        // Only the confirm button has a callback, which reaches onGoToWebConfirmed, and cancel
        // passes null, so the presenter is not told about it.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            R.string.kyc_can_not_complete,
            R.string.kyc_log_in_web_to_complete,
            R.string.go_to_skrill_com,
            R.string.cancel,
            object : ConfigurableDialogFragment.OnClickListener {
                override fun onClick() {
                    getPresenter().onGoToWebConfirmed()
                }
            },
            null
        ).show(supportFragmentManager, "GO_TO_WEB_DIALOG")
    }

    override fun showAccountAddedSuccessDialog() {
        InfoDialogFragment.Builder(2)
            .setTitle(getString(R.string.plaid_bank_account_added_title)).setDescription("")
            .setImageId(R.drawable.ic_success).setBackgroundImageId(R.drawable.ic_blue_onboarding_circle)
            .setPrimaryButtonText(getString(R.string.plaid_go_to_account_limit_button_text))
            .setPrimaryButtonClickListener(this)
            .setTextGravity(LegacyImageWithDescriptionView.TextGravity.CENTER).setStatusBarColor(ThemeUtils.getColorFromAttr(this, R.attr.background_special_info))
            .setDismissListener(this).build().show(supportFragmentManager,"InfoDialogFragment")
    }

    private fun onAddAccountClick(view: View) {
        getPresenter().onAddAccountClicked()
    }

    private fun onSecondaryClick(view: View) {
        getPresenter().onContinueClicked()
    }

    private fun onPlaidResult(result: PlaidResult) {
        // The presenter gets the result together with the current pending flag, so it can handle
        // results differently once setResultPending has been called.
        getPresenter().onPlaidResult(result, resultPending)
    }
}
