/*
 * Verification states: verified, not verified, in progress, or unknown.
 */
package transfer.types

enum class VerificationStatus {
    VERIFIED,
    NOT_VERIFIED,
    IN_PROGRESS,
    UNKNOWN
}
