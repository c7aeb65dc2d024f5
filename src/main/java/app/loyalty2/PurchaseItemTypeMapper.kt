/*
 * Matches a group id, uppercased, to a PurchaseCategory constant, returning UNKNOWN for null or
 * unmatched ids.
 */
package app.loyalty2

import app.points.PurchaseCategory

class PurchaseItemTypeMapper {

    fun toPurchaseItemType(groupId: String?): PurchaseCategory {
        return groupId?.uppercase()?.let {
            try {
                enumValueOf<PurchaseCategory>(it)
            } catch (e: IllegalArgumentException) {
                PurchaseCategory.UNKNOWN
            }
        } ?: PurchaseCategory.UNKNOWN
    }
}
