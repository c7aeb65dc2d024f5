/*
 * Defines six cancellation reasons, whose constant names are written into parcels.
 */
package app.prepaidcard

enum class PrepaidCardCancellationReason {
    OTHER, FEES, FAILED_TRANSACTION, COMPETITOR, SECURITY_PHYSICAL, SECURITY_VIRTUAL
}
