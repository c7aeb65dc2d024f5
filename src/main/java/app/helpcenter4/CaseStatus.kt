/*
 * Enumerates the states a support case can be in, including UNKNOWN.
 */
package app.helpcenter4

enum class CaseStatus {
    NEW, IN_PROGRESS, CLOSED, ESCALATED, PENDING_CUSTOMER_ACTION, SELF_SERVICE_PENDING, UNKNOWN
}
