/*
 * View side of the region search: a SearchView for PrepaidCardRegionUiModel items, with nothing
 * added.
 */
package com.fenretia.wallet.prepaid.ui.search

import app.prepaidcard.PrepaidCardRegionUiModel
import app.search.SearchView

interface RegionSearchViewContract: SearchView<PrepaidCardRegionUiModel>
