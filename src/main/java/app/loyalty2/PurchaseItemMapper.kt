/*
 * Converts purchase item responses into PurchaseItem values, replacing each missing field with
 * zero or an empty string.
 */
package app.loyalty2

import app.points.PurchaseItem
import com.fenretia.wallet.loyalty.data.network.model.PurchaseItemResponse
import java.math.BigDecimal

class PurchaseItemMapper {

    private fun toPurchaseItem(
        purchaseItemResponse: PurchaseItemResponse
    ): PurchaseItem {
        return PurchaseItem(
            id = purchaseItemResponse.id ?: "",
            pointsCost = purchaseItemResponse.pointsCost ?: 0,
            amount = purchaseItemResponse.amount ?: BigDecimal.ZERO,
            currency = purchaseItemResponse.currency ?: "",
            memberAmount = purchaseItemResponse.memberAmount ?: BigDecimal.ZERO,
            memberCurrency = purchaseItemResponse.memberCurrency ?: ""

        )
    }

    fun toPurchaseItems(purchaseItemResponseList: List<PurchaseItemResponse>?): List<PurchaseItem> {
        // Builds a new list in input order, so a null input yields an empty list rather than null.
        val result = mutableListOf<PurchaseItem>()
        purchaseItemResponseList?.forEach {
            result.add(toPurchaseItem(it))
        }

        return result
    }
}
