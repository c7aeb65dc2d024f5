/*
 * Ordered account verification stages, from lite-account setup steps to a full account.
 */
package kyc3

enum class AccountVerificationStatus {
    LITE_ACCOUNT_COUNTRY_AND_CURRENCY_NEEDED,
    LITE_ACCOUNT_SENDER_DETAILS_NEEDED,
    US_VERIFICATION_NEEDED,
    US_VERIFICATION_IN_PROGRESS,
    FULL_ACCOUNT,
}
