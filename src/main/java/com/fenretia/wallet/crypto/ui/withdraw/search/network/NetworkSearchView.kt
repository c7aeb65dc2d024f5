/*
 * View contract for the network search screen, typed to Network items.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.network

import app.crypto3.Network
import app.search.SearchView

interface NetworkSearchView : SearchView<Network>
