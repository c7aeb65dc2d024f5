/*
 * Builds a PromotionAction from a possibly null response, with an empty link when none is given.
 */
package app.loyalty2

import app.points.PromotionAction
import com.fenretia.wallet.loyalty.data.network.model.PromotionActionResponse

class PromotionActionMapper(private val promotionTypeMapper: PromotionTypeMapper) {

    fun toPromotionAction(response: PromotionActionResponse?, isEligible: Boolean): PromotionAction {
        return PromotionAction(
            link = response?.link ?: "",
            promotionType = promotionTypeMapper.toPromotionType(response?.promotionType, isEligible)
        )
    }
}
