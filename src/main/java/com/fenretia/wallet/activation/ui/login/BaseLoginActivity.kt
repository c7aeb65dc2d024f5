/*
 * Serves as the shared base for login screens and turns each authentication outcome the presenter
 * reports into a dialog. Most error dialogs offer a way back to password login, a support web page
 * or the contact form. The password-reset dialog asks for confirmation and then calls
 * resendActivation, which subclasses may override, before the presenter makes the request. The
 * injected web navigator must be set before the support web view can open.
 */
package com.fenretia.wallet.activation.ui.login

import android.content.Intent
import androidx.core.net.toUri
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import javax.inject.Inject
import legal.WebViewConfig
import localization.Strings
import welsavik.WebNavigator

abstract class BaseLoginActivity<V : AuthView, P : AuthPresenterContract<V>> :
    BaseActivity<V, P>(),
    AuthView {
    /**
     * Supplied by injection; reading it before injection has run throws, so openSupportWebView
     * depends on that setup.
     */
    @Inject
    lateinit var webViewFlow: WebNavigator

    override fun showCaptcha() {
        // Several dialogs here share the "ok_dialog" tag, so looking the dialog up by tag can't
        // tell which one is showing.
        ConfigurableDialogFragment.newLoginDuplicateAccountsDialog(
            context = this,
            title = Strings.login_captcha_dialog_title,
            message = Strings.login_captcha_dialog_body,
            onDismissListener = null,
            contactUrl = "https://www.wallet.example/en/support#/path/1048967012/Contact-us.htm"
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showPasswordResetFailure() {
        // The positive button opens the contact form, and any dismissal also sends the user back
        // to password login.
        ConfigurableDialogFragment.newContactUsDialog(
            context = this,
            title = Strings.walletLoginGenericErrorHeading,
            message = Strings.walletLoginContactUsBodytext,
            positiveButtonClickListener = { openSupportContact() },
            onDismissListener = { returnToPasswordLogin() }
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showEmailVerificationScreen() {
        ConfigurableDialogFragment.newOkDialogInstance(
            context = this,
            title = Strings.walletLoginGenericErrorHeading,
            message = Strings.walletLoginCheckYourEmailBodytext,
            onOkClickListener = { returnToPasswordLogin() }
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun navigateToResetPassword(email: String, redirectId: String?) {
        // Cancelling leaves the user on this screen; confirming passes the email and the possibly
        // null redirectId unchanged to resendActivation.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            context = this,
            title = Strings.walletLoginForgotPwdHeading,
            message = Strings.walletLoginForgotPwdBodytext,
            positiveBtnTitle = Strings.walletLoginForgotPwdConfirmbutton,
            negativeBtnTitle = R.string.cancel,
            onOkClickListener = { resendActivation(email, redirectId) },
            onCancelClickListener = null
        ).show(supportFragmentManager, "confirmation_dialog")
    }

    /**
     * The default passes this view to the presenter as the target for the reset outcome; an
     * override replaces what confirming the reset dialog does.
     */
    protected open fun resendActivation(
        email: String,
        redirectId: String?
    ) {
        presenter.requestPasswordReset(this, email, redirectId)
    }

    override fun showMobileVerification() {
        // There is no listener, so closing the dialog keeps the user on the current screen.
        ConfigurableDialogFragment.newOkDialogInstance(
            context = this,
            title = R.string.error,
            message = Strings.walletLoginMobileVerifyBodytext
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showAccountLocked() {
        ConfigurableDialogFragment.newLockedAccountDialogInstance(
            context = this,
            contactUrl = "https://www.wallet.example/en/support#/path/1048967012/Contact-us.htm"
        ).show(supportFragmentManager, "locked_account_dialog")
    }

    override fun showErrorMessage() {
        // OK returns to password login, and the negative button opens the support page inside the
        // app rather than in a browser.
        ConfigurableDialogFragment.newHelpDialogInstance(
            context = this,
            title = Strings.walletLoginGenericErrorHeading,
            message = Strings.walletLoginGenericErrorBodytext,
            onOkClickListener = { returnToPasswordLogin() },
            onNegativeClickListener = { openSupportWebView() }
        ).show(supportFragmentManager, "help_dialog")
    }

    /**
     * Display the support web view
     */
    private fun openSupportWebView() {
        // The title is resolved to text here because the config carries a string rather than a
        // resource id.
        val config = WebViewConfig(
            uri = "https://www.wallet.example/en/support/".toUri(),
            title = getString(Strings.reset_pass_webview_title)
        )

        webViewFlow.launchInput(this, config)
    }

    /**
     * Open the support contact us form
     */
    private fun openSupportContact() {
        // The contact page opens through ACTION_VIEW, so the system picks the app that handles it.
        startImplicitIntent(
            Intent(
                Intent.ACTION_VIEW,
                "https://www.wallet.example/en/support#/path/1048967012/Contact-us.htm".toUri()
            ),
            this
        )
    }

    /**
     * Navigate back to the password login screen
     */
    private fun returnToPasswordLogin() {
        // The login screen starts before this one finishes, and overridePendingTransition comes
        // right after, so the slide-up animation applies to this switch.
        PasswordLoginActivity.start(this)
        finish()
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
    }
}
