/*
 * Available balance in one currency, with two decimal places by default; toString prints the name
 * Balance, not Balance2.
 */
package app.deposit.model

import java.math.BigDecimal

data class Balance2(
    val available: BigDecimal,
    val currencyId: String,
    val decimalPlaces: Int = 2
) {
    override fun toString(): String =
        "Balance(available=$available, currencyId=$currencyId, decimalPlaces=$decimalPlaces)"
}
