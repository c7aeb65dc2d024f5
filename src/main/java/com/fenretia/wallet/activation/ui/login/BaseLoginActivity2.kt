/*
 * Hosts the shared dialogs and navigation for PIN login screens, and leaves the reset and retry
 * choices to subclasses through two abstract hooks. The presenter drives it through the PinView
 * methods. Some of these open dialogs, one launches email verification whose result goes back to
 * the presenter, and one starts the post-login deep link. The presenter is also notified on every
 * pause and every resume.
 */
package com.fenretia.wallet.activation.ui.login

import activation.sca.PasswordVerificationInput
import activityresult.shareViaEmail
import androidx.core.content.IntentCompat
import app.navigation.DeepLinkLauncher
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import javax.inject.Inject
import resources.ConsentKeys

abstract class BaseLoginActivity2<V : PinView, P : PinPresenter<V>> :
    BaseLoginActivity<V, P>(), PinView {

    /**
     * This is registered as a field initializer, so registration happens while the activity is
     * constructed and before it starts, as the Activity Result API requires. Each verification
     * result is passed straight to the presenter.
     */
    private val launcher =
        registerForActivityResult(PasswordLoginActivity.EmailVerificationContract()) { presenter.onResultReceived(it) }

    @Inject
    lateinit var postLoginFlow: DeepLinkLauncher

    /**
     * Called from the positive button of the dialog built in showScaScreen.
     */
    protected abstract fun onInvalidPinResetClicked()

    /**
     * Called from the negative button of the showScaScreen dialog and from the only button of the
     * showDashboard dialog.
     */
    protected abstract fun onInvalidPinRetryClicked()

    override fun showLoading() {
        // The extra may be absent. The presenter only hears about a source when a configuration
        // was passed in, but launchDeepLink is called either way, with null in that case.
        val deepLinkConfiguration: UriDeepLinkConfiguration? =
            IntentCompat.getParcelableExtra(intent, "deep_link_configuration", UriDeepLinkConfiguration::class.java)
        deepLinkConfiguration?.let { config ->
            presenter.onDeepLinkReceived(config.source)
        }
        postLoginFlow.launchDeepLink(this, deepLinkConfiguration)
    }

    override fun setEmail(email: String?) {
        launcher.launch(PasswordVerificationInput(email))
    }

    override fun showShareViaEmailDialog() {
        // The user cannot dismiss this dialog with Back or an outside touch, so they must pick a
        // button. Only the positive button starts the email share.
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(getString(ConsentKeys.confirmTitle))
                .setMessage(getString(ConsentKeys.confirmMessage))
                .setPositiveButton(ConsentKeys.confirmButton) { shareViaEmail(this) }
                .setNegativeButton(ConsentKeys.cancelButton, null)
                .setCancelable(false)
                .build()
        ).show(supportFragmentManager, "confirmation_dialog")
    }

    override fun showBiometricSetup() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.error,
            ConsentKeys.scaErrorMessage,
            null,
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showScaScreen() {
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(getString(ConsentKeys.confirmTitle))
                .setMessage(getString(ConsentKeys.genericMessage))
                .setPositiveButton(ConsentKeys.scaConfirmButton) { onInvalidPinResetClicked() }
                .setNegativeButton(ConsentKeys.confirmTitle) { onInvalidPinRetryClicked() }
                .build()
        ).show(supportFragmentManager, "confirmation_dialog")
    }

    /**
     * On OK the activity is finished first, and the password login screen is then started with the
     * same email.
     */
    override fun showEmailError(email: String) {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ConsentKeys.emailErrorTitle,
            ConsentKeys.emailErrorMessage
        ) {
            finish()
            PasswordLoginActivity.startWithEmail(this, email)
        }.apply { isCancelable = false }.show(supportFragmentManager, "ok_dialog")
    }

    override fun showDashboard() {
        // Progress is hidden first so it does not stay on screen behind a dialog the user cannot
        // cancel.
        hideProgress()
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(getString(ConsentKeys.confirmTitle))
                .setMessage(getString(ConsentKeys.dashboardMessage))
                .setPositiveButton(ConsentKeys.confirmTitle) { onInvalidPinRetryClicked() }
                .setCancelable(false)
                .build()
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so the presenter is told each time the activity leaves the
        // foreground, not just once.
        presenter.onSkipClicked()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation.
        presenter.onScaCompleted()
    }
}
