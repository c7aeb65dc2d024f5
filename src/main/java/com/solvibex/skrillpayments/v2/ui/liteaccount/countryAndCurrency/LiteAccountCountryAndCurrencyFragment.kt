/*
 * Hosts country, state and currency pickers and acts as the contract's view. Clicks and search
 * results go to the presenter, which answers through the launch, show and set methods. Each
 * launcher opens a search screen and sends its result to a matching presenter handler. The show
 * methods cache the choice in a field and write it to a spinner. Cached choices go into the saved
 * bundle, which the presenter receives in onViewCreated, and navigation is handed to the host
 * Callback.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import com.solvibex.skrillpayments.databinding.FragmentLiteAccountCountryAndCurrencyBinding
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import com.fenretia.wallet.gui.utils.hideKeyboard
import com.fenretia.wallet.search.ui.country.CountrySearchActivity.PinShownContract as CountrySearchContract
import com.fenretia.wallet.search.ui.currency.CurrencySearchActivity.CurrencySearchContract
import com.fenretia.wallet.search.ui.currency.CurrencySearchActivity.CurrencySearchContract.Input as CurrencySearchInput
import com.fenretia.wallet.search.ui.currency.CurrencySearchResult
import com.fenretia.wallet.search.ui.state.SearchState
import com.fenretia.wallet.search.ui.state.StateSearchActivity.StateSearchContract
import com.fenretia.wallet.search.ui.state.StateSearchActivity.StateSearchContract.Input
import country.CountryResult
import country.CountrySearchInput
import wallet.model.State
import app.search2.CountrySearchView
import app.search2.LiteAccountCountryFragmentBase as LiteAccountCountryAndCurrencyFragmentBase
import app.ui.util.getThemeColor
class LiteAccountCountryAndCurrencyFragment :
    LiteAccountCountryAndCurrencyContract.View,
    LiteAccountCountryAndCurrencyFragmentBase<LiteAccountCountryAndCurrencyContract.View, CountrySearchView, FragmentLiteAccountCountryAndCurrencyBinding>() {
    override val presenterClass = CountrySearchView::class.java
    /**
     * The launchers are registered as property initializers, so they exist before the fragment is
     * created, as the AndroidX result API requires. Registering later, such as in a click handler,
     * throws IllegalStateException.
     */
    private val countrySearchLauncher: ActivityResultLauncher<CountrySearchInput> =
        registerForActivityResult(CountrySearchContract(), ::onCountrySearchResult)

    private val currencySearchLauncher: ActivityResultLauncher<CurrencySearchInput> =
        registerForActivityResult(CurrencySearchContract(), ::onCurrencySearchResult)

    private val stateSearchLauncher: ActivityResultLauncher<Input> =
        registerForActivityResult(StateSearchContract(), ::onStateSearchResult)

    /**
     * These are the last values the presenter pushed through showCountry, showState and
     * showCurrency, and they stay null until then. They feed the state click, the continue click
     * and the saved bundle.
     */
    private var country: Country? = null
    private var state: State? = null
    private var currency: EvraRel? = null

    /**
     * Set in onAttach, so calling navigateBack or onNavigateNext before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: Callback

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiteAccountCountryAndCurrencyBinding =
        FragmentLiteAccountCountryAndCurrencyBinding::inflate


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement Callback, or this cast throws ClassCastException and
        // attaching fails.
        callback = context as Callback
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes only while the view binding exists. Fields that are still null are stored as null
        // entries under the contract keys.
        if (hasBinding()) {
            outState.putParcelable(LiteAccountCountryAndCurrencyContract.View.EXTRA_COUNTRY, country)
            outState.putParcelable(LiteAccountCountryAndCurrencyContract.View.EXTRA_STATE, state)
            outState.putParcelable(LiteAccountCountryAndCurrencyContract.View.EXTRA_CURRENCY, currency)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // theme attribute id of the screen background colour
        view.setBackgroundColor(requireContext().getThemeColor(2130970058))

        bindClickListeners()

        // savedInstanceState is null on first creation and holds the bundle written in
        // onSaveInstanceState after recreation. The presenter gets it either way.
        presenter.restoreState(savedInstanceState)

        // All three spinners share one transition name, and each launch builds its activity
        // options from its own spinner.
        ViewCompat.setTransitionName(viewBinding.spnCountry, "ANIMATION_SEARCH")
        ViewCompat.setTransitionName(viewBinding.spnState, "ANIMATION_SEARCH")
        ViewCompat.setTransitionName(viewBinding.spnCurrency, "ANIMATION_SEARCH")

        this.view?.also { hideKeyboard(it) }
    }

    private fun bindClickListeners() {
        viewBinding.apply {
            spnCountry.setOnClickListener(::onCountryClicked)
            spnCurrency.setOnClickListener(::onCurrencyClicked)
            spnState.setOnClickListener(::onStateClicked)
            btnContinue.setOnClickListener(::onContinueClicked)
        }
    }

    private fun onCountryClicked(view: android.view.View?) {
        presenter.dismissSearch()
    }

    private fun onCurrencyClicked(view: android.view.View?) {
        presenter.hideSearch()
    }

    private fun onStateClicked(view: android.view.View?) {
        // Does nothing until a country has been shown, because nothing is forwarded while the
        // cached country is null.
        country?.also {
            presenter.selectCountry(it)
        }
    }

    private fun onContinueClicked(view: android.view.View?) {
        // Sends whatever is cached, so any of the three values may still be null here. For
        // example, if only a country was shown, state and currency arrive as null.
        presenter.showSelection(country, state, currency)
    }

    /**
     * Each search result is forwarded to the presenter unchanged. The fragment updates its fields
     * only when the presenter calls back through a show method.
     */
    private fun onCountrySearchResult(result: CountryResult) {
        presenter.onPickerActivityResult(result)
    }

    private fun onCurrencySearchResult(result: CurrencySearchResult) {
        presenter.onCurrencyActivityResult(result)
    }

    private fun onStateSearchResult(result: SearchState) {
        presenter.onSearchActivityResult(result)
    }

    override fun launchCountrySearch(requestCode: Int) {
        // The result does not come back here but through onCountrySearchResult, which was
        // registered with this launcher.
        countrySearchLauncher.launch(CountrySearchInput(), SearchActivity.getActivityOptions(requireActivity(), viewBinding.spnCountry))
    }

    /**
     * The country passed in is the one whose states the search lists.
     */
    override fun launchStateSearch(requestCode: Int, country: Country) {
        stateSearchLauncher.launch(
            Input(country, true),
            SearchActivity.getActivityOptions(requireActivity(), viewBinding.spnState)
        )
    }

    override fun launchCurrencySearch(requestCode: Int) {
        currencySearchLauncher.launch(
            CurrencySearchInput(true),
            SearchActivity.getActivityOptions(requireActivity(), viewBinding.spnCurrency)
        )
    }

    override fun showCountry(country: Country, countryTranslatedName: String) {
        this.country = country
        viewBinding.spnCountry.text = countryTranslatedName
    }

    override fun showState(state: State?) {
        // A null state is cached as null, but the spinner keeps its previous text.
        this.state = state
        state?.also { viewBinding.spnState.text = it.displayName }
    }

    override fun showCurrency(currency: EvraRel) {
        this.currency = currency
        // Shows the name that CurrencyNameMapper returns for currency.id, not the id itself.
        viewBinding.spnCurrency.text =
            CurrencyNameMapper.getCurrencyNameByCode(requireContext(), currency.id)
    }

    override fun setStateVisible(isShown: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden spinner takes no layout space.
        viewBinding.spnState.visibility = if (isShown) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun setCurrencySpinnerVisible(isShown: Boolean) {
        viewBinding.spnCurrency.visibility = if (isShown) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun setCurrencyEnabled(isEnabled: Boolean) {
        viewBinding.spnCurrency.apply {
            // Both flags follow the same argument, so the spinner is never enabled but
            // unclickable, or the reverse.
            this.isEnabled = isEnabled
            this.isClickable = isEnabled
        }
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        viewBinding.btnContinue.setIsEnabled(isEnabled)
    }

    override fun navigateBack() {
        callback.navigateBack()
    }

    override fun onNavigateNext() {
        callback.onNavigateNext()
    }

    interface Callback {

        fun onNavigateNext()

        fun navigateBack()
    }

    companion object {
        /**
         * The fragment takes no arguments bundle; its selections come through the show methods and
         * the saved bundle.
         */
        fun newInstance(): LiteAccountCountryAndCurrencyFragment {
            return LiteAccountCountryAndCurrencyFragment()
        }
    }
}
