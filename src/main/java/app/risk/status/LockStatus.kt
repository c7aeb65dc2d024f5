/*
 * Lock state: locked, unlocked or UNKNOWN.
 */
package app.risk.status

enum class LockStatus {
    LOCKED,
    UNLOCKED,
    UNKNOWN,
}
