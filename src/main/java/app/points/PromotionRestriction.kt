/*
 * Records one restriction's compliance type, its integer priority and whether it is completed.
 */
package app.points

data class PromotionRestriction(
    val completed: Boolean,
    val priority: Int,
    val type: ComplianceType
)
