/*
 * Carries the outcome of a points redemption: the new balance, points taken, a transaction id,
 * voucher details and a status. Every property has a default, so an instance built with no
 * arguments holds zero amounts, empty strings, id 0 and UNKNOWN status; equality and hashing cover
 * all six properties.
 */
package app.points

import java.math.BigDecimal

class RedeemPoints(
    val updatedPointsBalance: BigDecimal = BigDecimal.ZERO,
    val pointsDeducted: BigDecimal = BigDecimal.ZERO,
    val transactionId: Long = 0,
    val voucherCode: String = "",
    val voucherCodeExpiryDate: String = "",
    val redeemStatus: RedeemStatus = RedeemStatus.UNKNOWN
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemPoints) return false

        if (updatedPointsBalance != other.updatedPointsBalance) return false
        if (pointsDeducted != other.pointsDeducted) return false
        if (transactionId != other.transactionId) return false
        if (voucherCode != other.voucherCode) return false
        // The expiry date is a String, so it is compared as text; the same date written in two
        // formats counts as different.
        if (voucherCodeExpiryDate != other.voucherCodeExpiryDate) return false
        if (redeemStatus != other.redeemStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = updatedPointsBalance.hashCode()
        result = 31 * result + pointsDeducted.hashCode()
        // Long.hashCode folds the high and low 32 bits together into an Int.
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + voucherCode.hashCode()
        result = 31 * result + voucherCodeExpiryDate.hashCode()
        result = 31 * result + redeemStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "RedeemPoints(updatedPointsBalance=$updatedPointsBalance, pointsDeducted=$pointsDeducted, transactionId=$transactionId, voucherCode=$voucherCode, voucherCodeExpiryDate=$voucherCodeExpiryDate, redeemStatus=$redeemStatus)"
    }
}
