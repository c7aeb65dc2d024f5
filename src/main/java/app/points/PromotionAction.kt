/*
 * Pairs a link with a PromotionType, and the type defaults to UNKNOWN when omitted.
 */
package app.points

data class PromotionAction(
    val link: String = "",
    val promotionType: PromotionType = PromotionType.UNKNOWN
)
