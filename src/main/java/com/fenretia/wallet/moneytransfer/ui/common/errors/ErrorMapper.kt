package com.fenretia.wallet.moneytransfer.ui.common.errors

import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException

/**
 * Searched in order by equality on reason. If a reason appears twice, only its first mapping is
 * used.
 */
private val errors = listOf<MoneyTransferError>(
    *PersonalDataError.values(),
    *BlacklistedError.values(),
    *CommonKeyError.values(),
    *ReferralError.values(),
    *KeyRegistrationError.values()
)

/**
 * Returns true if the throwable is [MoneyTransferDataException] and is the reason of [error]
 */
fun Throwable.matches(error: MoneyTransferError): Boolean =
    this is MoneyTransferDataException && error.reason == this

/**
 * Returns a [ErrorType] when there is a match (when the exception is known)
 */
fun Throwable.toErrorType(): ErrorType = when {
    // Checked first so Maintenance is always reported as a network error, without a lookup in
    // errors.
    this is MoneyTransferDataException.Maintenance -> ErrorType.NetworkError
    // A known exception type with no entry in errors becomes UnexpectedError. Any other throwable
    // is ignored.
    this is MoneyTransferDataException -> findErrorType() ?: ErrorType.UnexpectedError
    else -> ErrorType.IgnoredError
}

/**
 * Returns a [ErrorType] when finds the [MoneyTransferError] from the valid [errors] list.
 */
private fun Throwable.findErrorType(): ErrorType? = errors
    .firstOrNull { it.reason == this }?.moneyTransferErrorType
