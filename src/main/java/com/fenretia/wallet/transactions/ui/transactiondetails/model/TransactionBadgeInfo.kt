package com.fenretia.wallet.transactions.ui.transactiondetails.model

/**
 * Progress state of a transfer, as toProgressState maps it. UNKNOWN has no tag, so no progress
 * row is shown for it.
 */
enum class TransactionBadgeInfo(val tag: TagStatus?) {
    PENDING(TagStatus.PENDING),
    FAILED(TagStatus.FAILED),
    CONFIRMED(TagStatus.COMPLETE),
    REFUNDED(TagStatus.REFUNDED),
    NOT_FUNDED(TagStatus.NOT_FUNDED),
    UNKNOWN(null)
}
