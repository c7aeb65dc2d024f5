/*
 * Pairs identity verification state with whether a deposit limit is reached.
 */
package deposit.instruments.model

enum class KycLimitStatus {
    KYC_VERIFIED_LIMIT_REACHED,
    KYC_NOT_VERIFIED_LIMIT_REACHED,
    KYC_NOT_VERIFIED_LIMIT_NOT_REACHED,
    KYC_VERIFIED_LIMIT_NOT_REACHED
}
