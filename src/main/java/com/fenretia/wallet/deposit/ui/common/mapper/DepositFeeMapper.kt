/*
 * Turns a deposit fee amount and its unit into one display string, showing an unavailable text
 * without a unit when the fee is the -1 sentinel.
 */
package com.fenretia.wallet.deposit.ui.common.mapper

import android.content.res.Resources
import app.res3.StyleIds
import java.math.BigDecimal
import java.util.Locale

class DepositFeeMapper(private val resources: Resources) {

    fun formatFee(fee: BigDecimal, feeUnit: String): String {
        val formattedFee: String
        var formattedUnit = feeUnit

        // A fee of -1 means there is no fee amount to show
        if (fee.toInt() != -1) {
            // Two decimals with the default locale's separator, so 3.456 becomes "3.46"; toInt
            // truncates, so -1.9 also takes the unavailable branch.
            formattedFee = String.format(Locale.getDefault(), "%.2f", fee.toDouble())
        } else {
            formattedFee = resources.getString(StyleIds.depositFeeUnavailable)
            formattedUnit = ""
        }

        return resources.getString(StyleIds.depositFeeFormat, formattedFee, formattedUnit)
    }
}
