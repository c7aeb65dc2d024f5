/*
 * Maps chargeback reversal transactions to a list row and a details screen. It follows the same
 * steps as the chargeback mapping but uses its own icon and title strings. The detail rows come in
 * this order: possible actions, status, message, a separator, the inline amount row and the fee
 * rows. No exchange-rate rows are added.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import app.transactions.details.AmountFormatter
import app.transactions.details.TransactionDetailsMapper
import app.transactions.details.TransactionFeeMapper
import app.transactions.details.buildStatusItems
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TraceSlipAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import app.model6.ActionType
import resources2.StringIds
import session.DateFormatter
import transactions.TransactionRowUiModel

internal class ChargebackReversalMapper(
    private val res: Resources,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionRowUiModel =
        TransactionDetailsMapper.createListItemModel(transaction, drawableRes, res.getString(StringIds.chargebackReversalTitle), res.getString(StringIds.chargebackReversalTitle), tickers, localizedDateTimeHelper, res)
    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionDetailsUiModel {
        // The header reuses the row's icon and takes chargebackReversalDetailsTitle as its
        // template resource id.
        val header = TransactionDetailsMapper.createHeader(
            transaction = transaction,
            iconResId = drawableRes,
            titleTemplateResId = StringIds.chargebackReversalDetailsTitle,
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        )
        val items = buildList {
            // Only TRACE_SLIP has an entry in the action map. A missing slipId falls back to 0L,
            // so the TraceSlipAction can still be constructed.
            addAll(TransactionDetailsMapper.buildActions(transaction.possibleActions, mapOf(ActionType.TRACE_SLIP to TraceSlipAction(slipId = transaction.slipId ?: 0L))))
            addAll(buildStatusItems(transaction, res))
            add(TransactionDetailsMapper.createMessageRow(transaction))
            add(Separator)
            add(LabeledValue(StringIds.amountLabel, AmountFormatter.formatAmount(transaction.transactionAmount, tickers = tickers)))
            // The list ends with the fee rows, so the details have no trailing separator or rate
            // section.
            addAll(TransactionFeeMapper.createFeeItems(transaction.fees, res, tickers = tickers))
        }
        return TransactionDetailsUiModel(
            header = header,
            details = items
        )
    }

    companion object {
        private val drawableRes: Int = R.drawable.ic_transaction_chargeback_reversal
    }
}
