/*
 * On init, loads the states for the view's country from CountryWalletMapper. It then passes them
 * to the view's showItems inside applyOnView.
 */
package com.fenretia.wallet.search.ui.state

import app.search.SearchPresenter as BasePresenter
import app.auth3.ModelProvider
import session.CountryWalletMapper
import wallet.model.State

class StateSearchPresenterImpl(
    presenterFacade: ModelProvider,
    private val stateRepository: CountryWalletMapper,
) : BasePresenter<State, StateSearchView>(presenterFacade), StateSearchPresenter {
    override fun init() {
        applyOnView {
            showItems(stateRepository.getWalletsForCountry(country))
        }
    }
}
