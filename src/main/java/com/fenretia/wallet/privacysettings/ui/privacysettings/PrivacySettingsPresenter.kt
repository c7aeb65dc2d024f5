/*
 * Drives the privacy settings screen: decides whether the title and find-friends toggle appear,
 * loads the toggle's saved value, and turns a toggle flip into a confirmation dialog. The dialog's
 * outcome either saves the setting or restores the toggle. Saving goes to the user profile API and
 * then mirrors the value into the session's cached customer settings.
 */
package com.fenretia.wallet.privacysettings.ui.privacysettings

import activityresult.CountryCodes
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider
import resources.MarketingResources
import sendmoney.SendMoneyPurposes
import session.SessionStorage
import userprofile.UserProfileSharedApi

internal class PrivacySettingsPresenter(
    private val userProfileRepository: UserProfileSharedApi,
    private val p2pSharedApi: SendMoneyPurposes,
    private val sessionStorage: SessionStorage,
    presenterFacade: ModelProvider
) : BasePresenter<PrivacySettingsView>(presenterFacade),
    PrivacySettingsPresenterContract {

    companion object {}

    override fun attachView(view: PrivacySettingsView) {
        super.attachView(view)

        // Fires the screen-displayed analytics event each time a view attaches.
        analyticsTracker.track(AnalyticsTrackerEvent.Builder().withName("privacy_settings_screen_displayed").build())
    }

    override fun initView() {
        // setTitle is only requested when the session phone number counts as a US territory
        // number.
        if (CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())) {
            applyOnView { setTitle() }
        }
        val isFindFriendsAvailable = p2pSharedApi.isRequired()
        applyOnView { setFindFriendsVisible(isFindFriendsAvailable) }
        if (isFindFriendsAvailable) {
            loadToggleValue()
        }
    }

    override fun onFindFriendsToggled(isChecked: Boolean) {
        // For example, isChecked true picks the enable title and button, and false picks the
        // disable pair; the dialog message is filled with p2pSharedApi.getTitle().
        val (dialogTitleId, dialogPositiveBtnId) = if (isChecked) {
            MarketingResources.enableFriendsDialogTitle to MarketingResources.enableFriendsButton
        } else {
            MarketingResources.disableFriendsDialogTitle to MarketingResources.disableFriendsButton
        }
        applyOnView { showFriendsToggleDialog(dialogTitleId, dialogPositiveBtnId, isChecked, p2pSharedApi.getTitle()) }

    }

    override fun revertFriendsToggle(isChecked: Boolean) {
        applyOnView {
            // The toggle goes back to the opposite of the chosen value, so a cancelled switch-on
            // ends unchecked.
            setFindFriendsChecked(!isChecked)
            dismissFriendsDialog()
        }
    }

    override fun setFriendsEnabled(isChecked: Boolean) {
        applyOnView { showProgress() }
        val settings = mapOf(
            "showToOtherUsers" to isChecked
        )
        launchWithDefaultErrorHandling {
            userProfileRepository.updatePreferences(settings)
            // Reached only if updatePreferences returns normally; a null customer or
            // profileSettings skips the cache write.
            sessionStorage.customer?.profileSettings?.showToOtherUsers = isChecked
            applyOnView { hideProgress() }
        }
    }

    override fun onDataPreferencesClicked() {
        applyOnView { openDataPreferences() }
    }

    override fun onMarketingPreferencesClicked() {
        applyOnView { openMarketingPreferences() }
    }

    private fun loadToggleValue() {
        applyOnView {
            showProgress()
        }
        launchWithDefaultErrorHandling {
            val customerProfile = userProfileRepository.loadProfileSettingsComposite()
            applyOnView {
                setFindFriendsChecked(
                    customerProfile.profileSettings?.showToOtherUsers
                        ?: false
                )
                hideProgress()
            }
        }
    }
}
