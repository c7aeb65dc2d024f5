/*
 * Extends the country search presenter contract with setCountries, which receives the countries to
 * show and may be null.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount

import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.commons.api.model.Country

interface DepositOptionKind : SearchPresenter<Country, OptionsDecorated> {
    fun setCountries(countryList: ArrayList<Country>?)
}
