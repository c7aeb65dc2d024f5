/*
 * Enumerates six action kinds, one of them UNKNOWN.
 */
package app.attestation

enum class ActionType {
    NEXT, PREVIOUS, CHECK_STATUS, RESEND, RETRY, UNKNOWN
}
