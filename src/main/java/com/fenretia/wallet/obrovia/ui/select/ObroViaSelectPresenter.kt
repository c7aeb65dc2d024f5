/*
 * Turns selection events into view updates. Loaded items are reduced to the names of the selected
 * ones, a toggle rebuilds the UI model with one item's flag flipped, and reset and refresh are
 * forwarded unchanged, all through applyOnView.
 */
package com.fenretia.wallet.obrovia.ui.select

import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import m60.SelectPresenter
import m60.SelectView
import o60.SelectItem
import o60.SelectUiModel
import o60.SelectedNames

internal class ObroViaSelectPresenter : BasePresenter<SelectView>(), SelectPresenter {

    override fun onItemsLoaded(items: List<SelectItem>) {
        // Keeps list order; an empty list or one with nothing selected yields an empty
        // SelectedNames.
        val selectedNames = items
            .filter { item -> item.selected }
            .map { item -> item.name }

        applyOnView {
            showSelectedNames(SelectedNames(selectedNames))
        }
    }

    override fun onItemToggled(
        item: SelectItem,
        uiModel: SelectUiModel
    ) {
        val toggledItem = item.copy(selected = !item.selected)
        // Matching uses ==, so every entry equal to item is replaced, and if none matches, the
        // same items are sent back.
        val updatedItems = uiModel.items.map { selectItem ->
            if (selectItem == item) toggledItem else selectItem
        }
        val updatedUiModel = uiModel.copy(items = updatedItems)

        applyOnView {
            updateUiModel(updatedUiModel)
        }
    }

    override fun onReset() {
        applyOnView {
            reset()
        }
    }

    override fun onRefresh(uiModel: SelectUiModel) {
        applyOnView {
            updateUiModel(uiModel)
        }
    }
}
