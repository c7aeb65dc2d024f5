/*
 * Defines the actions the edit-widgets screen sends to its presenter: init from onCreate, saving
 * both lists, refreshing the model after the enabled list changes, and moving a clicked widget
 * between lists.
 */
package com.fenretia.wallet.dashboard.ui.editwidgets

import app.dashboard.domain.EditWidgetsUiModel
import app.dashboard.domain.WidgetItemUiModel
import app.mvp.MvpPresenter

interface EditWidgetsPresenter : MvpPresenter<EditWidgetsView> {

    fun saveWidgets(enabledWidgetsList: List<WidgetItemUiModel>,
                    disabledWidgetsList: List<WidgetItemUiModel>)
    fun refreshUiModel(currentList: List<WidgetItemUiModel>,
                       editWidgetsUiModel: EditWidgetsUiModel)
    fun init()
    /**
     * Both lists are the adapters' contents at the time of the click, and the item is the clicked
     * widget.
     */
    fun removeWidget(enabledList: List<WidgetItemUiModel>,
                     disabledList: List<WidgetItemUiModel>, itemToRemove: WidgetItemUiModel)
    fun addWidget(enabledList: List<WidgetItemUiModel>,
                disabledList: List<WidgetItemUiModel>, itemToAdd: WidgetItemUiModel)
}
