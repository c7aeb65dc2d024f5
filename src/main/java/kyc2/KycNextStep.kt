/*
 * Names the next KYC step: provide details, pending, or none.
 */
package kyc2

enum class KycNextStep {
    PROVIDE_KYC_DETAILS,
    PENDING,
    NONE
}
