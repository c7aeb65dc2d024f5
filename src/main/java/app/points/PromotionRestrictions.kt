/*
 * Groups restrictions into nullable anyOf and allOf lists, and both are null by default.
 */
package app.points

data class PromotionRestrictions(
    val anyOf: List<PromotionRestriction>? = null,
    val allOf: List<PromotionRestriction>? = null
)
