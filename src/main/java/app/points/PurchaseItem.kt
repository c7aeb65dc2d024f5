/*
 * Holds one redeemable item priced in points, with an amount and currency plus a member-side
 * amount and currency, and gives it value equality over all six properties.
 */
package app.points

import java.math.BigDecimal

class PurchaseItem(
    val id: String = "",
    val pointsCost: Int = 0,
    val amount: BigDecimal = BigDecimal.ZERO,
    val currency: String = "",
    val memberAmount: BigDecimal = BigDecimal.ZERO,
    val memberCurrency: String = ""
) {
    /**
     * Two items are equal only when every property matches; BigDecimal equality also checks scale,
     * so amounts 1.0 and 1.00 make items unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseItem) return false
        if (id != other.id) return false
        if (pointsCost != other.pointsCost) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (memberAmount != other.memberAmount) return false
        return memberCurrency == other.memberCurrency
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, matching equals so that equal
        // items hash alike.
        var result = id.hashCode()
        result = 31 * result + pointsCost
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + memberAmount.hashCode()
        result = 31 * result + memberCurrency.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseItem(id=$id, pointsCost=$pointsCost, amount=$amount, currency=$currency, memberAmount=$memberAmount, memberCurrency=$memberCurrency)"
    }
}
