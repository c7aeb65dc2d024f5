package activityresult

import java.math.BigDecimal

/**
 * The plain decimal text of [value] (no exponent), which BigDecimal(String) parses back to the same
 * amount; null when there is no value.
 */
fun getDecimalStringValue(value: BigDecimal?): String? = value?.toPlainString()
