/*
 * Passes the country list received from the screen on to its view and does nothing when the list
 * is null. Search behaviour comes from SearchPresenter, which is built with the injected facade.
 */
package com.solvibex.skrillpayments.v2.ui.search

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.shared.country.repository.model.Country
import javax.inject.Inject

/**
 * Presenter implementation for selecting country which supports Rapid
 */
internal class RapidCountrySearchPresenter @Inject constructor(
        presenterFacade: PresenterFacade
) : SearchPresenter<Country, RapidCountrySearchContract.View>(presenterFacade),
        RapidCountrySearchContract.Presenter {

    override fun setRapidCountries(rapidCountries: ArrayList<Country>?) {
        // The display step runs through the base class's viewAction, with the view as the receiver
        // of showCountries.
        viewAction {
            if (rapidCountries != null) {
                this.showCountries(rapidCountries)
            }
        }
    }

    override fun onCleared() {
    }
}
