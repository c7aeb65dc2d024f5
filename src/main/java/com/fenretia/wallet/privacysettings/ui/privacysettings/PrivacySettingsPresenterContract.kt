/*
 * Lists the actions the privacy settings view forwards to its presenter, from screen setup through
 * toggle confirmation and navigation.
 */
package com.fenretia.wallet.privacysettings.ui.privacysettings

import app.mvp.MvpPresenter

interface PrivacySettingsPresenterContract : MvpPresenter<PrivacySettingsView> {

    fun onFindFriendsToggled(isChecked: Boolean)

    fun setFriendsEnabled(isChecked: Boolean)

    fun revertFriendsToggle(isChecked: Boolean)

    fun onDataPreferencesClicked()

    fun initView()

    fun onMarketingPreferencesClicked()
}
