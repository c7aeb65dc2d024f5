/*
 * Describes a redemption before it happens: the item, its member-side price, the points involved
 * and remaining balance, an exchange rate with its time, the category and terms text. Unlike the
 * other point types it has no defaults, so all twelve values must be given, and only title may be
 * null. Equality and hashing take all twelve properties in the same order.
 */
package app.points

import java.math.BigDecimal

class RedeemPointsPreview(
    val purchaseItemId: String,
    val title: String?,
    val memberAmount: BigDecimal,
    val memberCurrency: String,
    val points: Int,
    val pointsCost: Int,
    val remainingPoints: Int,
    val fxRate: BigDecimal,
    val fxTime: String,
    val groupId: PurchaseCategory,
    val description: String,
    val termsUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemPointsPreview) return false
        if (purchaseItemId != other.purchaseItemId) return false
        if (title != other.title) return false
        if (memberAmount != other.memberAmount) return false
        if (memberCurrency != other.memberCurrency) return false
        if (points != other.points) return false
        if (pointsCost != other.pointsCost) return false
        if (remainingPoints != other.remainingPoints) return false
        // fxRate is a BigDecimal, so rates of 1.5 and 1.50 differ here even though they are
        // numerically equal.
        if (fxRate != other.fxRate) return false
        if (fxTime != other.fxTime) return false
        if (groupId != other.groupId) return false
        if (description != other.description) return false
        return termsUrl == other.termsUrl
    }

    override fun hashCode(): Int {
        var result = purchaseItemId.hashCode()
        // A null title adds 0 to the hash, the same as a title whose hash is 0; equals still tells
        // them apart.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + memberAmount.hashCode()
        result = 31 * result + memberCurrency.hashCode()
        result = 31 * result + points
        result = 31 * result + pointsCost
        result = 31 * result + remainingPoints
        result = 31 * result + fxRate.hashCode()
        result = 31 * result + fxTime.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + termsUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "RedeemPointsPreview(purchaseItemId=$purchaseItemId, title=$title, memberAmount=$memberAmount, memberCurrency=$memberCurrency, points=$points, pointsCost=$pointsCost, remainingPoints=$remainingPoints, fxRate=$fxRate, fxTime=$fxTime, groupId=$groupId, description=$description, termsUrl=$termsUrl)"
    }
}
