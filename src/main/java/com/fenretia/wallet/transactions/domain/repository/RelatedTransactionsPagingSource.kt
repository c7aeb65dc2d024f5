/*
 * Serves one slip's related transactions as a single page. Each load ignores the key, fetches
 * everything through getTransactions(slipId) and returns a page with no previous or next key, so
 * Paging stops after the first load. Failures are returned as LoadResult.Error.
 */
package com.fenretia.wallet.transactions.domain.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.data.network.model.Transactions
import transactionapi.TransactionsApi

internal class RelatedTransactionsPagingSource(
    private val transactionHistoryService: TransactionsApi,
    private val slipId: Long,
) : PagingSource<Int, Transaction>() {

    /**
     * The key is never read, so a null refresh key just reloads the same full list.
     */
    override fun getRefreshKey(state: PagingState<Int, Transaction>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transaction> {
        return try {
            val transactions = transactionHistoryService.getTransactions(slipId)
            createPage(transactions)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    private fun createPage(
        transactions: Transactions,
    ): LoadResult<Int, Transaction> = LoadResult.Page(
        data = transactions.transactions,
        prevKey = null,
        nextKey = null
    )
}
