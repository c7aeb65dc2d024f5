/*
 * Holds the card product name and mobile wallet for enrollment notifications.
 */
package notifications.templates

data class CardMobileWalletEnrollmentParams(
    val cardProductName: String,
    val mobileWallet: String,
)
