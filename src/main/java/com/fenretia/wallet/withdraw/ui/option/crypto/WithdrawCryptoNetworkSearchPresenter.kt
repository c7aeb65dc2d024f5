/*
 * Mirrors the currency search for networks: init does no setup, and each loaded network list goes
 * through the inherited applyOnView to the view.
 */
package com.fenretia.wallet.withdraw.ui.option.crypto

import com.fenretia.wallet.base.ui.search.SearchPresenter
import crypto.CryptoNetwork
import app.auth3.ModelProvider as PresenterFacade

class WithdrawCryptoNetworkSearchPresenter(
    presenterFacade: PresenterFacade,
) : SearchPresenter<CryptoNetwork, WithdrawCryptoNetworkSearchView>(presenterFacade),
    WithdrawCryptoNetworkSearchContract {

    override fun init() {
    }

    /**
     * The list reaches showNetworks as given, even when empty.
     */
    override fun onNetworksLoaded(networks: List<CryptoNetwork>) {
        applyOnView { showNetworks(networks) }
    }
}
