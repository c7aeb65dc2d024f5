/*
 * Maps refund transactions to a list row and a detail model through the shared
 * TransactionDetailsMapper builders. The list row uses a fixed localized description. The detail
 * screen adds a trace-slip action, status and message rows, and the amount followed by any fee
 * rows.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import app.model6.ActionType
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
import resources2.StringIds
import session.DateFormatter

/**
 * Holds no state beyond the injected resources and date formatter, so one instance can map any
 * number of transactions.
 */
class RefundMapper(
    private val res: Resources,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    /**
     * The description is the same localized string for every refund, whatever its amount or
     * status.
     */
    override fun toSummary(transaction: Transaction, tickers: Map<String, String>) =
        TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = REFUND_ICON,
            description = res.getString(StringIds.lowerU1),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        )

    /**
     * The header gets only a label id and no description argument, so createHeader's default
     * applies. Action rows come first. The map gives the payload for each ActionType the builder
     * may emit, and only TRACE_SLIP is supplied here; a null slipId is sent as 0. The fee rows use
     * StringIds.capitalG0 as their label, where ReturnedWithdrawalMapper uses the default.
     */
    override fun toDetails(transaction: Transaction, tickers: Map<String, String>) =
        TransactionDetailsUiModel(
            header = TransactionDetailsMapper.createHeader(
                transaction,
                REFUND_ICON,
                StringIds.lowerV1,
                tickers = tickers,
                localizedDateTimeHelper = localizedDateTimeHelper,
                resources = res
            ),
            details = listOf(
                *TransactionDetailsMapper.buildActions(
                    transaction.possibleActions,
                    mapOf(
                        ActionType.TRACE_SLIP to TraceSlipAction(transaction.slipId ?: 0)
                    )
                ),
                *buildStatusItems(transaction, res),
                TransactionDetailsMapper.createMessageRow(transaction),
                Separator,
                LabeledValue(
                    StringIds.capitalD,
                    AmountFormatter.formatAmount(transaction.transactionAmount, tickers = tickers)
                ),
                *TransactionFeeMapper.createFeeItems(
                    transaction.fees,
                    res,
                    StringIds.capitalG0,
                    tickers = tickers
                )
            )
        )

    companion object {
        // The icon is shared by the list row and the header.
        private val REFUND_ICON = R.drawable.ic_transaction_refund
    }
}
