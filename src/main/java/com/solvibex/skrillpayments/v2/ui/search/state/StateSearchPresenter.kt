/*
 * Presenter for the state search screen: on init it loads the states of the current country from
 * StateRepository and gives them to the view for display.
 */
package com.solvibex.skrillpayments.v2.ui.search.state

import com.fenretia.wallet.base.ui.search.SearchPresenter
import app.auth3.ModelProvider as PresenterFacade
import repositories.StateRepository
import states.State
import statesearch.StateSearchMvpPresenter
import statesearch.StateSearchView

class StateSearchPresenter(
    presenterFacade: PresenterFacade,
    private val stateRepository: StateRepository
) : SearchPresenter<State, StateSearchView>(presenterFacade), StateSearchMvpPresenter {

    override fun init() {
        applyOnView {
            // The states come from getStates for the country getCountry returns, and they reach
            // the screen through showStates.
            showStates(stateRepository.getStates(getCountry()))
        }
    }
}
