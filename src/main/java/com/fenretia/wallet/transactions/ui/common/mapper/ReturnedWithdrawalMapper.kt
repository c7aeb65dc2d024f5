/*
 * Maps a returned withdrawal to a list row and a detail model through the shared
 * TransactionDetailsMapper builders. It offers no actions. The detail body shows status, the
 * message, the amount and any fees.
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
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import resources2.StringIds
import session.DateFormatter

/**
 * It depends only on resources and the date formatter; no per-transaction state is kept between
 * calls.
 */
class ReturnedWithdrawalMapper(
    private val res: Resources,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    /**
     * The title and the description are the same localized string, so the list row repeats one
     * text in both places.
     */
    override fun toSummary(transaction: Transaction, tickers: Map<String, String>) =
        TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = RETURNED_ICON,
            description = res.getString(StringIds.lowerW1),
            title = res.getString(StringIds.lowerW1),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        )

    /**
     * The fee rows are built with named arguments and no label id, so createFeeItems supplies its
     * own label. The amount label is StringIds.lowerW, the same id ReferAFriendMapper uses.
     */
    override fun toDetails(transaction: Transaction, tickers: Map<String, String>) =
        TransactionDetailsUiModel(
            header = TransactionDetailsMapper.createHeader(
                transaction,
                RETURNED_ICON,
                StringIds.lowerX1,
                tickers = tickers,
                localizedDateTimeHelper = localizedDateTimeHelper,
                resources = res
            ),
            details = listOf(
                *buildStatusItems(transaction, res),
                TransactionDetailsMapper.createMessageRow(transaction),
                Separator,
                LabeledValue(
                    StringIds.lowerW,
                    AmountFormatter.formatAmount(transaction.transactionAmount, tickers = tickers)
                ),
                *TransactionFeeMapper.createFeeItems(
                    fees = transaction.fees,
                    res = res,
                    tickers = tickers
                )
            )
        )

    companion object {
        // A generic drawable is used for both the list row and the header.
        private val RETURNED_ICON = R.drawable.ic_transaction_other
    }
}
