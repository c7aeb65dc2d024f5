/*
 * Verification states in declaration order, which fixes their ordinals, ending with UNKNOWN.
 */
package verification

enum class VerificationStatus {
    INITIATED,
    UPLOADED,
    IN_MANUAL_REVIEW,
    FAILED,
    VERIFIED,
    UNKNOWN
}
