/*
 * Turns screen events into ItemSelectorView calls. setup shows the label in multi-selection mode
 * and restores a selection, either from saved positions or from the config's preselected items.
 * Later, selection changes set the confirm button's state, and a non-empty confirmation returns
 * the result. Every view call goes through applyOnView from BasePresenter.
 */
package com.fenretia.wallet.userprofile.ui.itemselector

import app.auth3.ModelProvider
import app.purpose.ItemSelectorConfig
import app.purpose.SelectionMode
import app.purpose.SelectorItem
import com.fenretia.wallet.base.ui.BasePresenter

public class ItemSelectorPresenterImpl(presenterFacade: ModelProvider) :
    BasePresenter<ItemSelectorView>(presenterFacade), ItemSelectorPresenter {

    /**
     * Saved positions come before preselection, so a recreated screen keeps the user's current
     * choice.
     */
    override fun setup(savedSelectedPositions: List<Int>?, uiModel: ItemSelectorConfig) {
        applySelectionMode(uiModel.selectionMode)
        if (savedSelectedPositions != null) {
            applySelectedPositions(savedSelectedPositions)
        } else {
            applyPreselection(uiModel.preselectedItems, uiModel.items)
        }
    }

    override fun onSelectionChanged(isSomeItemSelected: Boolean) {
        applyOnView { applyConfirmEnabledToView(isSomeItemSelected, this) }
    }

    override fun confirmSelection(items: List<SelectorItem>) {
        // An empty confirmation is ignored and the screen stays open.
        if (items.isEmpty()) return
        applyOnView { applyResultToView(items, this) }
    }

    private fun applySelectionMode(selectionMode: SelectionMode) {
        applyOnView { applyLabelVisibilityToView(selectionMode, this) }
    }

    private fun applyPreselection(preselectedItems: List<SelectorItem>, items: List<SelectorItem>) {
        if (preselectedItems.isEmpty()) return
        // Items are matched with indexOf, which uses equals. Unmatched items are dropped. For
        // example, items [A, B, C] and preselected [C, X] map to [2, -1], which filters to [2].
        val positions = preselectedItems.map { items.indexOf(it) }.filter { it != -1 }
        applySelectedPositions(positions)
    }

    private fun applySelectedPositions(selectedPositionsList: List<Int>) {
        // An empty list leaves the selection and the confirm button as they are.
        if (selectedPositionsList.isNotEmpty()) {
            applyOnView { applyPositionsToView(selectedPositionsList, this) }
        }
    }

    private fun applyPositionsToView(list: List<Int>, view: ItemSelectorView) {
        view.selectPositions(list)
        // The confirm button is enabled because at least one position is now selected.
        view.setConfirmEnabled(true)
    }

    private fun applyResultToView(list: List<SelectorItem>, view: ItemSelectorView) {
        view.returnResult(list)
    }

    private fun applyConfirmEnabledToView(isEnabled: Boolean, view: ItemSelectorView) {
        view.setConfirmEnabled(isEnabled)
    }

    private fun applyLabelVisibilityToView(selectionMode: SelectionMode, view: ItemSelectorView) {
        // The label is shown only in MULTI_SELECTION mode and hidden in every other mode.
        view.setLabelVisible(selectionMode == SelectionMode.MULTI_SELECTION)
    }
}
