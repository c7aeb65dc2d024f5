/*
 * Request states: pending, processed, expired, canceled, declined, or UNKNOWN.
 */
package consent.type

enum class RequestStatus {
    PENDING,
    PROCESSED,
    EXPIRED,
    CANCELED,
    DECLINED,
    UNKNOWN
}
