/*
 * Each constant carries a string value equal to its name without the KYC_ prefix, so KYC_IN_REVIEW
 * has IN_REVIEW.
 */
package kyc2

/**
 * Kyc status enum values
 */
enum class KycStatus(val value: String) {
    KYC_COMPLETE("COMPLETE"),
    KYC_INCOMPLETE("INCOMPLETE"),
    KYC_IN_REVIEW("IN_REVIEW"),
    KYC_FAILED("FAILED"),
    KYC_NOT_REQUIRED("NOT_REQUIRED")
}
