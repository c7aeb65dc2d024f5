/*
 * Three kinds of Reward, written to parcels by their constant name.
 */
package app.referral

enum class RewardType {
    CASH_BONUS,
    UNLIMITED_CASH_BONUS,
    PERCENTAGE
}
