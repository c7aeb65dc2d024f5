/*
 * Mutable holder of an optional amount. Equality and hash use only the amount, so BigDecimal scale
 * matters: 1.0 differs from 1.00.
 */
package app.deposit.model

import java.math.BigDecimal

class AmountHolder {
    var amount: BigDecimal? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmountHolder) return false
        return amount == other.amount
    }

    override fun hashCode(): Int = amount?.hashCode() ?: 0
}
