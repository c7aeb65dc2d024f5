/*
 * Builds a RedeemPointsPreview from a preview response. Each missing text field becomes an empty
 * string and each missing number becomes zero, while the group id goes through
 * PurchaseItemTypeMapper.
 */
package app.loyalty2

import app.points.RedeemPointsPreview
import com.fenretia.wallet.loyalty.data.network.model.RedeemPointsPreviewResponse
import java.math.BigDecimal

class RedeemPointsPreviewMapper(private val purchaseItemTypeMapper: PurchaseItemTypeMapper) {

    fun toRedeemPointsPreview(
        redeemPointsPreviewResponse: RedeemPointsPreviewResponse
    ): RedeemPointsPreview {
        return RedeemPointsPreview(
            purchaseItemId = redeemPointsPreviewResponse.purchaseItemId ?: "",
            title = redeemPointsPreviewResponse.title ?: "",
            memberAmount = redeemPointsPreviewResponse.memberAmount ?: BigDecimal.ZERO,
            memberCurrency = redeemPointsPreviewResponse.memberCurrency ?: "",
            points = redeemPointsPreviewResponse.points ?: 0,
            pointsCost = redeemPointsPreviewResponse.pointsCost ?: 0,
            remainingPoints = redeemPointsPreviewResponse.remainingPoints ?: 0,
            fxRate = redeemPointsPreviewResponse.fxRate ?: BigDecimal.ZERO,
            fxTime = redeemPointsPreviewResponse.fxTime ?: "",
            groupId = purchaseItemTypeMapper.toPurchaseItemType(redeemPointsPreviewResponse.groupId),
            description = redeemPointsPreviewResponse.description ?: "",
            termsUrl = redeemPointsPreviewResponse.termsUrl ?: ""
        )
    }
}
