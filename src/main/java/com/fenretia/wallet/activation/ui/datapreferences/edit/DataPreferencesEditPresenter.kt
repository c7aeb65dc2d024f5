/*
 * Presenter contract for the data preferences edit screen, covering setup, checkbox toggles,
 * select-all, saving and back presses; the current preferences state is passed in rather than held
 * here.
 */
package com.fenretia.wallet.activation.ui.datapreferences.edit

import app.mvp.MvpPresenter
import app.preferences.ui.DataPreferencesStateUiModel
import app.preferences.ui.DataPreferencesUiModel

interface DataPreferencesEditPresenter : MvpPresenter<DataPreferencesEditView> {
    fun saveDataPreferences(dataPreferencesState: DataPreferencesStateUiModel)
    fun selectAll()
    fun onItemToggled(uiModel: DataPreferencesUiModel,
                      isChecked: Boolean,
                      state: DataPreferencesStateUiModel)
    fun onBackPressed()
    fun init()
}
