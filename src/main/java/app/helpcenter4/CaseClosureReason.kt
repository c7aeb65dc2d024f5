/*
 * Enumerates the reasons a support case can close, including UNKNOWN.
 */
package app.helpcenter4

enum class CaseClosureReason {
    SELF_SERVICED, WALLET, RESOLVED, DUPLICATE, UNKNOWN
}
