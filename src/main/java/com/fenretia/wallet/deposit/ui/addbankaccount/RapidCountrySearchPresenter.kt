/*
 * Passes a country list to a RapidCountryView: showCountries wraps it in a function object and
 * hands that to the inherited runOnView.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount

import com.fenretia.wallet.base.ui.search.SearchPresenter
import country.Country
import app.auth3.ModelProvider as PresenterFacade
import rapidcountry.RapidCountrySearchContract
import rapidcountry.RapidCountryView

class RapidCountrySearchPresenter(
    presenterFacade: PresenterFacade
) : SearchPresenter<Country, RapidCountryView>(presenterFacade), RapidCountrySearchContract {

    override fun init() {
    }

    override fun showCountries(list: ArrayList<Country>?) {
        // The list is captured in the action, so displayCountries runs only when runOnView invokes
        // it with a view.
        runOnView(ShowCountriesAction(list))
    }

    /**
     * Implements the function type directly, so runOnView can call it like a lambda.
     */
    private class ShowCountriesAction(
        private val list: ArrayList<Country>?
    ) : (RapidCountryView) -> Unit {

        // A null list leaves the view untouched
        override fun invoke(view: RapidCountryView) {
            list?.let { view.displayCountries(it) }
        }
    }
}
