/*
 * Chooses whether the list pages all history or one slip's transactions.
 */
package com.fenretia.wallet.transactions.ui.alltransactions

sealed class LoadParams {
    object LoadAll : LoadParams()

    data class RelatedTransactions(val slipId: Long) : LoadParams()
}
