/*
 * Gives errors an Informative error type built from their own title and message string ids.
 */
package com.fenretia.wallet.moneytransfer.ui.common.errors

internal interface AvailableAction : MoneyTransferError {
    val titleResId: Int
    val messageResId: Int

    override val moneyTransferErrorType: ErrorType.Informative
        get() = ErrorType.Informative(titleResId, messageResId)
}
