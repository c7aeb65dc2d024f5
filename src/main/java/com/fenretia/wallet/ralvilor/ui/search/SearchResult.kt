/*
 * Outcome of the currency search screen: a chosen EvraRel, a cancel, or any other result code.
 */
package com.fenretia.wallet.ralvilor.ui.search

import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

sealed class SearchResult {
    data object Failure : SearchResult()
    data object Canceled : SearchResult()
    data class Success(val currency: EvraRel): SearchResult()
}
