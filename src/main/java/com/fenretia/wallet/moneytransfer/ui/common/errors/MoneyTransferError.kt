/*
 * Pairs a data exception with the ErrorType that toErrorType returns when that exception is
 * thrown.
 */
package com.fenretia.wallet.moneytransfer.ui.common.errors

import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException

interface MoneyTransferError {
    val reason: MoneyTransferDataException
    val moneyTransferErrorType: ErrorType
}
