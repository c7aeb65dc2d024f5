/*
 * Defines the eight BavStatus values used by the transactions data model, with no behaviour
 * attached.
 */
package com.solvibex.skrillpayments.v2.data.model.transactions

enum class BavStatus {
    VERIFIED,
    MOBILE_VERIFIED,
    NOT_VERIFIED_BANK_ACCOUNT,
    REMOVED_BANK_ACCOUNT,
    TOTALLY_REMOVED_BANK_ACCOUNT,
    VERIFICATION_REQUIRED,
    VERIFICATION_IN_PROGRESS,
    UNKNOWN
}
