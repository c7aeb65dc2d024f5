/*
 * Shows zero for a fixed currency: BigDecimal.ZERO is formatted with the currency's code, and the
 * view receives both the currency and that text.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import money.MoneyFormatter
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

internal class ZeroAmountFixedCurrency(private val currency: Currency) : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.showAmount(
            currency,
            MoneyFormatter.format(BigDecimal.ZERO, currency.code)
        )
    }
}
