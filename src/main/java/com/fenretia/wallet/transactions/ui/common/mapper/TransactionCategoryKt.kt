/*
 * Chooses a `TransactionCategory` for a transaction from its peer type, and for ATM, POS and GPT
 * peers also from its transfer direction.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import app.model6.PartyType
import app.model6.TransferDirection
import com.fenretia.wallet.transactions.data.network.model.Transaction

internal fun paymentTypeOf(transaction: Transaction): TransactionCategory = transaction.paymentType()

private fun Transaction.isRefund() = direction == TransferDirection.IN

// An outgoing GPT transaction is treated as a reversal
private fun Transaction.gptIsReversal() = direction == TransferDirection.OUT

/**
 * For example, an ATM peer with direction IN gives ATM_REFUND, while a GPT peer with direction IN
 * gives plain GPT. A null peer or any other peer type falls back to POS.
 */
private fun Transaction.paymentType(): TransactionCategory = when (peer?.type) {
    PartyType.ATM -> if (isRefund()) TransactionCategory.ATM_REFUND else TransactionCategory.ATM
    PartyType.POS -> if (isRefund()) TransactionCategory.POS_REFUND else TransactionCategory.POS
    PartyType.GPT -> if (gptIsReversal()) TransactionCategory.GPT_REVERSAL else TransactionCategory.GPT
    PartyType.PROVISIONAL -> TransactionCategory.PROVISIONAL
    else -> TransactionCategory.POS
}
