/*
 * Defines ten outcome constants that carry no data or behaviour; PaymentStatusView.showExtraStatus
 * takes one of them along with the transfer's MoneyTransferData.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.status

enum class ExtraStatus {
    EXTRA_STATUS_SUCCESSFUL,
    EXTRA_STATUS_VERIFICATION_PENDING,
    EXTRA_STATUS_VERIFICATION_PENDING_HIGH_RISK,
    EXTRA_STATUS_PENDING,
    EXTRA_STATUS_DECLINED,
    EXTRA_STATUS_ACCERTIFY_DENY,
    EXTRA_STATUS_NOT_FUNDED,
    EXTRA_STATUS_CANCELED,
    EXTRA_STATUS_AWAITING_PAYMENT,
    EXTRA_STATUS_DECLINED_BY_CARD_ISSUER
}
