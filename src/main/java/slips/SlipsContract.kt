/*
 * Presenter contract for SlipsScreenView: show an item list, a screen model or loading, or update
 * one item alongside the screen model.
 */
package slips

import app.mvp.MvpPresenter
import selection.ui.model.SelectItemUiModel
import selection.ui.model.SelectScreenUiModel

internal interface SlipsContract : MvpPresenter<SlipsScreenView> {

    fun showItems(items: List<SelectItemUiModel>)

    fun showUiModel(uiModel: SelectScreenUiModel)

    fun showLoading()

    fun updateItem(item: SelectItemUiModel, uiModel: SelectScreenUiModel)
}
