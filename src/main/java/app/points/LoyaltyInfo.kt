/*
 * Carries enrolment and eligibility flags together with a points balance stored as a Long.
 */
package app.points

data class LoyaltyInfo(
    val isEnrolled: Boolean,
    val isEligible: Boolean,
    val points: Long,
)
