/*
 * Converts a `Transaction` into a list row, a details model, or both together, with a ticker map
 * passed through to each step. The default `toDetailsModel` delegates to
 * `TransactionMapperDefaults`, so an implementer only needs `toSummary` and `toDetails`.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import java.util.Calendar
import transactions.TransactionRowUiModel
import ui.model3.TransactionUiModel

interface TransactionMapper {
    fun toDetailsModel(transaction: Transaction, tickers: Map<String, String>): TransactionUiModel =
        TransactionMapperDefaults.toDetailsModel(this, transaction, tickers)
    fun toDetails(transaction: Transaction, tickers: Map<String, String>): TransactionDetailsUiModel
    fun toSummary(transaction: Transaction, tickers: Map<String, String>): TransactionRowUiModel

    // Shared implementation of toDetailsModel built from the summary and details mappings
    object TransactionMapperDefaults {

        /**
         * Calls `toSummary` before `toDetails` with the same tickers. A missing creation time is
         * replaced by the current time, so the combined model always has a timestamp.
         */
        fun toDetailsModel(
            mapper: TransactionMapper,
            transaction: Transaction,
            tickers: Map<String, String>
        ): TransactionUiModel =
            TransactionUiModel(
                rowUiModel = mapper.toSummary(transaction, tickers),
                detailsUiModel = mapper.toDetails(transaction, tickers),
                rawCreationTime = transaction.creationTime ?: Calendar.getInstance()
            )
    }
}
