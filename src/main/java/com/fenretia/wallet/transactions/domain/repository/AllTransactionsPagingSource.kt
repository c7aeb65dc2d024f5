/*
 * Loads every transaction page by page from TransactionsApi for Paging, with page numbers starting
 * at FIRST_PAGE_NUMBER. The first load of a source instance makes an extra request with counting
 * on and caches numberOfRecords in totalCount. Each load then fetches its page with counting off,
 * and nextPageKey compares the total against pages already served. Paging only moves forward
 * because prevKey is always null, and any exception becomes LoadResult.Error.
 */
package com.fenretia.wallet.transactions.domain.repository

import androidx.annotation.VisibleForTesting
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.data.network.model.Transactions
import transactionapi.TransactionsApi

@VisibleForTesting
internal class AllTransactionsPagingSource(
    private val transactionHistoryService: TransactionsApi,
    private val pageSize: Int
) : PagingSource<Int, Transaction>() {
    /**
     * Zero means the count is not known yet, so the counting request repeats on every load while
     * the total stays zero.
     */
    private var totalCount = 0

    /**
     * A null refresh key leaves params.key null, so a refresh restarts at FIRST_PAGE_NUMBER.
     */
    override fun getRefreshKey(state: PagingState<Int, Transaction>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transaction> {
        return try {
            val currentPage = params.key ?: FIRST_PAGE_NUMBER
            // The total record count is requested once, with metadata only
            if (totalCount == 0) {
                val initialPage = transactionHistoryService.getTransactionsPage(
                    page = currentPage,
                    pageSize = pageSize,
                    shouldCountTransactions = true
                )
                totalCount = initialPage.numberOfRecords
            }
            // With no records, an empty page with no next key ends paging and skips the second
            // request.
            if (totalCount == 0) {
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            } else {
                val transactions = transactionHistoryService.getTransactionsPage(
                    page = currentPage,
                    pageSize = pageSize,
                    shouldCountTransactions = false
                )
                // Each request asks for pageSize items and ignores params.loadSize, so the key
                // arithmetic in nextPageKey stays consistent.
                createPage(transactions, currentPage, totalCount)
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    private fun createPage(
        transactions: Transactions,
        currentPage: Int,
        numberOfRecords: Int
    ): LoadResult<Int, Transaction> = LoadResult.Page(
        data = transactions.transactions,
        prevKey = null,
        nextKey = nextPageKey(currentPage, pageSize, numberOfRecords)
    )

    /**
     * With pageSize 20 and 45 records, page 2 gives 40 < 45, so the next key is 3. Page 3 gives 60
     * >= 45, so the result is null. With exactly 40 records, page 2 already returns null.
     */
    @VisibleForTesting
    internal fun nextPageKey(currentPage: Int, pageSize: Int, numberOfRecords: Int) =
        if (pageSize * currentPage < numberOfRecords) {
            currentPage + 1
        } else {
            null
        }

    companion object {
        internal const val FIRST_PAGE_NUMBER = 1
    }
}
