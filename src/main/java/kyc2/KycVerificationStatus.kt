/*
 * Lists six KYC verification statuses, from compliance details not provided, through ID, pending
 * and address, to verified, plus hidden.
 */
package kyc2

/**
 * KYC verification statuses
 */
@Suppress("unused")
enum class KycVerificationStatus {
    KYC_VERIFICATION_COMPLIANCE_DETAILS_NOT_PROVIDED_STATUS,
    KYC_VERIFICATION_VERIFY_ID_STATUS,
    KYC_VERIFICATION_PENDING_STATUS,
    KYC_VERIFICATION_VERIFY_ADDRESS_STATUS,
    KYC_VERIFICATION_VERIFIED_STATUS,
    KYC_VERIFICATION_HIDDEN_STATUS
}
