/*
 * Base for the app's MVP screens. It takes presenter callbacks as a ProgressErrorView and
 * AccountStatusView and turns them into progress and error dialogs in the support fragment
 * manager, found again by fixed tags so that most repeated calls do not stack copies. It also
 * turns on edge-to-edge drawing, applies system bar insets to views set as content, offers toolbar
 * and visibility helpers, and drops rapid repeat taps on menu items before the up button or the
 * superclass sees them. The presenter comes from getPresenterFactory for the MvpActivity base, and
 * a long chain of open getters lets a screen name its return step under any of several names.
 */
package com.fenretia.wallet.base.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings

import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.dialog.ProgressDialogFragment
import com.fenretia.wallet.gui.utils.applySystemBarInsets
import com.fenretia.wallet.mvp.PresenterFactory

import java.util.WeakHashMap

import app.mvp.MvpActivity

import app.auth3.AccountStatusView
import app.auth3.NextStep
import app.auth3.ProgressErrorView

abstract class BaseActivity<V : ProgressErrorView, P : Any> : MvpActivity<V, P>(), ProgressErrorView, AccountStatusView {

    private var interactionEnabled = true

    /**
     * Keeps the uptime in milliseconds of each menu item's last tap. Weak keys let items of a
     * discarded menu drop out of the map without explicit cleanup.
     */
    private val lastClickTimes = WeakHashMap<MenuItem, Long>()

    /**
     * The authentication the screen asks for when the app comes back to it (NONE unless a screen
     * overrides it). Screens give it under one of these names; each one a screen does not
     * override reads the next.
     */
    open fun getAuthType(): NextStep = nextStep

    /**
     * The chain is read from getAuthType downward, so the first overridden name reached wins. A
     * screen that overrides both getLockType and toolbarStyle gets getLockType's value from
     * getAuthType, while getToolbarMode still returns toolbarStyle's value.
     */
    open val nextStep: NextStep get() = getAuthenticationType()

    open fun getAuthenticationType(): NextStep = getVerificationType()

    open fun getVerificationType(): NextStep = getAuthMethod()

    open fun getAuthMethod(): NextStep = getLockType()

    open fun getLockType(): NextStep = getAuthMode()

    open fun getAuthMode(): NextStep = getVerificationMethod()

    open fun getVerificationMethod(): NextStep = getFlowType()

    open fun getFlowType(): NextStep = getNavigationMode()

    open fun getNavigationMode(): NextStep = getLoadingMode()

    open fun getLoadingMode(): NextStep = getTransitionType()

    open fun getTransitionType(): NextStep = getLoginType()

    open fun getLoginType(): NextStep = getPinType()

    open fun getPinType(): NextStep = getToolbarMode()

    open fun getToolbarMode(): NextStep = statusBarStyle

    open val statusBarStyle: NextStep get() = analyticsMode

    open val analyticsMode: NextStep get() = screenStyle

    open val screenStyle: NextStep get() = layoutMode

    open val layoutMode: NextStep get() = buildUiModel()

    open fun buildUiModel(): NextStep = getScreenType()

    open fun getScreenType(): NextStep = toolbarStyle

    open val toolbarStyle: NextStep get() = NextStep.NONE

    /** Screens that show their own splash (the launcher) turn it off before super.onCreate. */
    protected var splashScreenEnabled = true
        private set

    /**
     * Subclasses can read the flag, but its setter is private, so this function is how they change
     * it.
     */
    protected fun setSplashScreenEnabled(enabled: Boolean) {
        splashScreenEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing is turned on after super.onCreate. The setContentView(View)
        // override below then applies system bar insets to the content root.
        enableEdgeToEdge()
    }

    protected override fun getPresenterFactory(): PresenterFactory = injectedPresenterFactory

    /**
     * The nullable cast returns null instead of throwing when no fragment is registered under the
     * progress tag.
     */
    private fun getProgressDialog() = supportFragmentManager
        .findFragmentByTag(PROGRESS_DIALOG_TAG) as ProgressDialogFragment?

    private fun isFragmentAbsent(tag: String): Boolean {
        return supportFragmentManager.findFragmentByTag(tag) == null
    }

    protected fun setInteractionEnabled(value: Boolean) {
        interactionEnabled = value
    }

    open fun setupToolbar(
        toolbarId: Int,
        hasHomeAsUpEnabled: Boolean
    ) {
        // An included toolbar layout gives its app bar the include's id too; the toolbar is then the app bar's child.
        val toolbar = findViewById<View>(toolbarId)
        // If no view has the id, null is passed here, and the safe call on the next line does
        // nothing when no action bar results.
        setSupportActionBar(toolbar as? Toolbar ?: toolbar?.let { ViewBindings.findChildViewById<Toolbar>(it, toolbarId) })
        supportActionBar?.setDisplayHomeAsUpEnabled(hasHomeAsUpEnabled)
    }

    /**
     * Sets the screen title from a string resource; showStartImage shows the toolbar's start (up)
     * icon.
     */
    fun setToolbarTitle(titleId: Int, showStartImage: Boolean) {
        // The activity title is what the support action bar shows, so this both sets the title and
        // updates the bar.
        title = getString(titleId)
        supportActionBar?.setDisplayHomeAsUpEnabled(showStartImage)
    }

    /** Shows or hides the screen's visual progress bar (the step indicator under the toolbar). */
    open fun setupProgressBar(progressBarId: Int, isVisible: Boolean) {
        findViewById<View>(progressBarId)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** Screens call the toolbar setup under this name too. */
    open fun setUpToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        // Both this name and initToolbar route to setupToolbar, so overriding setupToolbar changes
        // all of them.
        setupToolbar(toolbarLayoutId, includeBackButton)
    }

    /** Screens call the toolbar setup under this name too. */
    open fun initToolbar(toolbarId: Int, displayHomeAsUp: Boolean) {
        setupToolbar(toolbarId, displayHomeAsUp)
    }

    /** The form with the expand-animation flag; there is no animation here, so it is the plain setup. */
    fun setUpToolbar(toolbarLayoutId: Int, includeBackButton: Boolean = true, withExpandAnimation: Boolean) {
        // Only the two-argument open overload matches this call, because the third parameter here
        // has no default, so overriding that overload changes this form too.
        setUpToolbar(toolbarLayoutId, includeBackButton)
    }

    /**
     * Shows the action bar's up button with the given icon (a close cross on screens that are left
     * by closing). Without an action bar nothing changes.
     */
    open fun setupCloseButton(iconResId: Int, hasHomeAsUpEnabled: Boolean) {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(hasHomeAsUpEnabled)
            setHomeAsUpIndicator(iconResId)
        }
    }

    /** Shows or hides the view with the given id in this screen's layout; a missing id is ignored. */
    fun setViewVisible(viewId: Int, isVisible: Boolean) {
        findViewById<View>(viewId)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val lastClickTime = lastClickTimes[item]
        val clickTime = SystemClock.uptimeMillis()
        lastClickTimes[item] = clickTime
        // The new time is stored before this check, so each tap is compared with the one just
        // before it, even if that one was ignored. Taps at 1000, 1400 and 1800 ms leave only the
        // first handled, and a later tap at 2400 ms is handled again. Returning true marks an
        // ignored tap as consumed.
        if (lastClickTime != null && clickTime - lastClickTime < 500) {
            // This was a double-tap! Ignore it.
            return true
        }
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up button takes the same path as the system back action.
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun showProgress() {
        // showNow commits the fragment at once, so a second showProgress right after this one
        // finds the tag and adds no second dialog.
        if (getProgressDialog() == null) {
            val dialog = ProgressDialogFragment.newInstance()
            dialog.showNow(supportFragmentManager, PROGRESS_DIALOG_TAG)
        }
    }

    /**
     * With no progress dialog registered, the safe call makes this a no-op.
     */
    override fun hideProgress() {
        (getProgressDialog())?.dismiss()
    }

    override fun showAccountLocked() {
        val dialog = ConfigurableDialogFragment.newLockedAccountDialogInstance(
            this,
            "https://support.wallet.example/en/support#/path/1048967012/Contact-us.htm"
        )
        dialog.show(
            supportFragmentManager,
            LOCKED_ACCOUNT_DIALOG_TAG
        )
    }

    override fun showAccountTerminated() {
        // This method and the guarded ones below show nothing while a fragment is already
        // registered under their tag, so repeated errors do not stack dialogs.
        if (isFragmentAbsent(TERMINATED_ACCOUNT_DIALOG_TAG)) {
            ConfigurableDialogFragment.showTerminatedAccountDialog(this, supportFragmentManager)
        }
    }

    override fun showNoNetwork() {
        if (isFragmentAbsent(NO_NETWORK_DIALOG_TAG)) {
            ConfigurableDialogFragment.showNoInternetConnectionDialog(
                this,
                supportFragmentManager,
                null
            )
        }
    }

    override fun showTimeout() {
        if (isFragmentAbsent(TIMEOUT_DIALOG_TAG)) {
            ConfigurableDialogFragment.showTimeoutDialog(this, supportFragmentManager, null)
        }
    }

    override fun showGeneralError() {
        if (isFragmentAbsent(GENERAL_ERROR_DIALOG_TAG)) {
            ConfigurableDialogFragment.showGeneralErrorDialog(this, supportFragmentManager, null)
        }
    }

    override fun showSessionExpired() {
        if (isFragmentAbsent(SESSION_EXPIRED_DIALOG_TAG)) {
            ConfigurableDialogFragment.showSessionExpiredDialog(
                this,
                supportFragmentManager,
                SESSION_EXPIRED_ACTION
            )
        }
    }

    override fun showResilienceAlert() {
        val dialog = ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ComponentResources.string.resilience_alert_title,
            ComponentResources.string.resilience_alert_message
        )
        dialog
            .show(supportFragmentManager, OK_DIALOG_TAG)
    }

    override fun showCredentialsExpired() {
        if (isFragmentAbsent(EXPIRED_CREDENTIALS_DIALOG_TAG)) {
            ConfigurableDialogFragment.showCredentialsExpiredDialog(
                this,
                supportFragmentManager,
                EXPIRED_CREDENTIALS_DIALOG_ACTION
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // The safe cast yields null if the tag holds another fragment type, so onStop never throws
        // here.
        val expiredCredentialsDialog = supportFragmentManager.findFragmentByTag(
            EXPIRED_CREDENTIALS_DIALOG_TAG
        ) as? ConfigurableDialogFragment
        // Removing the dialog when the screen stops means that, once the dismissal is done, the
        // tag check in showCredentialsExpired lets the dialog show again after the screen comes
        // back.
        expiredCredentialsDialog?.dismiss()
    }

    /**
     * Only this View overload is overridden, so content set from a layout resource id does not get
     * insets applied here.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        view?.applySystemBarInsets()
    }

    companion object {

        /**
         * These tags are the keys the fragment lookups above use; a change here also changes which
         * dialog each duplicate check finds.
         */
        private const val PROGRESS_DIALOG_TAG: String = "progress_dialog"

        private const val NO_NETWORK_DIALOG_TAG: String = "no_network_dialog"
        private const val TIMEOUT_DIALOG_TAG: String = "timeout_dialog"
        private const val GENERAL_ERROR_DIALOG_TAG: String = "general_error_dialog"
        private const val TERMINATED_ACCOUNT_DIALOG_TAG: String = "terminated_account_dialog"
        private const val SESSION_EXPIRED_DIALOG_TAG: String = "session_expired_dialog"
        private const val EXPIRED_CREDENTIALS_DIALOG_TAG: String = "expired_credentials_dialog"
        private const val LOCKED_ACCOUNT_DIALOG_TAG : String = "locked_account_dialog"
        private const val OK_DIALOG_TAG : String = "ok_dialog"

        private const val EXPIRED_CREDENTIALS_DIALOG_ACTION =
            "com.solvibex.skrillpayments.USER_CREDENTIALS_EXPIRED"

        private const val SESSION_EXPIRED_ACTION =
            "com.solvibex.skrillpayments.USER_CREDENTIALS_EXPIRED"

    }
}
