/*
 * Verification states, including the KYC reverification stages and UNKNOWN.
 */
package app.risk.status

enum class VerificationStatus {
    NOT_VERIFIED,
    IN_PROGRESS,
    KYC_REVERIFICATION_IN_PROGRESS,
    VERIFIED,
    KYC_REVERIFICATION_REQUIRED,
    UNKNOWN,
}
