/*
 * Resolves a promotion type string to PromotionType without regard to case, falling back to
 * UNKNOWN.
 */
package app.loyalty2

import app.points.PromotionType

class PromotionTypeMapper {

    fun toPromotionType(promotionType: String?, isEligible: Boolean): PromotionType {
        // Ineligible promotions are UNKNOWN whatever the string says.
        return if (!isEligible) {
            PromotionType.UNKNOWN
        } else {
            promotionType?.uppercase()?.let {
                try {
                    enumValueOf<PromotionType>(it)
                } catch (e: IllegalArgumentException) {
                    PromotionType.UNKNOWN
                }
            } ?: PromotionType.UNKNOWN
        }
    }
}
