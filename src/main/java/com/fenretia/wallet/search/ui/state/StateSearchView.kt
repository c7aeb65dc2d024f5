package com.fenretia.wallet.search.ui.state

import app.search.SearchView
import com.fenretia.wallet.commons.api.model.Country
import wallet.model.State

/**
 * Is used as an interface view for presenter to interact with view.
 * It contains functions definitions that are implemented in state search view.
 */
interface StateSearchView : SearchView<State> {
    /**
     * Country whose states are searched.
     */
    val country: Country
}
