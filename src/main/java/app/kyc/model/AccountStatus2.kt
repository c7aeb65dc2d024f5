/*
 * Defines a fixed set of four account status values.
 */
package app.kyc.model

enum class AccountStatus2 {
    ACTIVE,
    INACTIVE,
    PENDING_DEACTIVATION,
    UNKNOWN
}
