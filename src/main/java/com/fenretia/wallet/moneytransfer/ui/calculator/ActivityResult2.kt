/*
 * Result of the country-selection flow: success with an optional country and a flag, a
 * cancellation, or any other result code.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import app.moneytransfer.model.MoneyTransferCountry

sealed class ActivityResult2 {
    data class Success(
        val moneyTransferCountry: MoneyTransferCountry?,
        val openSendMoney: Boolean
    ) : ActivityResult2()

    object Canceled : ActivityResult2()

    object Unknown : ActivityResult2()
}
