/*
 * Maps a redeem-points response to RedeemPoints and resolves the status string to a RedeemStatus.
 * Missing numbers become zero and missing text becomes empty strings.
 */
package app.loyalty2

import app.points.RedeemPoints
import app.points.RedeemStatus
import com.fenretia.wallet.loyalty.data.network.model.RedeemPointsResponse
import java.math.BigDecimal

class RedeemPointsMapper {

    fun toRedeemPoints(
        redeemPointsResponse: RedeemPointsResponse
    ): RedeemPoints {
        return RedeemPoints(
            updatedPointsBalance = redeemPointsResponse.updatedPointsBalance ?: BigDecimal.ZERO,
            pointsDeducted = redeemPointsResponse.pointsDeducted ?: BigDecimal.ZERO,
            transactionId = redeemPointsResponse.transactionId ?: 0L,
            voucherCode = redeemPointsResponse.voucherCode ?: "",
            voucherCodeExpiryDate = redeemPointsResponse.voucherCodeExpiryDate ?: "",
            redeemStatus = redeemPointsResponse.redeemStatus?.uppercase()?.let {
                try {
                    enumValueOf<RedeemStatus>(it)
                } catch (e: IllegalArgumentException) {
                    RedeemStatus.UNKNOWN
                }
            } ?: RedeemStatus.UNKNOWN

        )
    }
}
