/*
 * Lists standing zones: four qualification tiers, two relegation kinds, and UNKNOWN.
 */
package app.league.model

enum class QualificationTier {
    TOP_TIER_QUALIFICATION,
    SECOND_TIER_QUALIFICATION,
    THIRD_TIER_QUALIFICATION,
    FOURTH_TIER_QUALIFICATION,
    RELEGATION_ZONE,
    RELEGATION_ZONE_PLAYOFF,
    UNKNOWN
}
