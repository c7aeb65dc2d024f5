/*
 * Declares what a country, state and currency selection screen must offer. It opens three
 * searches, shows the chosen values, turns the state, currency and continue controls on and off,
 * and moves back or forward.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency

import app.auth3.ProgressErrorView
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import wallet.model.State

interface LiteAccountCountryAndCurrencyContract {

    interface View : ProgressErrorView {

        fun launchCountrySearch(requestCode: Int)

        fun launchStateSearch(requestCode: Int, country: Country)

        fun launchCurrencySearch(requestCode: Int)

        fun showCountry(country: Country, countryTranslatedName: String)

        fun showState(state: State?)

        fun showCurrency(currency: EvraRel)

        fun setStateVisible(isShown: Boolean)

        fun setCurrencySpinnerVisible(isShown: Boolean)

        fun setCurrencyEnabled(isEnabled: Boolean)

        fun setContinueEnabled(isEnabled: Boolean)

        fun navigateBack()

        fun onNavigateNext()

        companion object {
            // Bundle keys under which the implementing fragment saves its cached country, state
            // and currency in onSaveInstanceState.
            const val EXTRA_COUNTRY = "extra_country"

            const val EXTRA_STATE = "extra_state"

            const val EXTRA_CURRENCY = "extra_currency"
        }
    }
}
