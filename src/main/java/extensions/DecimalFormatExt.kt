package extensions

import java.math.BigDecimal

/**
 * Formats this amount with the given number of decimal places (the amount's own scale when null).
 */
fun BigDecimal.formatDecimal(decimalPlaces: Int?): String =
    activityresult.formatDecimal(this, decimalPlaces)
