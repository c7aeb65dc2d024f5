/*
 * Reports a deposit's outcome: success with amount, payment option, instrument and currency
 * strings, or a failure model.
 */
package com.fenretia.wallet.deposit.ui

import app.deposit3.DepositFailedUiModel

interface DepositCallbacks {
    fun onDepositSuccess(amount: String, paymentOption: String, instrumentId: String, currencyId: String)
    fun onDepositFailed(depositFailedUiModel: DepositFailedUiModel)
}
