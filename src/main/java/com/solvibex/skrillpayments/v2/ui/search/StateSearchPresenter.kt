/*
 * Shows the states of the view's own country, taken from the state repository.
 */
package com.solvibex.skrillpayments.v2.ui.search

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.shared.country.repository.StateRepository
import zd.State
import javax.inject.Inject

internal class StateSearchPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val stateRepository: StateRepository
) : SearchPresenter<State, StateSearchContract.StateSearchView>(presenterFacade),
    StateSearchContract.StateSearchPresenterApi {

    override fun init() {
        applyOnView {
            // The country is read from the view receiver of applyOnView, so the repository lookup
            // runs inside that block.
            showStates(stateRepository.getStates(country))
        }
    }
}
