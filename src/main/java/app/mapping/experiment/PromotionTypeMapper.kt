/*
 * Turns a promotion type into its API string: its enum name, or an empty string for null and
 * UNKNOWN.
 */
package app.mapping.experiment

import merchant.PromotionType

class PromotionTypeMapper {
    fun toApiValue(promotionType: PromotionType?): String =
        if (promotionType == null || promotionType == PromotionType.UNKNOWN) {
            ""
        } else {
            promotionType.name
        }
}
