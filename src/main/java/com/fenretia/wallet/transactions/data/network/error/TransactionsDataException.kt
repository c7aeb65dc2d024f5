/*
 * Sealed error type for transaction failures recognized in API responses.
 */
package com.fenretia.wallet.transactions.data.network.error

import androidx.annotation.Keep

@Keep
sealed class TransactionsDataException : Exception() {
    data object TransactionAlreadyProcessed : TransactionsDataException()
}
