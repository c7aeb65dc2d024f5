/*
 * Presenter for the ISO code search. It relays the list it is given to the view, and turns a
 * clicked code into an IsoCodeItem selection.
 */
package com.solvibex.skrillpayments.v2.ui.search

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.search.SearchPresenter
import searchitems.IsoCodeItem
import javax.inject.Inject

class CountryIsoSearchPresenter @Inject constructor(presenterFacade: PresenterFacade) :
    SearchPresenter<String, CountryIsoSearchContract.CountryIsoSearchView>(presenterFacade),
    CountryIsoSearchContract.CountryIsoSearchPresenterContract {

    override fun onItemClick(item: String) {
        // Wraps the raw code in IsoCodeItem before reporting it as selected.
        applyOnView { onItemSelected(IsoCodeItem(item)) }
    }

    override fun setCountries(countries: List<String>) {
        applyOnView { showCountries(countries) }
    }

    /**
     * Stays empty because the list arrives through setCountries from the launch intent.
     */
    override fun loadItems() {
        // nothing to do
    }
}
