/*
 * Sets the order of calls: setup once from onCreate, then selection changes and confirm requests,
 * each answered through ItemSelectorView.
 */
package com.fenretia.wallet.userprofile.ui.itemselector

import app.mvp.MvpPresenter
import app.purpose.ItemSelectorConfig
import app.purpose.SelectorItem

public interface ItemSelectorPresenter : MvpPresenter<ItemSelectorView> {
    public fun setup(savedSelectedPositions: List<Int>?, uiModel: ItemSelectorConfig)

    public fun onSelectionChanged(isSomeItemSelected: Boolean)

    public fun confirmSelection(items: List<SelectorItem>)
}
