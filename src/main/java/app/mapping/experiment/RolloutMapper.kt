/*
 * Maps an optional rollout to the merchant rollout UI model, or to null when there is none. The
 * redirect subtype is taken from PromotionTypeMapper.
 */
package app.mapping.experiment

import app.analytics.merchant.MerchantAnalyticsRolloutUiModel as MerchantRolloutUiModel
import merchant.PromotionType
import merchant.Rollout

class RolloutMapper(
    private val redirectClickEventActionSubtypeMapper: PromotionTypeMapper
) {
    /**
     * actionType is the uppercased merchant name. The subtype depends only on promotionType, so a
     * null or UNKNOWN type yields an empty subtype.
     */
    fun map(
        rollout: Rollout?,
        merchantName: String,
        promotionType: PromotionType?
    ) = rollout?.let {
        with(it) {
            MerchantRolloutUiModel(
                location = location,
                source = source,
                actionType = merchantName.uppercase(),
                clickEventAction = clickEvent.action,
                redirectClickEventAction = redirectClickEvent.action,
                redirectClickEventActionSubtype = redirectClickEventActionSubtypeMapper.toApiValue(
                    promotionType
                )
            )
        }
    }
}
