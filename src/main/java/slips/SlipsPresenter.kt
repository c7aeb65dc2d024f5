/*
 * Drives a selection screen: it forwards screen models to the view, flips one item's selected
 * state in a copied model, and turns the selected items into a result.
 */
package slips

import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import selection.ui.model.SelectItemUiModel
import selection.ui.model.SelectResult
import selection.ui.model.SelectScreenUiModel

internal class SlipsPresenter : BasePresenter<SlipsScreenView>(), SlipsContract {

    override fun showItems(items: List<SelectItemUiModel>) {
        // Keeps the selected items in their list order, reduced to their values; if none are
        // selected the result is empty.
        val result = items
                .filter { it.isSelected }
                .map { it.value }
        applyOnView { showResult(SelectResult(result)) }
    }

    override fun showUiModel(uiModel: SelectScreenUiModel) {
        applyOnView { showModel(uiModel) }
    }

    override fun showLoading() {
        applyOnView { hideLoading() }
    }

    override fun updateItem(item: SelectItemUiModel, uiModel: SelectScreenUiModel) {
        // Items are matched by equality, so every item equal to the given one is set to the
        // opposite of that item's state; the passed model is left unchanged.
        val newItems: List<SelectItemUiModel> = uiModel.items.map { cur ->
            if (cur == item) {
                item.copy(isSelected = !item.isSelected)
            } else {
                cur
            }
        }
        val newModel = uiModel.copy(items = newItems)
        applyOnView { showModel(newModel) }
    }

}
