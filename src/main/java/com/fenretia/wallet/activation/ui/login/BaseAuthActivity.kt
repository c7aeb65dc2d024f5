/*
 * Shared base for login screens that implements the BaseAuthView dialog callbacks. Each show
 * method builds a ConfigurableDialogFragment through one of its factory methods and shows it on
 * supportFragmentManager under a tag. Button lambdas route back into this class, mostly to
 * navigateToPasswordLogin, openSupportPage, openContactUsPage or submitEmail. Of the methods here,
 * only submitEmail calls the presenter, and webViewFlow must be assigned before the help dialog's
 * support action runs.
 */
package com.fenretia.wallet.activation.ui.login

import android.content.Intent
import android.net.Uri
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import resources.AuthStrings
import webview.WebViewFlow

abstract class BaseAuthActivity<V : BaseAuthView, P: BaseAuthPresenter<V>> : BaseActivity<V, P>(), BaseAuthView {

    /**
     * Set from outside before use; reading it while unassigned in openSupportPage throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webViewFlow: WebViewFlow
    /**
     * open the support page url
     */
    private fun openSupportPage(){
        val supportPageUrl = Uri.parse("https://www.wallet.example/en/support/")
        webViewFlow.openWebView(this, supportPageUrl, AuthStrings.support_page_title)
    }

    /**
     * open contact us page
     */
    private fun openContactUsPage(){
        // Opens the page through an ACTION_VIEW intent via startImplicitIntent, unlike the support
        // page, which uses the in-app web view flow.
        startImplicitIntent(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.wallet.example/en/support#/path/1048967012/Contact-us.htm")),
                this
        )
    }


    override fun showLockedAccountDialog() {
        val dialog = ConfigurableDialogFragment.newLockedAccountDialogInstance(this,
                "https://www.wallet.example/en/support#/path/1048967012/Contact-us.htm")
        dialog.show(supportFragmentManager, "locked_account_dialog")
    }

    override fun showOkDialog() {
        val dialog = ConfigurableDialogFragment.newOkDialogInstance(
                this,
                AuthStrings.login_help_title,
                AuthStrings.ok_dialog_message,
                { navigateToPasswordLogin() })
        dialog.show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Open so subclasses can change what happens when the confirmation dialog's positive button is
     * pressed; by default it hands this view and the email to the presenter.
     */
    protected  open fun submitEmail(email: String){
        presenter.onEmailConfirmed(this, email)
    }

    protected fun navigateToPasswordLogin(){
        // Starting the new screen, finishing this one and then overriding the pending transition
        // makes the slide-up animation apply to this switch instead of the default one.
        PasswordLoginActivity.start(this)
        finish()
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
    }

    override fun showDuplicateAccountsDialog() {
        val dialog = ConfigurableDialogFragment.newLoginDuplicateAccountsDialog(this,
                AuthStrings.duplicate_accounts_title,
                AuthStrings.duplicate_accounts_message,
                null,
                "https://www.wallet.example/en/support#/path/1048967012/Contact-us.htm")
        dialog.show(supportFragmentManager, "ok_dialog")
    }

    override fun showErrorDialog() {
        val dialog = ConfigurableDialogFragment.newOkDialogInstance(
                this,
                R.string.error,
                AuthStrings.error_message
        )

        dialog.show(supportFragmentManager, "ok_dialog")
    }

    /**
     * The email is captured in the positive lambda, so it is submitted only if the user confirms;
     * the cancel button gets null as its action.
     */
    override fun showConfirmationDialog(email: String) {
        val dialog = ConfigurableDialogFragment.newConfirmationDialogInstance(this,
                AuthStrings.confirm_email_title,
                AuthStrings.confirm_email_message,
                AuthStrings.confirm_email_positive,
                R.string.cancel,
                { submitEmail(email) },
                null
                )

        dialog.show(supportFragmentManager, "confirmation_dialog")
    }

    /**
     * The first action goes to the password login screen, the second opens the support page in the
     * web view.
     */
    override fun showHelpDialog() {
        val dialog = ConfigurableDialogFragment.newHelpDialogInstance(
                this, AuthStrings.login_help_title, AuthStrings.help_dialog_message,
                { navigateToPasswordLogin() },
                { openSupportPage() })
        dialog.show(supportFragmentManager, "help_dialog")
    }

    override fun showContactUsDialog() {
        val dialog = ConfigurableDialogFragment.newContactUsDialog(
                this,
                AuthStrings.login_help_title,
                AuthStrings.contact_us_message,
                { openContactUsPage() },
                { navigateToPasswordLogin() })

        dialog.show(supportFragmentManager, "ok_dialog")
    }

    companion object

}
