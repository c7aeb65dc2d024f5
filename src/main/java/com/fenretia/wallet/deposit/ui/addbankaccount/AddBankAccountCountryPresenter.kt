/*
 * Presents the country list for the bank-account country search: setCountries hands a non-null
 * list to the attached view's showItems through applyOnView, a null list shows nothing, and init
 * does nothing.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount

import app.auth3.ModelProvider
import app.search.SearchPresenter as BaseSearchPresenter
import com.fenretia.wallet.commons.api.model.Country

class AddBankAccountCountryPresenter(
    presenterFacade: ModelProvider
) : BaseSearchPresenter<Country, OptionsDecorated>(presenterFacade), DepositOptionKind {

    override fun init() {
    }

    override fun setCountries(countryList: ArrayList<Country>?) {
        applyOnView {
            if (countryList != null) it.showItems(countryList)
        }
    }
}
