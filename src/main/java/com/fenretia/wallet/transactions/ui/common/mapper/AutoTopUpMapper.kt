/*
 * Turns an auto top-up Transaction into two UI shapes: a compact list row through toSummary and a
 * full details screen through toDetails. Both delegate to shared TransactionDetailsMapper helpers
 * and pass the same icon, the held Resources and DateFormatter, and the caller's tickers map.
 * toDetails builds its rows in a fixed order, so the order of calls in the buildList block is the
 * order the rows appear in the list.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import app.transactions.details.ExchangeRateRows
import app.transactions.details.TransactionDetailsMapper
import app.transactions.details.TransactionFeeMapper
import app.transactions.details.TransactionItemMapper
import app.transactions.details.buildStatusItems
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import resources2.StringIds
import session.DateFormatter
import transactions.TransactionRowUiModel

internal class AutoTopUpMapper(
    private val res: Resources,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    /**
     * Only the icon and the auto top-up title are chosen here. Three arguments are passed by
     * position and the rest by name, so the description is left to whatever default
     * createListItemModel has.
     */
    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionRowUiModel =
        TransactionDetailsMapper.createListItemModel(transaction, drawableRes, res.getString(StringIds.autoTopUpTitle), tickers = tickers, localizedDateTimeHelper = localizedDateTimeHelper, resources = res)

    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionDetailsUiModel {
        val header = TransactionDetailsMapper.createHeader(
            transaction = transaction,
            iconResId = drawableRes,
            titleTemplateResId = StringIds.autoTopUpDetailsTitle,
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        )
        val items = buildList {
            addAll(buildStatusItems(transaction, res))
            add(TransactionDetailsMapper.createMessageRow(transaction))
            addAll(TransactionItemMapper.createTransactionItems(transaction))
            add(Separator)
            add(TransactionDetailsMapper.createAmountRow(transaction, tickers))
            // The fee rows sit between the two separators. The amount and fees form one group, and
            // the sender and rate rows form the next.
            addAll(TransactionFeeMapper.createFeeItems(transaction.fees, res, tickers = tickers))
            add(Separator)
            add(TransactionDetailsMapper.createSenderRow(transaction, tickers))
            // Unlike ChargebackMapper, this passes shouldShowFee = true to buildRateRows.
            addAll(ExchangeRateRows.buildRateRows(transaction.exchangeRate, res, tickers, shouldShowFee = true))
        }
        return TransactionDetailsUiModel(
            header = header,
            details = items
        )
    }

    companion object {
        private val drawableRes: Int = R.drawable.ic_transaction_deposit_auto
    }
}
