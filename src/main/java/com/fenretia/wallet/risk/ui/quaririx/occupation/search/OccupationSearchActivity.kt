/*
 * Shows searchable occupations: the presenter's list is wrapped in an OccupationSearchAdapter, and
 * a row tap goes back to the presenter's onItemSelected.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation.search

import android.app.Activity
import android.content.Intent
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import app.model.OccupationUiModel

class OccupationSearchActivity : BaseOccupationSearchActivity<OccupationSearchView, OccupationSearchContract, OccupationUiModel>(), OccupationSearchView {

    override fun showItems(country: List<OccupationUiModel>) {
        super.setupResults(
            OccupationSearchAdapter(
                country,
                this,
                object : SearchAdapter.SearchListener<OccupationUiModel> {
                    override fun onItemClick(item: OccupationUiModel) {
                        getPresenter().onItemSelected(item)
                    }
                }
            )
        )
    }

    override val presenterClass: Class<OccupationSearchContract> = OccupationSearchContract::class.java

    companion object {
        /**
         * The intent carries no extras.
         */
        fun createStartWithoutPinIntent(from: Activity) = Intent(from, OccupationSearchActivity::class.java)
    }
}
