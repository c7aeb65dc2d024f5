/*
 * Assembles a Promotion from one response, turning missing text into empty strings and missing
 * flags into false. The action, image and restrictions are handed to their own mappers.
 */
package app.loyalty2

import app.points.Promotion
import com.fenretia.wallet.loyalty.data.network.model.PromotionResponse

class PromotionMapper(
    private val promotionActionMapper: PromotionActionMapper,
    private val promotionImageMapper: PromotionImageMapper,
    private val promotionRestrictionsMapper: PromotionRestrictionsMapper
) {

    fun toPromotion(response: PromotionResponse): Promotion {
        return Promotion(
            code = response.code ?: "",
            name = response.name ?: "",
            description = response.description ?: "",
            daysLeft = response.daysLeft,
            isEligible = response.isEligible ?: false,
            showExcludedMerchants = response.showExcludedMerchants ?: false,
            action = promotionActionMapper.toPromotionAction(response.action, response.isEligible ?: false),
            image = promotionImageMapper.toPromotionImage(response.image),
            restrictions = promotionRestrictionsMapper.toPromotionRestrictions(response.restrictions)

        )
    }
}
