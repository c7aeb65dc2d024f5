/*
 * Lists the two card kinds used as cardType in LimitsAndVerificationUiModel.
 */
package verification.limits

enum class LimitsAction {
    INCREASE_US_LIMITS,
    VERIFY_ACCOUNT
}
