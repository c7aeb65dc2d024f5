/*
 * Shows a searchable list of region names that a caller passes in, and lets the user pick one. The
 * nested RegionsContract builds the launch intent with a PrepaidCardRegionSearchInput. onCreate
 * reads that input back under the same key and hands its regions to the presenter, which answers
 * through showItems. A tapped row goes back to presenter.onRegionClicked, and
 * RegionSearchResultContract parses the returned outcome.
 */
package com.fenretia.wallet.prepaid.ui.search

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import app.prepaidcard.PrepaidCardRegionUiModel
import app.prepaid.region.PrepaidCardRegionSearchInput
import app.prepaid.region.RegionSearchOutcome
import app.prepaid.region.RegionSearchResultContract
import app.region.search.RegionSearchAdapter

class PrepaidCardRegionSearchActivity :
    RegionSearchBaseActivity<RegionSearchViewContract, RegionSearchView, PrepaidCardRegionUiModel>(), RegionSearchViewContract {

    override val presenterClass: Class<RegionSearchView>
        get() = RegionSearchView::class.java

    override fun showItems(items: List<PrepaidCardRegionUiModel>) {
        // A new adapter is built on every call, and clicks on any of its rows are forwarded to the
        // presenter.
        val adapter = RegionSearchAdapter(this, items, object : SearchAdapter.SearchListener<PrepaidCardRegionUiModel> {
            override fun onItemClick(item: PrepaidCardRegionUiModel) {
                presenter.onRegionClicked(item)
            }
        })
        setupResults(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, loadRegions is never called and no results are set up.
        IntentCompat.getParcelableExtra(intent, PPC_REGIONS_EXTRA, PrepaidCardRegionSearchInput::class.java)?.let {
            presenter.loadRegions(it.regions)
        }
    }

    class RegionsContract : ParsingResultContract<PrepaidCardRegionSearchInput, RegionSearchOutcome>(RegionSearchResultContract()) {
        override fun createIntent(context: Context, input: PrepaidCardRegionSearchInput): Intent =
            Intent(context, PrepaidCardRegionSearchActivity::class.java).putExtra(PPC_REGIONS_EXTRA, input)
    }

    companion object {
        /**
         * createIntent writes this key and onCreate reads it, so renaming it in only one place
         * loses the input.
         */
        private const val PPC_REGIONS_EXTRA = "PPC_REGIONS_EXTRA"
    }
}
