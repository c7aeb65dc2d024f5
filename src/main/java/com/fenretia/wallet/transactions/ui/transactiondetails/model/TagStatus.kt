package com.fenretia.wallet.transactions.ui.transactiondetails.model

/**
 * Status tag of a transaction's detail rows (Status2, WithdrawStatus). Parcels carry the constant
 * name, so the names must stay stable.
 */
enum class TagStatus {
    PENDING,
    SENT,
    ACCEPTED,
    COMPLETE,
    REFUNDED,
    REVERSED,
    FAILED,
    DECLINED,
    NOT_FUNDED,
    CANCELED
}
