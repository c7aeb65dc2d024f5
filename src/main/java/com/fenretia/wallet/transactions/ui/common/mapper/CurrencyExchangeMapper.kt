/*
 * Maps a currency exchange Transaction into a list entry and a details model using fixed titles
 * and labels; no label depends on direction or on the transaction. Both methods share the
 * constructor's Resources and DateFormatter and the companion icon, and every amount and rate is
 * formatted with the same tickers map.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import app.transactions.details.buildStatusItems
import app.transactions.details.TransactionDetailsMapper.createHeader
import app.transactions.details.TransactionDetailsMapper.createListItemModel
import app.transactions.details.TransactionDetailsMapper.createMessageRow
import app.transactions.details.AmountFormatter.formatAmount
import app.transactions.details.AmountFormatter.formatExchangeRate
import session.DateFormatter
import resources2.StringIds

class CurrencyExchangeMapper(
    private val res: Resources,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    companion object {
        private val iconRes = ComponentResources.drawable.ic_transaction_exchange
    }

    /**
     * Only a fixed title string is passed and no comment text, so createListItemModel uses its
     * default for the comment.
     */
    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>
    ) = createListItemModel(
        transaction,
        iconRes,
        res.getString(StringIds.currencyExchangeSummaryTitle),
        tickers = tickers,
        localizedDateTimeHelper = localizedDateTimeHelper,
        resources = res
    )

    /**
     * The details end with the exchanged-amount and exchange-rate rows; no fee, peer or action
     * rows are added. The rate row is added on every call, so unlike in the withdrawal mapper, a
     * rate of one is still shown.
     */
    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>
    ) = TransactionDetailsUiModel(
        header = createHeader(
            transaction = transaction,
            iconResId = iconRes,
            titleTemplateResId = StringIds.currencyExchangeDetailsTitle,
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        ),
        details = listOf(
            *buildStatusItems(transaction, res),
            createMessageRow(transaction),
            Separator,
            LabeledValue(
                labelResId = StringIds.exchangedAmountLabel,
                value = transaction.transactionAmount.formatAmount(tickers = tickers)
            ),
            LabeledValue(
                labelResId = StringIds.exchangeRateLabel,
                value = transaction.exchangeRate.formatExchangeRate(res, tickers = tickers)
            )
        )
    )
}
