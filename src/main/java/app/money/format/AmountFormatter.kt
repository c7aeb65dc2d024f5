/*
 * Formats an amount with its currency code through CurrencyFormatter, then places that text into
 * the localized amount template from resources.
 */
package app.money.format

import activityresult.CurrencyFormatter
import android.content.res.Resources
import app.fxrate.StringIds
import java.math.BigDecimal

/**
 * Handles amount formatting with localized strings
 */
class AmountFormatter(private val resources: Resources) {

    fun formatAmount(
        amount: BigDecimal,
        currencyDisplayCode: String,
        decimalPlaces: Int? = null
    ): String {
        // A null decimalPlaces is passed through as is, so CurrencyFormatter decides the digit
        // count.
        val formattedAmount = CurrencyFormatter.formatCurrencyWithCode(
            amount = amount,
            currency = currencyDisplayCode,
            decimalPlaces = decimalPlaces
        )
        return resources.getString(StringIds.amountTemplate, formattedAmount)
    }
}
