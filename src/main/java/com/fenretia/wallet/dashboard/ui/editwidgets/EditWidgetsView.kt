/*
 * Defines what the presenter can do to the edit-widgets screen: fill the two widget lists, store
 * the model that the save button uses, enable saving, show confirmation or OK dialogs, and close
 * with a success result.
 */
package com.fenretia.wallet.dashboard.ui.editwidgets

import androidx.annotation.StringRes
import app.dashboard.domain.EditWidgetsUiModel
import app.dashboard.domain.WidgetItemUiModel
import app.auth3.ProgressErrorView

interface EditWidgetsView : ProgressErrorView {

    fun showConfirmationDialog(
        @StringRes title: Int, @StringRes message: Int,
        @StringRes positiveBtnTitle: Int, @StringRes negativeBtnTitle: Int
    )

    fun showOkDialog(@StringRes title: Int, @StringRes message: Int)
    fun showDisabledWidgets(list: List<WidgetItemUiModel>)
    fun setUiModel(editWidgetsUiModel: EditWidgetsUiModel)
    fun setSaveEnabled(isEnabled: Boolean)
    fun finishWithResult()
    fun showEnabledWidgets(list: List<WidgetItemUiModel>)
}
