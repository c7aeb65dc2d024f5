/*
 * Maps group responses to PurchaseItemGroup values. Each group id is resolved to a
 * PurchaseCategory, and each group's items go through PurchaseItemMapper.
 */
package app.loyalty2

import app.points.PurchaseItemGroup
import com.fenretia.wallet.loyalty.data.network.model.PurchaseItemGroupResponse

class PurchaseItemGroupMapper(
    private val purchaseItemTypeMapper: PurchaseItemTypeMapper,
    private val purchaseItemMapper: PurchaseItemMapper
) {

    private fun toPurchaseItemGroup(
        purchaseItemGroupResponse: PurchaseItemGroupResponse
    ): PurchaseItemGroup {
        return PurchaseItemGroup(
            groupId = purchaseItemTypeMapper.toPurchaseItemType(purchaseItemGroupResponse.groupId),
            title = purchaseItemGroupResponse.title ?: "",
            image = purchaseItemGroupResponse.image ?: "",
            items = purchaseItemMapper.toPurchaseItems(
                purchaseItemGroupResponse.items
            )
        )
    }

    fun toPurchaseItemGroups(purchaseItemGroupResponse: List<PurchaseItemGroupResponse>): List<PurchaseItemGroup> {
        return purchaseItemGroupResponse.map { toPurchaseItemGroup(it) }
    }
}
