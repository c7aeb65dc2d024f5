/*
 * Builds the merchant UI model from a merchant and its analytics. Name, promotion flag,
 * description texts, theme-chosen image URL, redirect URL, payment icons and mapped analytics are
 * gathered, with each conversion delegated to an injected mapper.
 */
package merchant2

import app.analytics.merchant.MerchantUiModel
import app.mapping.experiment.ExperimentAndRolloutMapper
import bonus.description.BonusDescriptionMapper
import merchant.Merchant
import merchant.MerchantAnalytics
import merchant.MerchantPromotion
import merchant.PromotionType

class MerchantUiMapper(
    private val merchantBottomSheetTextsUiMapper: BonusDescriptionMapper,
    private val merchantPaymentMethodIconListMapper: MerchantPaymentMethodIconListMapper,
    private val merchantAnalyticsMapper: ExperimentAndRolloutMapper,
    private val imageUrlMapper: ImageUrlMapper,
) {
    /**
     * A null promotion and one of UNKNOWN type both count as no promotion.
     */
    private val MerchantPromotion?.isKnownPaymentMethod
        get() = this != null && this.type != PromotionType.UNKNOWN

    fun mapMerchant(merchant: Merchant, analytics: MerchantAnalytics): MerchantUiModel {
        val merchantName = merchant.name
        val hasPromotion = merchant.promotion.isKnownPaymentMethod
        val bonusTypeTexts = merchantBottomSheetTextsUiMapper.describe(merchant)
        val imageUrl = imageUrlMapper.selectImageUrl(merchant.imageUrl, merchant.darkThemeImageUrl)

        // Arguments are positional, so their order must follow MerchantUiModel's constructor; the
        // analytics mapper gets a null type when there is no promotion.
        return MerchantUiModel(
            imageUrl,
            merchantName,
            hasPromotion,
            bonusTypeTexts,
            merchant.redirectUrl,
            merchantPaymentMethodIconListMapper.mapIcons(merchant.paymentMethods),
            merchantAnalyticsMapper.map(
                analytics.experiment,
                analytics.rollout,
                merchantName,
                merchant.promotion?.type
            )
        )
    }
}
