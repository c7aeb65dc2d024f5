/*
 * Maps chargeback transactions to a list row and a details screen through the shared
 * TransactionDetailsMapper helpers, using the generic transaction icon. The details list starts
 * with action entries built from the transaction's possible actions. Status, message, a separator,
 * the amount, fee rows and exchange-rate rows follow. Unlike the auto top-up mapping, it adds no
 * sender row and no second separator.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import app.transactions.details.AmountFormatter
import app.transactions.details.ExchangeRateRows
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

internal class ChargebackMapper(
    private val res: Resources,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionRowUiModel =
        TransactionDetailsMapper.createListItemModel(transaction, drawableRes, res.getString(StringIds.chargebackTitle), res.getString(StringIds.chargebackTitle), tickers, localizedDateTimeHelper, res)

    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionDetailsUiModel {
        val header = TransactionDetailsMapper.createHeader(
            transaction = transaction,
            iconResId = drawableRes,
            titleTemplateResId = StringIds.chargebackDetailsTitle,
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        )
        val items = buildList {
            // The map passed to buildActions, together with possibleActions, has one entry:
            // TRACE_SLIP maps to a TraceSlipAction that carries the slip id. A transaction with no
            // slipId gets 0L, so the TraceSlipAction is still constructed.
            addAll(TransactionDetailsMapper.buildActions(transaction.possibleActions, mapOf(ActionType.TRACE_SLIP to TraceSlipAction(slipId = transaction.slipId ?: 0L))))
            addAll(buildStatusItems(transaction, res))
            add(TransactionDetailsMapper.createMessageRow(transaction))
            add(Separator)
            // The amount row is built inline with LabeledValue and AmountFormatter under
            // amountLabel, not through createAmountRow.
            add(LabeledValue(StringIds.amountLabel, AmountFormatter.formatAmount(transaction.transactionAmount, tickers = tickers)))
            addAll(TransactionFeeMapper.createFeeItems(transaction.fees, res, tickers = tickers))
            addAll(ExchangeRateRows.buildRateRows(transaction.exchangeRate, res, tickers))
        }
        return TransactionDetailsUiModel(
            header = header,
            details = items
        )
    }

    companion object {
        private val drawableRes: Int = R.drawable.ic_transaction_other
    }
}
