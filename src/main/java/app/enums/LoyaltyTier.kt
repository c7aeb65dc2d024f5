package app.enums

/**
 * The customer's VIP level (tier), lowest first: NONE (no VIP level), BRONZEPRO, then the listed
 * levels SILVER, GOLD and DIAMOND (LoyaltyTiers.tiers), and EXCLUSIVE at the top. Stored and
 * parcelled by name (LevelsInfo reads it back with valueOf).
 */
enum class LoyaltyTier {
    NONE,
    BRONZEPRO,
    SILVER,
    GOLD,
    DIAMOND,
    EXCLUSIVE,
}
