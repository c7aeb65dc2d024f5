/*
 * Turns an API error into a transaction exception, or null when the error is not recognized; only
 * non-BFF errors are examined, and httpStatus plays no part.
 */
package com.fenretia.wallet.transactions.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler

class TransactionsErrorTranslator : ApiErrorHandler<TransactionsDataException> {

    override fun handleApiError(
        httpStatus: Int,
        apiError: ApiError
    ): TransactionsDataException? {
        return when (apiError) {
            is ApiError.NonBffApiError -> mapCodeError(apiError)
            is ApiError.BffApiError -> null
            is ApiError.UnidentifiedApiError -> null
        }
    }

    private fun mapCodeError(apiError: ApiError.NonBffApiError): TransactionsDataException? {
        // Either code, compared case-insensitively, yields the same singleton object; any other
        // code falls through to null.
        return when {
            "TRANSACTION_IS_ALREADY_PROCESSED".equals(apiError.code, ignoreCase = true) ||
                    "CW_1038".equals(apiError.code, ignoreCase = true) -> {
                TransactionsDataException.TransactionAlreadyProcessed
            }
            else -> null
        }
    }
}
