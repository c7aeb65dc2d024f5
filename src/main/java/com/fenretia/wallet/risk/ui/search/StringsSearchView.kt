/*
 * Fixes the generic search view to strings paired with their original index.
 */
package com.fenretia.wallet.risk.ui.search

import app.search.SearchView

interface StringsSearchView : SearchView<IndexedValue<String>>
