/*
 * Presenter contract for SearchActivity: it listens to adapter items, takes each query text, and
 * is initialised from onCreate.
 */
package com.fenretia.wallet.base.ui.search

import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import app.mvp.MvpPresenter
import app.search.SearchView

interface SearchPresenter<T, V : SearchView<T>> : MvpPresenter<V>, SearchAdapter.SearchListener<T> {
    fun submitQuery(query: String?)
    fun init()
}
