package com.fenretia.wallet.privacysettings.ui.datapreferences

import app.mvp.MvpPresenter
import app.auth.navigation.DataPreferences
interface DataPreferencesPresenter : MvpPresenter<DataPreferencesView> {
    fun saveDataPreferences(dataPreferences: DataPreferences)

    fun confirm()

    fun handleBack(isOfflineMode: Boolean)

    /**
     * Called from onCreate after any saved preferences are restored.
     */
    fun initialize(isOfflineMode: Boolean, dataPreferences: DataPreferences)

    /**
     * The update applies to the snapshot the screen currently holds.
     */
    fun updatePreference(dataPreferenceKey: String, dataPreferenceValue: Boolean, dataPreferences: DataPreferences)
}
