/*
 * Hosts the account-closure screen: it inflates the layout, wires its buttons to the presenter and
 * carries out the presenter's commands by showing dialogs or navigating. Control runs in a loop: a
 * click goes to the presenter, which calls back one of the view methods here, and dialog buttons
 * feed further presenter calls. Two intent extras set by start decide whether the acknowledge link
 * is wired and which page it opens. The three navigator fields are lateinit, so each must be
 * assigned before the view method that uses it runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.fenretia.wallet.userprofile.ui.accountclosure

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import annotations.MethodMarker
import app.auth.DeepLinkNavigator
import app.auth3.NextStep
import app.help.navigation.HelpNavigator
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.userprofile.databinding.ActivityAccountClosureBinding
import legal.WebViewConfig
import resources.StringResourceIds
import welsavik.WebNavigator

class AccountClosureActivity : InjectableAccountClosureActivity<AccountClosureView, AccountClosurePresenterContract>(),
        AccountClosureView {

    lateinit var webViewFlow: WebNavigator

    lateinit var helpCenterFlow: HelpNavigator

    lateinit var loginFlow: DeepLinkNavigator

    private lateinit var binding: ActivityAccountClosureBinding

    override val presenterClass: Class<AccountClosurePresenterContract> = AccountClosurePresenterContract::class.java

    /**
     * Read from the intent only on first access, which happens in openWebPage; null when start was
     * given a null url.
     */
    private val url: String? by lazy { getOptionalStringExtra(EXTRA_URL) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityAccountClosureBinding::inflate)
        // Defaults to false when the extra is absent, so the clickable link is set up only when a
        // caller explicitly passed true.
        val showAcknowledgeButton = intent.getBooleanExtra(EXTRA_IS_ACKNOWLEDGE_SHOWN, false)
        if (showAcknowledgeButton) {
            // The description string is formatted with the acknowledge URL text, and that same
            // text is passed as the second argument; its click goes to the presenter, which
            // answers with openWebPage.
            binding.acknowledgeButton.setClickableText(
                this.getString(StringResourceIds.account_closed_description_acknowledge_button,
                        getString(StringResourceIds.account_closed_acknowledge_url)),
                getString(StringResourceIds.account_closed_acknowledge_url)
            ) {
                presenter.onAcknowledgeLinkClicked()
            }
        }
        // Registered whether or not the link was set up, so this button always lets the user leave
        // via closeScreen.
        binding.acknowledgeButton.setOnButtonClickListener { presenter.onCloseClicked() }
        // Starts the closure flow: the presenter answers with showCloseAccountConfirmDialog rather
        // than closing right away.
        binding.button.setOnButtonClickedListener { presenter.onCloseAccountClicked() }
    }

    override fun getAuthType(): NextStep = NextStep.PIN

    /**
     * No positive listener is passed, so dismissing this dialog sends nothing back to the
     * presenter.
     */
    override fun showErrorDialog(messageResId: Int) {
        ConfigurableDialogFragment.newSingleButtonDialog(
                this,
                title = StringResourceIds.api_error_generic_header,
                message = messageResId,
                positiveButtonText = StringResourceIds.general_action_ok,
                onPositiveButtonListener = null,
        ).show(
                supportFragmentManager,
                CLOSE_ACCOUNT_ERROR_DIALOG_TAG,
        )
    }

    /**
     * Only the positive button calls the presenter, and that call is what actually runs
     * closeAccount; cancelling does nothing further.
     */
    override fun showCloseAccountConfirmDialog() {
        ConfigurableDialogFragment.newConfirmationDialogInstance(
                this,
                title = StringResourceIds.close_account_dialog_title,
                message = getString(StringResourceIds.close_account_dialog_message),
                positiveBtnTitle = StringResourceIds.forfeit,
                negativeBtnTitle = R.string.cancel,
                onOkClickListener = { presenter.onCloseAccountConfirmed() },
                onCancelClickListener = null,
        ).show(
                supportFragmentManager,
                CLOSE_ACCOUNT_FINAL_DIALOG_TAG,
        )
    }

    /**
     * Shares CLOSE_ACCOUNT_FINAL_DIALOG_TAG with the confirmation dialog; its positive button
     * leads to openHelpCenter through the presenter.
     */
    override fun showContactUsDialog() {
        ConfigurableDialogFragment.newConfirmationDialogInstance(
                this,
                title = StringResourceIds.api_error_generic_header,
                message = getString(StringResourceIds.api_error_generic_description),
                positiveBtnTitle = R.string.contact_us,
                negativeBtnTitle = StringResourceIds.general_action_ok,
                onOkClickListener = { presenter.onContactUsClicked() },
                onCancelClickListener = null,
        ).show(
                supportFragmentManager,
                CLOSE_ACCOUNT_FINAL_DIALOG_TAG,
        )
    }

    /**
     * The button triggers onLogoutClicked, which finishes the session flow and then calls
     * navigateToLogin.
     */
    override fun showAccountClosedDialog() {
        ConfigurableDialogFragment.newSingleButtonDialog(
                this,
                title = StringResourceIds.account_closed_title,
                message = StringResourceIds.account_closed_dialog_text,
                positiveButtonText = StringResourceIds.close,
                onPositiveButtonListener = { presenter.onLogoutClicked() },
        ).show(
                supportFragmentManager,
                ACCOUNT_CLOSED_DIALOG_TAG,
        )
    }

    override fun openHelpCenter() {
        helpCenterFlow.openHelpCenter(this)
    }

    override fun openWebPage() {
        // Does nothing when no URL extra was supplied; Uri.parse does not validate the string.
        val pageUrl = url ?: return
        webViewFlow.launchInput(this, WebViewConfig(Uri.parse(pageUrl), getString(StringResourceIds.close_account_web_page_title)))
    }

    override fun closeScreen() {
        finish()
    }

    override fun navigateToLogin() {
        loginFlow.openLogin(this)
    }

    companion object {

        private const val EXTRA_IS_ACKNOWLEDGE_SHOWN = "EXTRA_IS_ACKNOWLEDGE_SHOWN"

        private const val EXTRA_URL = "EXTRA_URL"

        /**
         * Entry point that packs both extras into the intent; passing a null url leaves the
         * acknowledge link with nothing to open.
         */
        @MethodMarker
        fun start(
                from: Context,
                isAcknowledgeShown: Boolean,
                url: String?,
        ) =
                from.startActivity(Intent(from, AccountClosureActivity::class.java)
                    .putExtra(EXTRA_IS_ACKNOWLEDGE_SHOWN, isAcknowledgeShown)
                    .putExtra(EXTRA_URL, url))

        private const val CLOSE_ACCOUNT_FINAL_DIALOG_TAG = "CLOSE_ACCOUNT_FINAL_DIALOG_TAG"
        private const val CLOSE_ACCOUNT_ERROR_DIALOG_TAG = "CLOSE_ACCOUNT_ERROR_DIALOG_TAG"
        private const val ACCOUNT_CLOSED_DIALOG_TAG = "ACCOUNT_CLOSED_DIALOG_TAG"
    }
}
