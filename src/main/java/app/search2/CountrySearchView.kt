/*
 * Declares the presenter side of a country, state and currency selection. It is bound to
 * LiteAccountCountryAndCurrencyContract.View through MvpPresenter. It adds calls to show the
 * current selection, restore from a Bundle and react to start. It also accepts results typed
 * CountryResult, CurrencySearchResult and SearchState.
 */
package app.search2

import android.os.Bundle
import app.mvp.MvpPresenter
import com.fenretia.wallet.commons.api.model.Country
import com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency.LiteAccountCountryAndCurrencyContract
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.search.ui.currency.CurrencySearchResult
import com.fenretia.wallet.search.ui.state.SearchState
import country.CountryResult
import wallet.model.State

interface CountrySearchView : MvpPresenter<LiteAccountCountryAndCurrencyContract.View> {

    /**
     * Every argument is nullable, so implementations must accept a selection where any of the
     * three is unset.
     */
    fun showSelection(
        country: Country?,
        state: State?,
        currency: EvraRel?
    )
    fun selectCountry(country: Country)
    /**
     * The Bundle may be null, so implementations must handle having no saved data.
     */
    fun restoreState(data: Bundle?)
    fun onStart()
    fun onPickerActivityResult(activityResult: CountryResult)
    fun onCurrencyActivityResult(activityResult: CurrencySearchResult)
    fun onSearchActivityResult(activityResult: SearchState)

    fun hideSearch()
    fun dismissSearch()
}
