/*
 * Step identifiers, parcelled by Step using the constant name.
 */
package app.referral

enum class StepKey {
    REGISTER_WITH_LINK,
    KYC_VERIFICATION,
    PPC_VISA_TRANSACTIONS,
    PPC_MASTERCARD_TRANSACTIONS,
    DEPOSIT_TRANSACTIONS,
    TRANSFER_TO_TRANSACTIONS,
    TRANSFER_FROM_TRANSACTIONS,
}
