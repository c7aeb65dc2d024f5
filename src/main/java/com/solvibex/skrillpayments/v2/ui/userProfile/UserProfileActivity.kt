/*
 * Profile and settings screen that shows whatever its presenter pushes through the UserProfileView
 * callbacks and sends user actions back to that presenter. onCreate sets the status bar colour,
 * inflates the data-bound layout, gives the presenter to the binding, and then asks for the
 * profile, the KYC status and the settings. Many callbacks cast the collapsing layout's header
 * view to UserProfileHeaderView, so the layout has to use that header type. Results from screens
 * started for a result are sent on to presenter.handleResult.
 */
package com.solvibex.skrillpayments.v2.ui.userProfile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.userprofile.databinding.ActivityUserProfileBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import kyc2.KycConfiguration
import com.solvibex.skrillpayments.v2.ui.kyc.KycNavigator
import com.solvibex.skrillpayments.v2.ui.faq.FaqActivity
import com.solvibex.skrillpayments.v2.ui.levels.LevelsActivity
import com.solvibex.skrillpayments.v2.ui.login.AccountLoginActivity
import com.solvibex.skrillpayments.v2.ui.login.FingerprintSetupActivity
import com.solvibex.skrillpayments.v2.ui.login.PinVerificationActivity
import com.solvibex.skrillpayments.v2.ui.mycases.MyCasesActivity
import com.solvibex.skrillpayments.v2.ui.privacysettings.PrivacySettingsActivity
import com.solvibex.skrillpayments.v2.ui.referfriend.ui.ReferFriendActivity
import com.solvibex.skrillpayments.v2.ui.termsAndConditions.TermsAndConditionsActivity
import com.solvibex.skrillpayments.v2.ui.userProfile.personaldetails.PersonalDetailsActivity
import com.solvibex.skrillpayments.v2.ui.userProfile.widgets.UserProfileHeaderView
import com.fenretia.wallet.gui.components.dialogs.common.ConfirmationListener
import com.fenretia.wallet.gui.components.dialogs.common.DialogFactory
import com.fenretia.wallet.utils.AppStoreUtils

class UserProfileActivity : BaseMvpActivity<UserProfileView, UserProfileContract>(),
    UserProfileView {

    private lateinit var binding: ActivityUserProfileBinding

    override val viewModelClass: Class<UserProfileContract> = UserProfileContract::class.java

    companion object {
        @JvmStatic
        fun start(from: Context) {
            from.startActivity(Intent(from, UserProfileActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the colour is set before the base activity does its
        // own setup.
        setStatusBarColor(R.color.surface, false)
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be assigned before the load calls below, because the
        // presenter may call back into methods that read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile)
        binding.setPresenter(presenter)

        setupToolbar(R.id.toolbar, true)
        presenter.loadUserProfile()
        presenter.loadKycStatus()
        presenter.loadSettings()
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached on every resume. Before the first onResume, the fingerprint
        // switch reports nothing to the presenter unless setFingerprintChecked has already run.
        binding.settingFingerprint.fingerprintSwitch
            .setOnCheckedChangeListener { _, isChecked ->
                presenter.onFingerprintToggled(isChecked)
            }
    }

    override fun openLevels() {
        LevelsActivity.startLevels(this)
    }

    /**
     * This screen always reports PIN as its authentication type.
     */
    override fun getAuthType(): AuthType = AuthType.PIN

    override fun hideFingerprintCard() {
        binding.settingFingerprint.root.visibility = View.GONE
    }

    override fun openFingerprintSetup(requestCode: Int, email: String) {
        FingerprintSetupActivity.start(
            this, email, true, false,
            requestCode
        )
    }

    /**
     * When levels are enabled, the header's current level resource is passed on. Otherwise its KYC
     * chip state is passed. Both branches throw ClassCastException if the header is not a
     * UserProfileHeaderView.
     */
    override fun openPersonalDetails(areLevelsEnabled: Boolean) {
        if (areLevelsEnabled) PersonalDetailsActivity.start(
            this, (binding.collapsingHeaderLayout
                .headerView as UserProfileHeaderView).currentLevelRes
        )
        else PersonalDetailsActivity.startWithKycState(
            this, (binding.collapsingHeaderLayout
                .headerView as UserProfileHeaderView).kycChipState
        )
    }

    override fun openPrivacySettings() {
        PrivacySettingsActivity.start(this)
    }

    override fun openTermsAndConditions(countryId: String) {
        TermsAndConditionsActivity.start(this, countryId)
    }

    override fun openMyCases() {
        MyCasesActivity.start(this)
    }

    override fun setNotificationsVisible(isVisible: Boolean) {
        binding.settingNotifications.root.setVisible(isVisible)
    }

    /**
     * GONE is used rather than INVISIBLE, so hidden rows take up no layout space.
     */
    private fun View.setVisible(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The listener is detached so that setting the switch from code does not report back. For
     * example, if the presenter sets true while the switch is off, onNotificationsToggled(true)
     * would otherwise fire. The listener is reattached afterwards.
     */
    override fun setNotificationsChecked(isEnabled: Boolean) {
        binding.settingNotifications.notificationsSwitch.apply {
            setOnCheckedChangeListener(null)
            setChecked(isEnabled)
            setOnCheckedChangeListener { _, isChecked ->
                presenter.onNotificationsToggled(isChecked)
            }
        }
    }

    /**
     * Same detach, set and reattach pattern as for notifications. It replaces the listener added
     * in onResume with an equivalent one.
     */
    override fun setFingerprintChecked(checked: Boolean) {
        binding.settingFingerprint.fingerprintSwitch.apply {
            setOnCheckedChangeListener(null)
            setChecked(checked)
            setOnCheckedChangeListener { _, isChecked ->
                presenter.onFingerprintToggled(isChecked)
            }
        }
    }

    override fun setFaqVisible(isVisible: Boolean) {
        binding.itemFaq.setVisible(isVisible)
    }

    override fun setContactUsVisible(isVisible: Boolean) {
        binding.itemContactUs.setVisible(isVisible)
    }

    override fun setLevelsVisible(isVisible: Boolean) {
        binding.itemLevels.setVisible(isVisible)
    }

    override fun setReferFriendVisible(isVisible: Boolean) {
        binding.itemReferFriend.setVisible(isVisible)
    }

    override fun openKycVerification(kycStatus: KycStatus, requestCode: Int) {
        KycNavigator.openFlowForStatus(this, kycStatus, requestCode)
    }

    /**
     * Unlike openKycVerification, which picks a flow from a status, this starts the flow that the
     * given configuration describes.
     */
    override fun openTaldaVik(
        kycConfiguration: KycConfiguration,
        requestCode: Int
    ) {
        KycNavigator.openFlow(this, kycConfiguration, requestCode)
    }

    /**
     * This leaves tvTitle and tvDescription unchanged, so after an earlier openKycAddressBanner
     * call the card still shows the address texts. The click captures kycStatus and requestCode as
     * passed here.
     */
    override fun openKycBanner(
        kycStatus: KycStatus,
        requestCode: Int
    ) {
        binding.cardKyc.apply {
            root.visibility = View.VISIBLE
            // Registers the click listener through the AppDynamics instrumentation.
            com.appdynamics.eumagent.runtime.c.w(btnAction, View.OnClickListener {
                presenter.onKycClicked(kycStatus, requestCode)
            })
        }
    }

    /**
     * This overwrites the card's title and description with the address-verification strings, then
     * wires the button the same way as openKycBanner.
     */
    override fun openKycAddressBanner(kycStatus: KycStatus, requestCode: Int) {
        binding.cardKyc.apply {
            root.visibility = View.VISIBLE
            tvTitle.text = getString(R.string.verify_your_address)
            tvDescription.text = getString(R.string.kyc_verify_address_message)
            com.appdynamics.eumagent.runtime.c.w(btnAction, View.OnClickListener {
                presenter.onKycClicked(kycStatus, requestCode)
            })
        }
    }

    override fun setLevel(levelResId: Int) {
        (binding.collapsingHeaderLayout.headerView as UserProfileHeaderView).setLevel(levelResId)
    }

    /**
     * For customerId "12345", the subtitle becomes the customer_id string, then ": ", then
     * "12345".
     */
    override fun setUserInfo(userNames: String, customerId: String) {
        binding.collapsingHeaderLayout.apply {
            title = userNames
            subtitle = "${getString(R.string.customer_id)}: $customerId"
            // The avatar is always the same drawable, whatever user is shown.
            setAvatar(R.drawable.ic_transactions_peer)
        }
    }

    override fun openReferFriend() {
        ReferFriendActivity.start(this)
    }

    override fun openFaq() {
        FaqActivity.start(this)
    }

    override fun hideKycCard() {
        binding.cardKyc.root.visibility = View.GONE
    }

    /**
     * Both this method and hideKycCardAndClearHeader hide the KYC card. They differ only in which
     * header method they call.
     */
    override fun hideKycCardAndResetHeader() {
        binding.cardKyc.root.visibility = View.GONE
        (binding.collapsingHeaderLayout.headerView as UserProfileHeaderView).resetKyc()
    }

    override fun hideKycCardAndClearHeader() {
        binding.cardKyc.root.visibility = View.GONE
        (binding.collapsingHeaderLayout.headerView as UserProfileHeaderView).clearKyc()
    }

    /**
     * This method and hideLoading are mirror images: they swap the details view and its skeleton
     * and toggle the header skeleton, so each call needs its counterpart.
     */
    override fun showLoading() {
        binding.collapsingHeaderLayout.apply {
            showSkeleton()
            (headerView as UserProfileHeaderView).showLoading()
        }
        binding.userProfileDetails.visibility = View.GONE
        binding.userProfileDetailsSkeleton.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.collapsingHeaderLayout.apply {
            hideSkeleton()
            (headerView as UserProfileHeaderView).hideLoading()
        }
        binding.userProfileDetails.visibility = View.VISIBLE
        binding.userProfileDetailsSkeleton.visibility = View.GONE
    }

    override fun openAppStore() {
        // The package name comes from a string resource and is passed to AppStoreUtils.
        AppStoreUtils.openAppStore(this, getString(R.string.google_play_package_skip_lint_check))
    }

    /**
     * Confirming calls presenter.logout with this activity. Declining calls
     * presenter.cancelLogout. The dialog is shown under the tag "confirmation_dialog".
     */
    override fun showLogoutDialog() {
        DialogFactory.showConfirmation(
            context = this,
            title = getString(R.string.switch_account),
            text = getString(R.string.are_you_sure_you_want_to_logout),
            positiveConfirmation = object : ConfirmationListener {
                override fun onConfirmed() {
                    presenter.logout(this@UserProfileActivity)
                }
            },
            negativeConfirmation = object : ConfirmationListener {
                override fun onConfirmed() {
                    presenter.cancelLogout()
                }
            }
        ).show(supportFragmentManager, "confirmation_dialog")
    }

    override fun showOkDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int
    ) {
        // The dialog is shown under the tag "ok_dialog".
        DialogFactory.showOk(this, titleResId, messageResId)
            .show(supportFragmentManager, "ok_dialog")
    }

    override fun openLogin() {
        AccountLoginActivity.start(this)
    }

    override fun openPinVerification(requestCode: Int, email: String) {
        PinVerificationActivity.start(this, email, requestCode)
    }

    override fun startSettings(settingsIntent: Intent) {
        // The settings screen is started with request code 305. That code comes back through
        // onActivityResult to presenter.handleResult, just like the codes from the fingerprint,
        // PIN and KYC flows.
        startActivityForResult(settingsIntent, 305)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The base class handles the result first. The presenter then gets only the request and
        // result codes, and the data Intent is not passed on.
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleResult(requestCode, resultCode)
    }
}
