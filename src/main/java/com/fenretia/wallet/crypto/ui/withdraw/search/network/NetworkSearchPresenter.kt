/*
 * Presenter contract for the network search screen, adding a way to feed in the network list.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.network

import com.fenretia.wallet.base.ui.search.SearchPresenter
import app.crypto3.Network
interface NetworkSearchPresenter : SearchPresenter<Network, NetworkSearchView> {

    fun loadNetworks(networks: List<Network>)
}
