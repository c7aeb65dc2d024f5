/*
 * Implements ProfileNavigator so that launching from any activity opens the privacy settings
 * screen through PrivacySettingsActivity's companion start.
 */
package com.fenretia.wallet.privacysettings.ui.datapreferences

import android.app.Activity
import com.fenretia.wallet.privacysettings.ui.privacysettings.PrivacySettingsActivity
import profile.ProfileNavigator

class DataPreferencesNavigator(
    private val privacySettingsActivityCompanion: PrivacySettingsActivity.Companion,
    private val dataPreferencesActivityCompanion: DataPreferencesActivity.Companion
) : ProfileNavigator {

    override fun launchFrom(from: Activity) {
        privacySettingsActivityCompanion.start(from)
    }
}
