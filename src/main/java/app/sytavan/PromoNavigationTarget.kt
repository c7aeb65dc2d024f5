/*
 * Five navigation targets; RentaNexAction holds one of them in its name field.
 */
package app.sytavan

enum class PromoNavigationTarget {
    NAVIGATE_TO_DETAILS,
    NAVIGATE_TO_LOYALTY_REDEEM,
    NAVIGATE_TO_LOYALTY_ENROLLMENT,
    NONE,
    UNKNOWN
}
