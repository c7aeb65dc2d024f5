/*
 * Describes a promotion with a nullable type and a list of amounts, each with its own currency and
 * value.
 */
package merchant

data class MerchantPromotion (
        val type: PromotionType?,
        val amounts: List<MerchantPromotionAmount>
)
