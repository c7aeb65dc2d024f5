/*
 * Lists the calls DataPreferencesPresenter makes on its screen, with progress from
 * ProgressErrorView; onPreferenceChanged and setDataPreferences form the offline edit loop between
 * view and presenter.
 */
package com.fenretia.wallet.privacysettings.ui.datapreferences

import app.auth3.ProgressErrorView
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import app.auth.navigation.DataPreferences
interface DataPreferencesView : ProgressErrorView {
    fun setupListeners()

    fun finishWithResultOk()

    fun onPreferenceChanged(key: String, value: Boolean)

    fun close()

    fun setDataPreferences(dataPreferences: DataPreferences)

    fun showError()

    fun showContent()

    fun showDataPreferences(dataPreferencesItems: List<UserPreferencesUiModel>)

    fun finishScreen()

    fun setScreenTitle()
}
