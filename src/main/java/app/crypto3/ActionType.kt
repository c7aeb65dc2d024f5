/*
 * Enumerates three action kinds, one of which is the UNKNOWN entry.
 */
package app.crypto3

enum class ActionType {
    SUBMIT_TAX_ID,
    KYC_VERIFICATION,
    UNKNOWN
}
