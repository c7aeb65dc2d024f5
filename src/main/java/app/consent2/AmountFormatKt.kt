/*
 * Lets any BigDecimal be formatted to a set number of fraction digits through formatDecimal.
 */
package app.consent2

import activityresult.formatDecimal
import java.math.BigDecimal

internal fun BigDecimal.formatAmount(fractionDigits: Int): String =
    formatDecimal(this, fractionDigits)
