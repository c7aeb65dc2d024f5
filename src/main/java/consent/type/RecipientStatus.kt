/*
 * Recipient states: action required, waiting for an account, or UNKNOWN.
 */
package consent.type

enum class RecipientStatus {
    RECIPIENT_ACTION_REQUIRED,
    WAITING_FOR_RECIPIENT_ACCOUNT,
    UNKNOWN
}
