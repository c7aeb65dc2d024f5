/*
 * Verification state of a user: verified, not verified or pending.
 */
package app.vip.levels

enum class KycStatus {
    VERIFIED, NOT_VERIFIED, PENDING
}
