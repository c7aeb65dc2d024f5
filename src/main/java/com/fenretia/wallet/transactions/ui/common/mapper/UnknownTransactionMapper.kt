/*
 * Renders a transaction with generic wording and an "other" icon, as a list row and as a detail
 * model, both built through the TransactionDetailsMapper helpers. The row carries only a fixed
 * title, and the header uses the unknown-transaction title template with no title details. Detail
 * rows run from status items through the message, a separator and the transaction amount to the
 * fee rows.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import app.transactions.details.TransactionDetailsMapper
import app.transactions.details.TransactionFeeMapper
import app.transactions.details.buildStatusItems
import app.transactions.details.AmountFormatter.formatAmount
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import resources2.StringIds
import session.DateFormatter
import transactions.TransactionRowUiModel

/**
 * Fallback mapper for transactions of an unknown type.
 */
class UnknownTransactionMapper(
    private val res: Resources,
    private val localizedDateTimeHelper: DateFormatter,
) : TransactionMapper {

    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>,
    ): TransactionRowUiModel {
        // Unlike the standalone fee mapper, no description argument is passed; only the title is
        // set here.
        return TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = iconResId,
            title = res.getString(StringIds.unknownTransactionTitle),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res,
        )
    }

    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>,
    ): TransactionDetailsUiModel {
        val header = TransactionDetailsMapper.createHeader(
            transaction = transaction,
            iconResId = iconResId,
            titleTemplateResId = StringIds.unknownTransactionDetailsTitle,
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res,
        )

        // No action rows are built, so nothing in possibleActions is offered here. The fee rows
        // come last and, being a spread array, can add zero or more items after the amount.
        val items = listOf(
            *buildStatusItems(transaction, res),
            TransactionDetailsMapper.createMessageRow(transaction),
            Separator,
            LabeledValue(
                labelResId = StringIds.unknownTransactionAmountLabel,
                value = transaction.transactionAmount.formatAmount(tickers = tickers)
            ),
            *TransactionFeeMapper.createFeeItems(transaction.fees, res, tickers = tickers),
        )

        return TransactionDetailsUiModel(header, items)
    }

    companion object {
        /**
         * One icon serves both the row and the header.
         */
        private val iconResId = ComponentResources.drawable.ic_transaction_other
    }
}
