/*
 * Turns a domain Promotion into the PromotionUiModel a promotion card binds to, using string
 * resources for the end-date text. toPromotionUi copies plain fields and hands each derived field
 * to a private resolver; eligibility, the excluded-merchants flag and daysLeft drive most of them.
 */
package com.fenretia.wallet.loyalty.ui.common.mapper

import android.content.res.Resources
import app.points.Promotion
import app.points.PromotionRestrictions
import app.points.PromotionType
import app.resources7.R
import app.rewards.model.PromotionUiModel
import app.rewards.model.RestrictionUiModel
import app.rewards.model.UnlockPromotionUiModel
import com.fenretia.wallet.components.card.CardView
import com.fenretia.wallet.components.tag.TagView

class PromotionUiMapper(private val res: Resources) {

    /**
     * A missing daysLeft becomes Int.MAX_VALUE here, while the tag resolvers read the raw null.
     * hasExceptions is true only for an eligible promotion that shows excluded merchants.
     */
    fun toPromotionUi(promotion: Promotion) = PromotionUiModel(
        code = promotion.code,
        title = promotion.name,
        description = promotion.description,
        imageUrl = promotion.image.rasterSource,
        cardType = resolveCardType(promotion),
        isEnabled = promotion.isEligible,
        hasExceptions = promotion.isEligible && promotion.showExcludedMerchants,
        daysLeft = promotion.daysLeft ?: Int.MAX_VALUE,
        tagText = resolveStatusText(promotion),
        tagStatus = resolveTagStatus(promotion),
        actionText = statusLabelId(promotion),
        promotionType = promotion.action.promotionType,
        externalUrl = promotion.action.link,
        unlockPromotionUiModel = mapRewardItems(promotion.restrictions),
    )

    /**
     * Order matters: an ineligible promotion gets the not-eligible label even with
     * showExcludedMerchants set; eligible with no exclusions gives -1, meaning no label.
     */
    private fun statusLabelId(promotion: Promotion) = when {
        !promotion.isEligible -> R.string.not_eligible_label
        promotion.showExcludedMerchants -> R.string.excluded_label
        else -> -1
    }

    private fun resolveCardType(promotion: Promotion) = when {
        promotion.action.promotionType == PromotionType.UNKNOWN || !promotion.isEligible -> CardView.CardType.DISABLED
        else -> CardView.CardType.ACTIVE
    }

    /**
     * Thresholds are inclusive: 3 or fewer days, including 0 or negative, gives ERROR; 4 to 10
     * gives PENDING; 11 or more, or no end, gives SUCCESS.
     */
    private fun resolveTagStatus(promotion: Promotion) = when {
        promotion.daysLeft == null -> TagView.Status.STATUS_SUCCESS
        promotion.daysLeft!! <= 3 -> TagView.Status.STATUS_ERROR // ends within three days
        promotion.daysLeft!! <= 10 -> TagView.Status.STATUS_PENDING // ends within ten days
        else -> TagView.Status.STATUS_SUCCESS // ends in more than ten days
    }

    /**
     * Null yields an empty tag, 0 and 1 use their own strings, and any other value, e.g. 5, is
     * formatted into ends_in_days.
     */
    private fun resolveStatusText(promotion: Promotion) = when (val daysLeft = promotion.daysLeft) {
        null -> {
            ""
        }
        0 -> res.getString(R.string.ends_today)
        1 -> res.getString(R.string.ends_tomorrow)
        else -> res.getString(R.string.ends_in_days, daysLeft)
    }

    /**
     * allOf wins whenever non-null, even if empty; anyOf is used only otherwise. Items sort
     * ascending by priority, ties keep input order; no list gives a default model.
     */
    private fun mapRewardItems(restrictions: PromotionRestrictions?): UnlockPromotionUiModel {
        val collection = restrictions?.allOf ?: restrictions?.anyOf
        return collection?.let { list ->
            UnlockPromotionUiModel(
                restrictionUiModelList = list.sortedBy { it.priority }.map { item ->
                    RestrictionUiModel(item.type, item.completed)
                }
            )
        } ?: UnlockPromotionUiModel()
    }

    companion object
}
