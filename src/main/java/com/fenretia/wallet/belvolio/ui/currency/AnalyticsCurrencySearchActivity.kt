/*
 * Shows a searchable currency list for the user to pick from. The presenter named by
 * presenterClass pushes items into showItems, and that adapter sends taps back to the presenter.
 * The nested Contract launches this screen without input and parses its result through
 * CurrencyResultContract.
 */
package com.fenretia.wallet.belvolio.ui.currency

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import resources.R
import app.analytics5.CurrencyPickerUiModel

class AnalyticsCurrencySearchActivity :
    AnalyticsCurrencySearchActivityBase<AnalyticsCurrencySearchView, CurrencySearchPresenterContract, CurrencyPickerUiModel>(),
    AnalyticsCurrencySearchView {

    override val presenterClass: Class<CurrencySearchPresenterContract> = CurrencySearchPresenterContract::class.java

    /**
     * Builds a new adapter for every list it receives, and forwards taps to the presenter instead
     * of handling them here.
     */
    override fun showItems(items: List<CurrencyPickerUiModel>) =
        setupResults(AnalyticsCurrencySearchAdapter(items, this, object : SearchAdapter.SearchListener<CurrencyPickerUiModel> {
            override fun onItemClicked(item: CurrencyPickerUiModel) {
                presenter.onItemClicked(item)
            }
        }))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.currency_search_title)
    }

    class Contract :
        ParsingResultContract<Unit, CurrencyActivityResult>(
            CurrencyResultContract()
        ) {

        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(context, AnalyticsCurrencySearchActivity::class.java)
    }
}
