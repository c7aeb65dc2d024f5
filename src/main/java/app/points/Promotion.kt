/*
 * Describes one promotion: code, texts, optional days left, eligibility flags, action, image and
 * optional restrictions.
 */
package app.points

data class Promotion(
    val code: String,
    val name: String,
    val description: String,
    val daysLeft: Int?,
    val isEligible: Boolean,
    val showExcludedMerchants: Boolean,
    val action: PromotionAction,
    val image: PromotionImage,
    val restrictions: PromotionRestrictions?,
)
