package com.fenretia.wallet.moneytransfer.ui.common.errors

/**
 * The when is this lambda's result, so it must be exhaustive. A new ErrorType subtype will not
 * compile until it is handled here.
 */
private fun ErrorType.dispatch(callback: ErrorCallback) =
    with(callback) {
        when (val errorType = this@dispatch) {
            // UnexpectedError takes the ignored path, so unmapped known exceptions show no dialog.
            ErrorType.IgnoredError, ErrorType.UnexpectedError -> onIgnored()
            ErrorType.ExpiredError -> onExpired()
            ErrorType.NetworkError -> onNetwork()
            is ErrorType.Informative -> onInformative(
                errorType.titleResId,
                errorType.messageResId
            )
        }
    }

/**
 * Transforms a throwable into [ErrorType] and then passes it to the [ErrorCallback]
 *
 * @param throwable Throwable to be mapped
 * @param callback Receives the action for the resulting [ErrorType]
 */
fun handle(throwable: Throwable, callback: ErrorCallback) =
    throwable.toErrorType().dispatch(callback)
