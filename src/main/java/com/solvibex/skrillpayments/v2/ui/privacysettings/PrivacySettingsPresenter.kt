/*
 * Drives the friends-visibility toggle on the privacy settings screen. onFriendsFeatureChecked
 * shows the toggle in the feature flag's state and, only when that flag is on, loads the profile
 * settings that set the toggle's checked state. onFriendsToggleChanged picks the dialog texts for
 * the requested state, and onFriendsEnabled writes the chosen value to the repository and then
 * copies it into the session's cached customer composite. Repository calls run inside launch, and
 * view updates go through applyOnView.
 */
package com.solvibex.skrillpayments.v2.ui.privacysettings

import com.solvibex.skrillpayments.R
import com.fenretia.wallet.base.ui.BasePresenter
import p2p.P2pConfig
import session.SessionStorage
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import userprofile.UserProfileRepository
import profilemodel.UserProfilePart
import privacycontract.PrivacySettingsContract
import privacycontract.PrivacySettingsView
import app.auth3.ModelProvider as PresenterFacade
import sendmoney.SendMoneyHelper

class PrivacySettingsPresenter(
    private val userProfileRepository: UserProfileRepository,
    private val sendMoneyHelper: SendMoneyHelper,
    private val p2pConfig: P2pConfig,
    private val sessionStorage: SessionStorage,
    presenterFacade: PresenterFacade
) : BasePresenter<PrivacySettingsView>(presenterFacade), PrivacySettingsContract {

    private fun setToggleValue() {
        applyOnView { showLoading() }
        launch {
            val customerComposite = userProfileRepository.fetchUserProfile(UserProfilePart.USER_PROFILE_PART_PROFILE_SETTINGS)
            applyOnView {
                // A missing profileSettings or a null flag shows the toggle as unchecked.
                setFriendsToggleChecked(customerComposite.profileSettings?.showToOtherUsers ?: false)
                notifySettingsUpdated()
            }
        }
    }

    override fun attachView(view: PrivacySettingsView) {
        super.attachView(view)

        // Each attach records the screen-displayed event once, after the base class has attached
        // the view.
        getAnalyticsTracker().track(AnalyticsEvent.AnalyticsEventBuilder().eventName("privacy_settings_screen_displayed").build())
    }

    override fun onPrivacyPolicyClicked() {
        applyOnView { showError() }
    }

    override fun onToggleChanged(checked: Boolean) {
        applyOnView {
            // Sets the toggle to the opposite of the received value instead of leaving it as it
            // came, then tells the view.
            setFriendsToggleChecked(!checked)
            notifyToggleChanged()
        }
    }

    override fun onDialogDismissed() {
        applyOnView { dismissDialog() }
    }

    override fun onFriendsFeatureChecked() {
        p2pConfig.isFriendsFeatureEnabled().also {
            applyOnView { setToggleState(it) }
            // When the feature is off, no profile fetch happens and the toggle's checked state is
            // left as is.
            if (it) setToggleValue()
        }
    }

    override fun onFriendsEnabled(enabled: Boolean) {
        applyOnView { showLoading() }
        mapOf("showToOtherUsers" to enabled).let {
            launch {
                userProfileRepository.updateFriendsSetting(it)
                // This runs only after updateFriendsSetting returns without throwing. If no
                // composite or settings object is cached, the safe calls skip the write.
                sessionStorage.customerComposite?.profileSettings?.showToOtherUsers = enabled
                applyOnView { notifySettingsUpdated() }
            }
        }
    }

    override fun onFriendsToggleChanged(checked: Boolean) {
        // For example, checked=true gives the enable title with the enable button, and false gives
        // the opt-out pair.
        val (mainTxt, btnMessage) = if (checked) {
            R.string.p2p_friends_toggle_enable_title to R.string.p2p_friends_enable_btn
        } else {
            R.string.p2p_friends_toggle_opt_out_title to R.string.p2p_friends_disable_btn
        }
        applyOnView { showToggleDialog(mainTxt, btnMessage, checked, sendMoneyHelper.isFriendsEnabled()) }
    }

    companion object
}
