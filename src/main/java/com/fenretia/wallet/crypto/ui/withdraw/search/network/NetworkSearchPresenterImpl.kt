/*
 * Passes the network list it is given straight to the view. init does nothing because the list
 * arrives through loadNetworks, which the activity calls.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.network

import app.crypto3.Network
import app.auth3.ModelProvider as PresenterFacade
import app.search.SearchPresenter as BaseSearchPresenter

class NetworkSearchPresenterImpl(presenterFacade: PresenterFacade) :
    BaseSearchPresenter<Network, NetworkSearchView>(presenterFacade),
    NetworkSearchPresenter {

    override fun init() {
    }

    override fun loadNetworks(networks: List<Network>) {
        applyOnView { showItems(networks) }
    }
}
