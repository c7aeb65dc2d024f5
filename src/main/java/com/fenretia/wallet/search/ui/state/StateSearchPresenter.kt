package com.fenretia.wallet.search.ui.state

import com.fenretia.wallet.base.ui.search.SearchPresenter
import wallet.model.State

/**
 * Presenter to handle search through states.
 */
interface StateSearchPresenter : SearchPresenter<State, StateSearchView>
