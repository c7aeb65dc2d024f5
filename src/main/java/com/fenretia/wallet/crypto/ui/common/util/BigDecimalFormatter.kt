package com.fenretia.wallet.crypto.ui.common.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

class BigDecimalFormatter {

    /**
     * Format number to string according to given restrictions.
     */
    fun format(
        value: BigDecimal,
        minDecimalPlaces: Int?,
        maxDecimalPlaces: Int?,
        roundingMode: RoundingMode = RoundingMode.HALF_UP
    ): String = createFormat().apply {
        // A null limit falls back to the value's own scale; a null minimum is kept within the
        // maximum. For example, 1.50 with both limits
        // null gives "1.50". If min is greater than max, the later minimum setter raises the
        // maximum, so min 4 and max 2 give 4 places.
        maximumFractionDigits = maxDecimalPlaces ?: value.scale()
        minimumFractionDigits = minDecimalPlaces ?: minOf(value.scale(), maximumFractionDigits)
        // Grouping is off, so 1234567.5 stays "1234567.5".
        isGroupingUsed = false
        this.roundingMode = roundingMode
    }.format(value)

    /**
     * Create new precise format to use in [format].
     */
    private fun createFormat(): DecimalFormat {
        return (NumberFormat.getInstance() as DecimalFormat).apply {
            isParseBigDecimal = true
            decimalFormatSymbols = decimalFormatSymbols.apply {
                // The separator is always '.', whatever the default locale's symbols are.
                decimalSeparator = '.'
            }
        }
    }
}
