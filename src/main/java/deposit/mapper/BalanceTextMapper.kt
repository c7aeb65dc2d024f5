/*
 * Formats the available balance with its decimal places and inserts the result into a localized
 * balance label string.
 */
package deposit.mapper

import android.content.res.Resources
import app.deposit.model.Balance2
import app.res3.StyleIds

class BalanceTextMapper(
    private val resources: Resources
) {
    fun formatBalance(balance: Balance2): String {
        return resources.getString(
            StyleIds.balanceLabel,
            activityresult.CurrencyFormatter.formatDecimal(balance.available, balance.decimalPlaces)
        )
    }
}
