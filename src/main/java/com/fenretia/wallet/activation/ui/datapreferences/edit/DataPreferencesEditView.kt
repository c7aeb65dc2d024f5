/*
 * View contract implemented by the edit activity: progress and error display, finishing or
 * closing, showing the item list, and storing the state the presenter computed.
 */
package com.fenretia.wallet.activation.ui.datapreferences.edit

import app.preferences.ui.DataPreferencesStateUiModel
import app.preferences.ui.DataPreferencesUiModel
import app.auth3.ProgressErrorView

interface DataPreferencesEditView: ProgressErrorView {
    fun finishWithSuccess()
    fun showError()
    fun close()
    fun showDataPreferences(dataPreferencesItems: List<DataPreferencesUiModel>)
    fun setState(state: DataPreferencesStateUiModel)
}
