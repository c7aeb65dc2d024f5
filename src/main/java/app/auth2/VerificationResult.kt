/*
 * Three verification outcomes: success, a link sent, or unknown.
 */
package app.auth2

enum class VerificationResult {
    SUCCESS,
    VERIFICATION_LINK_SENT,
    UNKNOWN
}
