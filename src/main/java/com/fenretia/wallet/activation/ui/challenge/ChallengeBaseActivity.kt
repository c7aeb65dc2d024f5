/*
 * Supplies the shared screen behaviour for challenge activities: the dialogs the presenter asks
 * for, the result handed back to the caller, and the links to the support and help pages. A
 * subclass supplies the concrete view and presenter types, and the presenter drives this class
 * through ChallengeView calls. The only call back into the presenter is resendToken, made from the
 * resend confirmation. A successful challenge ends the activity with RESULT_OK and the outcome
 * packed into the intent extra that ChallengeOutcomeParser reads.
 */
package com.fenretia.wallet.activation.ui.challenge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.fenretia.wallet.activation.data.network.model.AuthResponse
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import resources.ConsentKeys
import legal.WebViewConfig
import welsavik.WebNavigator

abstract class ChallengeBaseActivity<V : ChallengeView, P : ChallengePresenter<V>> : BaseActivity<V, P>(),
    ChallengeView {

    /**
     * Must be assigned before the help dialog's link button is tapped, because openHelpWebView
     * reads it and an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var webViewFlow: WebNavigator

    override fun showOkDialog() {
        @Suppress("DEPRECATION")
        val okDialog = ConfigurableDialogFragment.newOkDialogInstance(
            context = this,
            title = ConsentKeys.login_invalid_password_title,
            message = ConsentKeys.login_invalid_password_message,
            onOkClickListener = null,
        )

        okDialog.show(supportFragmentManager, "ok_dialog")
    }

    override fun showContactSupportDialog() {
        // setCancelable(false) keeps back presses and outside taps from dismissing this dialog, so
        // the contact button is the way out.
        @Suppress("DEPRECATION")
        val contactSupportDialog = ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(ConsentKeys.login_invalid_password_title)
                .setMessage(ConsentKeys.login_contact_support_dialog_message)
                .setPositiveButton(R.string.contact_us) { openSupportPage() }
                .setOnDismissListener(null)
                .setCancelable(false)
                .build()
        )

        contactSupportDialog.show(supportFragmentManager, "ok_dialog")
    }

    override fun onChallengeSucceeded(email: String, authResponse: AuthResponse) {
        // The extra key must match the one ChallengeOutcomeParser reads, and RESULT_OK makes it
        // build a SuccessResult; finish then returns control to the launching screen.
        setResult(Activity.RESULT_OK, Intent().putExtra("extra_challenge_result", ChallengeResult(email, authResponse)))
        finish()
    }

    /**
     * The OK listener captures the email, so the resend request goes out for the same account the
     * challenge ran for.
     */
    override fun showResendConfirmation(email: String) {
        @Suppress("DEPRECATION")
        val confirmationDialog = ConfigurableDialogFragment.newConfirmationDialogInstance(
            context = this,
            title = ConsentKeys.rsatoken_resend_dialog_title,
            message = ConsentKeys.rsatoken_resend_dialog_message,
            positiveBtnTitle = ConsentKeys.generic_resend_button,
            negativeBtnTitle = R.string.cancel,
            onOkClickListener = { requestResend(email) },
            onCancelClickListener = null
        )

        confirmationDialog.show(supportFragmentManager, "confirmation_dialog")
    }

    /**
     * OK has no listener, while the link button opens the help page through webViewFlow.
     */
    override fun showHelpDialog() {
        @Suppress("DEPRECATION")
        val helpDialog = ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(ConsentKeys.login_invalid_password_title)
                .setMessage(ConsentKeys.generic_wheretofindtoken_message)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(ConsentKeys.generic_wheretofindtoken_link_text) { openHelpWebView() }
                .build()
        )

        helpDialog.show(supportFragmentManager, "help_dialog")
    }

    private fun requestResend(email: String) {
        presenter.resendToken(email)
    }

    private fun openSupportPage() {
        startImplicitIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.wallet.example/en/support#/path/1048967012/Contact-us.htm")), this
        )
    }

    private fun openHelpWebView() {
        webViewFlow.launchInput(this, WebViewConfig(Uri.parse("https://www.wallet.example/en/support/"), getString(ConsentKeys.generic_close_button)))
    }
}
