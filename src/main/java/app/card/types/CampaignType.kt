package app.card.types

/**
 * Prepaid card promo campaign (splash screen type), as the server names it. Values the app does
 * not know are read as UNKNOWN.
 */
enum class CampaignType {
    BRAZIL_LAUNCH_CAMPAIGN,
    MOBILE_ENROLLMENT_CAMPAIGN,
    UNKNOWN
}
