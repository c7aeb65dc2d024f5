/*
 * A search screen that lists the states of one country. Its caller launches it through
 * StateSearchContract, which puts the country and a show_pin flag into the Intent. The presenter
 * then calls getCountry and hands the states back through showStates.
 */
package com.solvibex.skrillpayments.v2.ui.search.state

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import adapters.StateAdapter
import contracts.ResultContract
import countries.Country
import search.IntentOfUseHelper
import states.State
import statesearch.StateSearchMvpPresenter
import statesearch.StateSearchResult
import statesearch.StateSearchResultParser
import statesearch.StateSearchView

class StateSearchActivity : IntentOfUseHelper(), StateSearchView {

    override val presenterClass = StateSearchMvpPresenter::class.java

    override fun showStates(states: List<State>) {
        super.setAdapter(StateAdapter(states, this, getAdapterConfig() ))
    }


    /**
     * Reads the country stored by StateSearchContract.createIntent under the same "extra_country"
     * key. If the extra is missing, error throws IllegalStateException, so the screen cannot run
     * without a country.
     */
    override fun getCountry(): Country = intent.getParcelableExtra<Country>("extra_country") ?: error("StateSearchActivity started without EXTRA_COUNTRY")

    /**
     * StateSearchResultParser turns the returned Intent into a StateSearchResult.
     */
    class StateSearchContract : ResultContract<StateSearchContract.StateSearchInput, StateSearchResult>(StateSearchResultParser()) {

        // bundleOf stores the Parcelable country and the Boolean flag, and getCountry reads the
        // country back.
        override fun createIntent(context: Context, input: StateSearchInput) : Intent =
            Intent(context, StateSearchActivity::class.java)
                .putExtras(
                    bundleOf(
                        "extra_country" to input.country,
                        "show_pin" to input.withPin
                    )
                )

        data class StateSearchInput(val country: Country, val withPin: Boolean) {
            // For example, withPin = true prints as "Input(country=..., withPin=true)".
            override fun toString(): String = "Input(country=$country, withPin=$withPin)"
        }
    }
}
