/*
 * Turns plain region names into UI models for the view. It also maps a tapped model back to a
 * PrepaidCardRegionSearchResult, which it passes to the view's showItem. Both paths reach the view
 * only through applyOnView.
 */
package com.fenretia.wallet.prepaid.ui.search

import app.auth3.ModelProvider
import app.prepaidcard.PrepaidCardRegionUiModel
import app.prepaid.region.PrepaidCardRegionSearchResult as PrepaidCardRegion
import app.search.SearchPresenter as BaseSearchPresenter

class PrepaidCardRegionSearchPresenter(presenterFacade: ModelProvider): BaseSearchPresenter<PrepaidCardRegionUiModel, RegionSearchViewContract>(presenterFacade),
    RegionSearchView {

    override fun init() {
        // nothing to initialize
    }

    override fun onRegionClicked(item: PrepaidCardRegionUiModel) {
        applyOnView { openRegion(item) }
    }

    override fun loadRegions(regions: List<String>) {
        // Each string becomes one model, and order and duplicates are kept, so ["A", "A"] gives
        // two rows and an empty list gives no rows.
        val items = regions.map { PrepaidCardRegionUiModel(it) }
        applyOnView { showItemsOnView(items) }
    }

    private fun RegionSearchViewContract.openRegion(item: PrepaidCardRegionUiModel) {
        // The result carries only the model's regionName.
        showItem(PrepaidCardRegion(item.regionName))
    }

    private fun RegionSearchViewContract.showItemsOnView(itemList: List<PrepaidCardRegionUiModel>) {
        showItems(itemList)
    }
}
