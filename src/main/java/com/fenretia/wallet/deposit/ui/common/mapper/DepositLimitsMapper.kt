/*
 * Builds the used and remaining deposit-limit labels and the used percentage from the same
 * remaining and total limit values. Both labels format their amount with formatCurrency at two
 * decimal places before placing it in a string resource.
 */
package com.fenretia.wallet.deposit.ui.common.mapper

import activityresult.formatCurrency
import app.res3.StyleIds
import android.content.res.Resources
import java.math.BigDecimal
import java.math.RoundingMode

class DepositLimitsMapper(private val resources: Resources) {

    fun formatUsedLimit(currency: String, remainingLimit: BigDecimal, totalLimit: BigDecimal): String {
        // Used is total minus remaining, so a total of 1000 with 250 remaining shows 750.
        val usedAmount = totalLimit.subtract(remainingLimit)
        return resources.getString(StyleIds.depositUsedLimitFormat, usedAmount.formatCurrency(currency, 2))
    }

    fun formatRemainingLimit(currency: String, remainingLimit: BigDecimal): String {
        return resources.getString(StyleIds.depositRemainingLimitFormat, remainingLimit.formatCurrency(currency, 2))
    }

    fun getUsedPercent(remainingLimit: BigDecimal, totalLimit: BigDecimal): Int {
        // Avoids dividing by zero when the total limit is zero
        return when (BigDecimal.ZERO.compareTo(totalLimit)) {
            // The total is zero on this branch, so the result is 0.
            0 -> totalLimit.toInt()

            else -> totalLimit
                .subtract(remainingLimit)
                .multiply(BigDecimal(100))
                .divide(totalLimit, RoundingMode.HALF_EVEN)
                .toInt()
        }
    }
}
