/*
 * Shows zero in the balance's currency: BigDecimal.ZERO is formatted with that currency's code,
 * and only the currency is read from the balance.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import money.MoneyFormatter
import account.AccountBalance
import java.math.BigDecimal

internal class ZeroAmountCurrencyUpdate(private val balance: AccountBalance) : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.showAmount(
            balance.currency,
            MoneyFormatter.format(BigDecimal.ZERO, balance.currency.code)
        )
    }
}
