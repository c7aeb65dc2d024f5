/*
 * Presenter side of the region search: it takes the raw names to display and reacts to a picked
 * item.
 */
package com.fenretia.wallet.prepaid.ui.search

import com.fenretia.wallet.base.ui.search.SearchPresenter
import app.prepaidcard.PrepaidCardRegionUiModel

interface RegionSearchView: SearchPresenter<PrepaidCardRegionUiModel, RegionSearchViewContract> {
    fun loadRegions(regions: List<String>)

    fun onRegionClicked(item: PrepaidCardRegionUiModel)
}
