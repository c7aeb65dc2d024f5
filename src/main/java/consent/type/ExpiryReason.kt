/*
 * Expiry reasons: link expiry, or UNKNOWN for anything not listed.
 */
package consent.type

enum class ExpiryReason {
    LINK_EXPIRY,
    UNKNOWN
}
