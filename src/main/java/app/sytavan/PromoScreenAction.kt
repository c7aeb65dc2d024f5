/*
 * Lists thirteen screen actions. Two of the names also exist in PromoNavigationTarget, but the two
 * enums are separate types, so no automatic conversion exists between them.
 */
package app.sytavan

enum class PromoScreenAction {
    NAVIGATE_TO_LOYALTY_ENROLLMENT,
    NAVIGATE_TO_LOYALTY_REDEEM,
    NAVIGATE_TO_CURRENT_DAY,
    NAVIGATE_TO_PREPAID,
    NAVIGATE_TO_CRYPTO_DASHBOARD,
    NAVIGATE_TO_WITHDRAWAL,
    NAVIGATE_TO_DEPOSIT,
    NAVIGATE_TO_MISSION_PROGRESS,
    NAVIGATE_TO_SENDMONEY,
    CLAIM_GIFT,
    REGISTER_GIVEAWAY,
    CLOSE_SCREEN,
    UNKNOWN
}
