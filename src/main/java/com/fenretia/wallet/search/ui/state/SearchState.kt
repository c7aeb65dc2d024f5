/*
 * Outcome of the state search screen: dismissed, failed, or the chosen State.
 */
package com.fenretia.wallet.search.ui.state

import wallet.model.State

sealed class SearchState {
    object Dismissed : SearchState()
    object Failed : SearchState()
    data class Success(val state: State) : SearchState()
}
