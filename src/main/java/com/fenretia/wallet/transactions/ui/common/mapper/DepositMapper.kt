/*
 * Turns a deposit Transaction into the two models TransactionMapper requires: a list row from
 * toSummary and a details model from toDetails. Both methods pass the shared iconRes, the injected
 * Resources and DateFormatter, and the caller's tickers to TransactionDetailsMapper helpers, so
 * one ticker map shapes the row, the header and the amount cells. toDetails also builds a
 * repeat-deposit action from the payment details and hands it to buildActions alongside the
 * transaction's possibleActions. No mutable state is kept, so the methods can be called in any
 * order.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import app.transactions.details.ExchangeRateRows
import app.transactions.details.TransactionDetailsMapper
import app.transactions.details.TransactionFeeMapper
import app.transactions.details.TransactionItemMapper
import app.transactions.details.buildStatusItems
import android.content.res.Resources
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RepeatDepositAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import resources2.StringIds
import session.DateFormatter
import transactions.TransactionRowUiModel
import app.model6.ActionType

class DepositMapper(
    private val resources: Resources,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {
    companion object {
        /**
         * Kept in the companion so every instance and both methods use the same deposit icon.
         */
        private val iconRes = ComponentResources.drawable.ic_transaction_deposit
    }

    // A repeat action is offered only when both the payment option and the amount are known.
    private fun buildRepeatPaymentItems(model: Transaction): Map<ActionType, TransactionAction> {
        // The non-null assertions below depend on this check of the same property paths. The
        // currency has no such check and falls back to an empty string, and instrumentId may stay
        // null. For example, a set optionId and a netAmount.value of 10 give a one-entry map keyed
        // by REPEAT, while a missing value gives an empty map.
        return if (model.paymentDetails?.optionId != null && model.netAmount?.value != null) {
            mapOf(
                ActionType.REPEAT to RepeatDepositAction(
                    currency = model.netAmount?.currency ?: "",
                    amount = model.netAmount?.value!!,
                    optionId = model.paymentDetails?.optionId!!,
                    instrumentId = model.paymentDetails?.instrumentId
                )
            )
        } else {
            emptyMap()
        }
    }

    override fun toSummary(transaction: Transaction, tickers: Map<String, String>): TransactionRowUiModel {
        // No description argument is passed, so the default that createListItemModel declares for
        // it applies here, unlike in the sibling mappers that supply one.
        return TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = iconRes,
            title = resources.getString(StringIds.depositTitle),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = resources
        )
    }

    override fun toDetails(transaction: Transaction, tickers: Map<String, String>): TransactionDetailsUiModel {
        val header = TransactionDetailsMapper.createHeader(
            transaction = transaction,
            iconResId = iconRes,
            titleTemplateResId = StringIds.depositDetailsTitle,
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = resources
        )

        // The list is built in this order: actions, status, message, items, amount with fees, then
        // sender and rate rows, with Separator objects between the groups. The spread operator
        // flattens each array-returning helper, so a helper that returns an empty array adds no
        // rows.
        return TransactionDetailsUiModel(
            header = header,
            details = listOf(
                *TransactionDetailsMapper.buildActions(
                    possibleActions = transaction.possibleActions,
                    implementedActions = buildRepeatPaymentItems(transaction)
                ),
                *buildStatusItems(transaction, resources),
                TransactionDetailsMapper.createMessageRow(transaction),
                *TransactionItemMapper.createTransactionItems(transaction),
                Separator,
                TransactionDetailsMapper.createAmountRow(transaction, tickers = tickers),
                *TransactionFeeMapper.createFeeItems(transaction.fees, resources, tickers = tickers),
                Separator,
                TransactionDetailsMapper.createSenderRow(transaction, tickers = tickers),
                *ExchangeRateRows.buildRateRows(
                    exchangeRate = transaction.exchangeRate,
                    res = resources,
                    tickers = tickers,
                    shouldShowFee = true
                )
            )
        )
    }
}
