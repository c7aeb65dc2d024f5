/*
 * Runs the user profile and settings screen, and forwards every user action to a presenter
 * obtained through presenterClass. The presenter answers through the UserProfileSettingsView
 * methods, which show or hide rows, fill the header and open other screens or navigators. onCreate
 * must assign binding first, then restore the Destination route, wire the rows and call the
 * presenter. Three result launchers are registered as field initializers, and each returns its
 * result to a matching presenter callback. The two switch listeners are detached while the
 * presenter sets a switch's state, so a change made in code is not reported back as a user toggle.
 */
package com.fenretia.wallet.userprofile.ui.userprofile

import strings.StringResourceIds
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra as getOptionalParcelableExtra
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import app.auth.AuthNavigator
import app.auth.DeepLinkNavigator
import app.help.navigation.HelpNavigator
import com.fenretia.wallet.userprofile.databinding.ActivityUserProfileBinding
import app.ui.util.ViewClickHelper
import activation.sca.PinVerificationInput
import com.appdynamics.eumagent.runtime.c
import com.fenretia.wallet.gui.components.tag.TagView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.userprofile.ui.paymentcontrols.PaymentControlsActivity
import com.fenretia.wallet.userprofile.ui.personaldetails.PersonalDetailsActivity
import com.fenretia.wallet.userprofile.ui.statements.ReportsAndStatementsActivity
import com.fenretia.wallet.userprofile.ui.theme.ThemeActivity
import fragment.host.FragmentLauncher
import javax.inject.Inject
import kyc.navigation.KycDashboardNavigator
import kyc.navigation.TaldaVikNavigator
import kyc.navigation.KycResultNavigator
import legal.LegalDisclosure
import levels.LoyaltyNavigator
import app.auth3.NextStep
import profile.ProfileNavigator
import user.profile.Destination
import welsavik.WebNavigator

/**
 * Serves as its own view: the base activity's presenter gets this instance as
 * UserProfileSettingsView, and the overrides below are the presenter's only way to change the
 * screen.
 */
class UserProfileActivity :
    UserProfileBaseActivity<UserProfileSettingsView, UserProfileContract>(),
    UserProfileSettingsView {

    companion object {
        /**
         * One key serves both the launch Intent extra and the saved-state Bundle, so onCreate can
         * read the route from either source under the same name.
         */
        private const val EXTRA_ROUTE = "EXTRA_ROUTE"

        /**
         * Puts the route into the Intent as a Parcelable extra, which onCreate reads back when
         * there is no saved state.
         */
        fun start(from: Context, route: Destination) {
            with(Intent(from, UserProfileActivity::class.java)) {
                putExtra(EXTRA_ROUTE, route)
                from.startActivity(this)
            }
        }
    }

    @Inject
    lateinit var levelsFlow: LoyaltyNavigator

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    @Inject
    lateinit var usVerificationFlow: KycResultNavigator

    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var privacySettingsFlow: ProfileNavigator

    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    @Inject
    lateinit var loginFlow: DeepLinkNavigator

    @Inject
    lateinit var activationFlow: AuthNavigator

    @Inject
    lateinit var rafFlow: FragmentLauncher

    @Inject
    lateinit var usTaxReportsFlow: KycDashboardNavigator

    /**
     * Assigned near the end of onCreate, so showResult can only launch it after onCreate has
     * finished. Its result goes to presenter.showCountry.
     */
    private lateinit var pinVerificationLauncher: ActivityResultLauncher<PinVerificationInput>
    private var tagStatus: TagView.Status? = null
    /**
     * Stays 0 until setSecurityLevel runs. If showAbout is called first, PersonalDetailsActivity
     * receives 0.
     */
    private var levelResId: Int = 0
    /**
     * Set in onCreate and replaced by showAccountInfo. onSaveInstanceState writes the current
     * value, so a recreated activity navigates to the latest route rather than the one it was
     * launched with.
     */
    private lateinit var initialRoute: Destination
    private lateinit var binding: ActivityUserProfileBinding

    /**
     * Registered as a property initializer, which meets the AndroidX rule that launchers are
     * registered before the activity is STARTED. showEmail launches it, and only the result code
     * goes back to the presenter.
     */
    private val emailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            getPresenter().onSecurityResult(it.resultCode)
        }

    /**
     * resetPassword launches it. The returned ActivityResult is ignored, so the presenter must
     * check the enrollment state again on its own.
     */
    private val biometricLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            getPresenter().onBiometricEnrollmentResult()
        }

    /**
     * startIntent launches it, and any return, including a cancel, makes the presenter reload its
     * data.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            getPresenter().refreshData()
        }

    override val presenterClass: Class<UserProfileContract> = UserProfileContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before bindTitles, bindClickListeners and any presenter call that reaches a
        // view method, because each of them uses binding.
        binding = bindContentView(BindingInflater.instance)
        setupToolbar(R.id.toolbar, true)

        // Saved state takes priority. On a first launch savedInstanceState is null, and if the
        // bundle has no route the elvis falls back to the Intent extra set by start.
        initialRoute = savedInstanceState?.let {
            BundleCompat.getParcelable(it, EXTRA_ROUTE, Destination::class.java)
        } ?: getOptionalParcelableExtra<Destination>(EXTRA_ROUTE)

        // bindTitles ends by calling presenter.navigateBack, so the presenter is called before it
        // receives the route below.
        binding.bindTitles()
        binding.bindClickListeners()

        getPresenter().navigate(initialRoute)
        getPresenter().showEmptyState()
        getPresenter().updateAvatar()
        getPresenter().showProfile()

        // The lambda receives the PIN verification result and passes it to presenter.showCountry.
        pinVerificationLauncher = activationFlow.createSecurityLauncher(this) {
            getPresenter().showCountry(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The listeners are attached on every resume and again in setNotificationsChecked and
        // setBiometricsEnabled, so they are active again after each programmatic update.
        binding.specialRow1.switchView.setOnCheckedChangeListener { _, isChecked ->
            getPresenter().setTwoFactorChecked(isChecked)
        }
        binding.specialRow2.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            getPresenter().setBiometricEnabled(isChecked)
        }
        // Called on every resume, not only once, so the presenter can resync the notification
        // state and camera step after the user returns from another screen.
        getPresenter().showNotifications()
        getPresenter().openCamera()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the route that may have been replaced by showAccountInfo, not necessarily the
        // original extra.
        outState.putParcelable(EXTRA_ROUTE, initialRoute)
    }

    override fun refresh() {
        loginFlow.openLogin(this)
    }

    /**
     * Swaps the two containers, and showDefaultContent reverses it. Exactly one of the two is
     * visible after either call.
     */
    override fun logout() {
        binding.linearContainer.visibility = View.GONE
        binding.constraintContainer.visibility = View.VISIBLE
    }

    override fun showDefaultContent() {
        binding.linearContainer.visibility = View.VISIBLE
        binding.constraintContainer.visibility = View.GONE
    }

    /**
     * Changes only the stored route. The visible screen stays the same, and the new value matters
     * only when state is saved and the activity is recreated.
     */
    override fun showAccountInfo() {
        initialRoute = Destination.MainDestination
    }

    override fun showSettings() {
        usVerificationFlow.restartKyc(this)
    }

    override fun showDialog(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        ConfigurableDialogFragment
            .newOkDialogInstance(this, titleResId, messageResId)
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * The tag text comes from the given resource, and its status is always FILLED_SECONDARY. The
     * resource id is also kept for showAbout.
     */
    override fun setSecurityLevel(levelResId: Int) {
        binding.titleHeader.apply {
            setTagText(context.getString(levelResId))
            val status = TagView.Status.FILLED_SECONDARY
            setTagStatus(status)
            this@UserProfileActivity.tagStatus = status
        }
        this@UserProfileActivity.levelResId = levelResId
    }

    /**
     * Rows 8 and 15 always share one visibility, so they appear or disappear together.
     */
    override fun setSettingsRowsVisible(isVisible: Boolean) {
        binding.itemRow8.root.isVisible = isVisible
        binding.itemRow15.root.isVisible = isVisible
    }

    override fun showThemeName(themeName: Int) {
        binding.itemRow17.listItem.setSecondTitle(themeName)
    }

    override fun openTheme() {
        ThemeActivity.start(this)
    }

    /**
     * Sets the titles of rows 1 to 5 and 7 to 18. Row 6 gets its title only in showPrivacy.
     */
    private fun ActivityUserProfileBinding.bindTitles() {
        itemRow11.listItem.setTitle(StringResourceIds.itemRow11Title)
        itemRow15.listItem.setTitle(StringResourceIds.itemRow15Title)
        itemRow5.listItem.setTitle(StringResourceIds.itemRow5Title)
        itemRow14.listItem.setTitle(StringResourceIds.cryptoReportTitle)
        itemRow13.listItem.setTitle(StringResourceIds.itemRow13Title)
        itemRow8.listItem.setTitle(StringResourceIds.itemRow8Title)
        itemRow1.listItem.setTitle(R.string.contact_us)
        itemRow16.listItem.setTitle(StringResourceIds.itemRow16Title)
        itemRow2.listItem.setTitle(StringResourceIds.itemRow2Title)
        itemRow10.listItem.setTitle(StringResourceIds.itemRow10Title)
        itemRow3.listItem.setTitle(StringResourceIds.itemRow3Title)
        itemRow12.listItem.setTitle(StringResourceIds.itemRow12Title)
        itemRow4.listItem.setTitle(StringResourceIds.itemRow4Title)
        itemRow7.listItem.setTitle(StringResourceIds.itemRow7Title)
        itemRow18.listItem.setTitle(StringResourceIds.itemRow18Title)
        itemRow9.listItem.setTitle(StringResourceIds.itemRow9Title)
        itemRow17.listItem.setTitle(StringResourceIds.themeTitle)
        getPresenter().navigateBack()
    }

    /**
     * Pairs each row's root and the button with a single presenter call. Rows 6 and 14 are not
     * handled here: showPrivacy and openWebPage attach their handlers when they reveal those rows.
     */
    private fun ActivityUserProfileBinding.bindClickListeners() {
        c.C(this.itemRow18.root) { getPresenter().closeScreen() }
        c.C(this.itemRow7.root) { getPresenter().disableAccount() }
        c.C(this.itemRow17.root) { getPresenter().openProfile() }
        c.C(this.itemRow11.root) { getPresenter().showPermission() }
        c.C(this.itemRow15.root) { getPresenter().showPasswordChange() }
        c.C(this.itemRow5.root) { getPresenter().openLanguage() }
        c.C(this.itemRow13.root) { getPresenter().openDocuments() }
        c.C(this.itemRow8.root) { getPresenter().openSupport() }
        c.C(this.itemRow1.root) { getPresenter().dismiss() }
        c.C(this.itemRow4.root) { getPresenter().clearForm() }
        c.C(this.itemRow16.root) { getPresenter().showSuccess() }
        c.C(this.itemRow12.root) { getPresenter().showMessage() }
        c.C(this.itemRow2.root) { getPresenter().showError() }
        c.C(this.itemRow10.root) { getPresenter().showLoading() }
        c.C(this.itemRow3.root) { getPresenter().showLogoutDialog() }
        c.C(this.itemRow9.root) { getPresenter().showDeleteDialog() }
        c.C(this.button) { getPresenter().hideKeyboard() }
    }

    /**
     * Every scoped destination opens PaymentControlsActivity, which receives the route itself.
     */
    override fun navigateTo(route: Destination.ScopedDestination) {
        PaymentControlsActivity.start(from = this, route)
    }

    override fun showVersion(versionName: String) {
        binding.subtitleText.text = versionName
    }

    override fun showUserDetails(userNames: String, customerId: String) {
        binding.titleHeader.apply {
            setTitle(userNames)
            // The subtitle is the label plus ": " plus the id, for example "<label>: 12345", and
            // it is selectable so the id can be copied.
            setSubtitle(getString(StringResourceIds.customerIdLabel).plus(": ").plus(customerId))
            setSubtitleTextSelectable(true)
            setIcon(R.drawable.ic_transaction_send)
        }
    }

    /**
     * Asks for a PIN but not SCA, and the user can dismiss the screen. The outcome reaches the
     * presenter through emailLauncher's result code.
     */
    override fun showEmail(email: String) {
        emailLauncher.launch(
            activationFlow.buildSecurityIntent(
                from = this@UserProfileActivity,
                email = email,
                shouldSetPin = true,
                shouldSetSca = false,
                isDismissible = true
            )
        )
    }

    override fun showResult(requestCode: Int, email: String) {
        // Builds PinVerificationInput from the email alone. requestCode plays no part in the
        // launch.
        pinVerificationLauncher.launch(PinVerificationInput(email))
    }

    override fun openLink() {
        binding.tvDisclaimer.isVisible = true
    }

    override fun showCookies() {
        privacySettingsFlow.launchFrom(from = this)
    }

    override fun showWarning() {
        rafFlow.attachContext(context = this)
    }

    override fun showAbout() {
        // Passes the level last stored by setSecurityLevel, or 0 if it has not run yet.
        PersonalDetailsActivity.start(this, levelResId)
    }

    /**
     * Hides row 14. openWebPage makes it visible again and binds its click to a report URL.
     */
    override fun showTermsPage() {
        binding.itemRow14.root.visibility = View.GONE
    }

    /**
     * Shows row 5 and hides rows 4 and 1 in one step.
     */
    override fun showContactUs() {
        binding.itemRow5.root.visibility = View.VISIBLE
        binding.itemRow4.root.visibility = View.GONE
        binding.itemRow1.root.visibility = View.GONE
    }

    override fun showVersionDetails() {
        // OK calls presenter.showRetry and Cancel calls presenter.showSnackbar, so each choice
        // ends in exactly one presenter callback.
        val dialog = ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            title = getString(StringResourceIds.confirmationTitle),
            message = getString(StringResourceIds.confirmationMessage),
            onOkClickListener = {
                getPresenter().showRetry()
            },
            onCancelClickListener = {
                getPresenter().showSnackbar()
            }
        )
        dialog.show(supportFragmentManager, "confirmation_dialog")
    }

    override fun openAgreement(agreementUrl: LegalDisclosure, title: String) {
        webViewFlow.openAgreement(this, agreementUrl, title)
    }

    override fun hideProgress() {
        binding.itemRow18.root.visibility = View.GONE
    }

    override fun showPrivacyPolicy() {
        // The positive button calls presenter.showProgress and the negative one calls
        // presenter.showTerms. The dialog's tag is separate from "ok_dialog" and
        // "confirmation_dialog".
        val configuration =
            ConfigurableDialogFragment.Configuration.Builder(context = this)
                .setTitle(StringResourceIds.biometricsSetupTitle)
                .setMessage(StringResourceIds.biometricsSetupMessage)
                .setPositiveButton(StringResourceIds.biometricsSetupPositive) { getPresenter().showProgress() }
                .setNegativeButton(StringResourceIds.biometricsSetupNegative) { getPresenter().showTerms() }
                .build()
        val dialog = ConfigurableDialogFragment.newInstance(configuration)
        dialog.show(supportFragmentManager, "TAG_BIOMETRICS_SETUP_DIALOG")
    }

    override fun setBiometricsEnabled(isEnabled: Boolean) {
        val switch = binding.specialRow2.toggleSwitch
        // The listener is removed before isChecked is set, so this programmatic change is not sent
        // back to setBiometricEnabled as if the user had toggled it. The same listener as in
        // onResume is then reattached.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = isEnabled
        switch.setOnCheckedChangeListener { _, isChecked ->
            getPresenter().setBiometricEnabled(isChecked)
        }
    }

    override fun setNotificationsChecked(checked: Boolean) {
        val switch = binding.specialRow1.switchView
        // Same detach, set, reattach order as setBiometricsEnabled, so the presenter does not get
        // a setTwoFactorChecked echo of its own update.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener { _, isChecked ->
            getPresenter().setTwoFactorChecked(isChecked)
        }
    }

    override fun openWebPage(cryptoReportUrl: String) {
        // Makes row 14 visible and binds its click to this URL, replacing any earlier handler, so
        // the row opens the URL from the latest call.
        binding.itemRow14.root.apply {
            visibility = View.VISIBLE
            ViewClickHelper.setClickListener(this) {
                getPresenter().openCryptoReport(cryptoReportUrl)
            }
        }
    }

    override fun showMenu() {
        helpCenterFlow.openFaq(from = this@UserProfileActivity)
    }

    override fun startIntent(settingsIntent: Intent) {
        // Any settings Intent from the presenter runs through settingsLauncher, so returning from
        // it triggers refreshData.
        settingsLauncher.launch(settingsIntent)
    }

    override fun showHelp() {
        taldaVik.finishKyc(activity = this)
    }

    override fun clearCache() {
        helpCenterFlow.openHelpCenter(from = this)
    }

    override fun openCryptoReportUrl(cryptoReportUrl: String) {
        ReportsAndStatementsActivity.start(from = this, cryptoReportUrl)
    }

    override fun openPhone() {
        usTaxReportsFlow.openDashboard(from = this)
    }

    /**
     * Picks the enrollment screen by API level. On API 30 and above it is biometric enrollment
     * limited to BIOMETRIC_STRONG, on API 28 and 29 fingerprint enrollment, and below that the
     * general security settings. For example, an API 29 device gets ACTION_FINGERPRINT_ENROLL.
     */
    override fun resetPassword() {
        biometricLauncher.launch(
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                        .putExtra(
                            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            BIOMETRIC_STRONG
                        )
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                }
                else -> {
                    Intent(Settings.ACTION_SECURITY_SETTINGS)
                }
            }
        )
    }

    override fun showPrivacy() {
        binding.itemRow6.root.visibility = View.VISIBLE
        binding.itemRow6.listItem.setTitle(StringResourceIds.itemRow6Title)
        // Each call sets the row's title and click handler again, so calling it more than once
        // still leaves one handler that calls presenter.goToSettings.
        c.C(binding.itemRow6.root) { getPresenter().goToSettings() }
    }

    override fun showRationale() {
        binding.titleHeader.setTagVisibility(false)
    }

    override fun showLicense() {
        binding.specialRow1.root.visibility = View.GONE
    }

    /**
     * A fixed value: this screen always reports PIN as its lock step.
     */
    override fun getLockType(): NextStep = NextStep.PIN

    override fun scrollToTop() {
        levelsFlow.openFromActivity(from = this)
    }

    /**
     * Implements the (LayoutInflater) -> binding function type that bindContentView expects, and
     * one shared instance is reused in place of a new lambda on each onCreate.
     */
    private class BindingInflater : (LayoutInflater) -> ActivityUserProfileBinding {
        override fun invoke(layoutInflater: LayoutInflater) =
            ActivityUserProfileBinding.inflate(layoutInflater)

        companion object {
            val instance = BindingInflater()
        }
    }
}
