/*
 * Formats and parses BigDecimal values with a default-locale DecimalFormat whose decimal separator
 * is forced to '.'.
 */
package activityresult

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException

fun formatDecimal(
    value: BigDecimal,
    scale: Int = value.scale(),
    roundingMode: RoundingMode = RoundingMode.HALF_UP,
): String {

    // Rounds to scale first, then pins the fraction digits to it without grouping, e.g. 1234.5 at
    // scale 2 gives 1234.50.
    return createDecimalFormat()
        .apply {
            maximumFractionDigits = scale
            minimumFractionDigits = scale
            isGroupingUsed = false
        }
        .format(value.setScale(scale, roundingMode))
}

private fun createDecimalFormat(): DecimalFormat {
    return (NumberFormat.getInstance() as DecimalFormat)
        .apply {
            isParseBigDecimal = true
            // The getter returns a copy, so the changed symbols must be assigned back to take
            // effect.
            decimalFormatSymbols = decimalFormatSymbols
                .apply {
                    decimalSeparator = '.'
                }
        }
}

/**
 * Same as [parseDecimal], called on the text.
 */
@JvmName("parseDecimalText")
fun String?.parseDecimal(): BigDecimal? = parseDecimal(this)

fun parseDecimal(value: String?): BigDecimal? {
    return if (value.isNullOrEmpty()) {
        null
    } else {
        try {
            // parse ignores trailing text, so 12abc gives 12; text with no leading number gives
            // null.
            createDecimalFormat()
                .parse(value) as BigDecimal
        } catch (e: ParseException) {
            null
        }
    }
}
