/*
 * Defines what the presenter may ask of the privacy settings screen, on top of progress and error
 * display.
 */
package com.fenretia.wallet.privacysettings.ui.privacysettings

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView

interface PrivacySettingsView : ProgressErrorView {
    fun openDataPreferences()

    fun openMarketingPreferences()

    fun setTitle()

    fun dismissFriendsDialog()

    fun setFindFriendsVisible(isVisible: Boolean)

    fun setFindFriendsChecked(isFindFriendsEnabled: Boolean)

    /**
     * updateTimeValue is formatted into the dialog message text.
     */
    fun showFriendsToggleDialog(
        @StringRes dialogTitleRes: Int,
        @StringRes positiveBtnRes: Int,
        isChecked: Boolean,
        updateTimeValue: String
    )
}
