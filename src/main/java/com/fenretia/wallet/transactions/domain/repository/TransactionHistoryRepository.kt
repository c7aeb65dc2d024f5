/*
 * Wraps TransactionsApi for the transaction screens: purpose updates, cancellation, two paged
 * flows and a short preview. Each call to a paging method builds a new Pager. Its factory creates
 * a fresh source for every paging generation, so AllTransactionsPagingSource's cached total resets
 * on invalidation. The preview request runs inside previewSynchronizer.synchronize.
 */
package com.fenretia.wallet.transactions.domain.repository

import activityresult.StateSynchronizer
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.model6.TransactionKind
import com.fenretia.wallet.transactions.data.network.model.Transaction
import kotlinx.coroutines.flow.Flow
import transactionapi.TransactionsApi

internal class TransactionHistoryRepository(
    private val transactionHistoryService: TransactionsApi,
    private val previewSynchronizer: StateSynchronizer<List<Transaction>>
) {

    /**
     * Uses the synchronizer from StateSynchronizer.Factory when none is injected.
     */
    constructor(transactionHistoryService: TransactionsApi) : this(
        transactionHistoryService,
        StateSynchronizer.Factory.create()
    )

    suspend fun updateTransactionPurpose(slipId: Long, transactionPurpose: String?) {
        // The purpose goes through acceptSendMoney unchanged, including null.
        transactionHistoryService.acceptSendMoney(slipId, transactionPurpose)
    }

    suspend fun cancelTransaction(slipId: Long, transactionType: TransactionKind) {
        // Only SEND_MONEY and SEND_CRYPTO can be cancelled, and any other kind throws
        // IllegalStateException via error.
        when (transactionType) {
            TransactionKind.SEND_MONEY -> transactionHistoryService.cancelSendMoney(slipId)
            TransactionKind.SEND_CRYPTO -> transactionHistoryService.cancelCryptoSendMoney(
                slipId
            )
            else -> error("Canceling $transactionType transaction is not supported")
        }
    }

    fun pagedTransactions(): Flow<PagingData<Transaction>> = Pager(
        PagingConfig(PAGE_SIZE, enablePlaceholders = false),
        pagingSourceFactory = { AllTransactionsPagingSource(transactionHistoryService, PAGE_SIZE) }
    ).flow

    fun pagedRelatedTransactions(slipId: Long): Flow<PagingData<Transaction>> =
        Pager(
            PagingConfig(PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { RelatedTransactionsPagingSource(transactionHistoryService, slipId) }
        ).flow

    suspend fun loadTransactionHistoryPreview(): List<Transaction> =
        previewSynchronizer.synchronize { transactionHistoryService.getTransactionsPage(1, 3, false).transactions }

    companion object {
        /**
         * Serves as both the Pager's configured page size and the item count each
         * AllTransactionsPagingSource request asks for.
         */
        private const val PAGE_SIZE = 20
    }
}
