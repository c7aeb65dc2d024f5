/*
 * Maps one crypto Transaction into two models: a list entry built by createListItemModel, and a
 * TransactionDetailsUiModel made of a header and an ordered list of detail items. Both paths take
 * the same tickers map and share the constructor's Resources and DateFormatter and the companion
 * icon, so the summary and the details use the same icon and date formatting. The injected
 * TransactionLabelMapper picks the amount row's label for each transaction, while every other
 * label is a fixed string id.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import app.transactions.details.TransactionLabelMapper
import app.transactions.details.buildStatusItems
import app.transactions.details.TransactionFeeMapper.createFeeItems
import app.transactions.details.TransactionDetailsMapper.createHeader
import app.transactions.details.TransactionDetailsMapper.createListItemModel
import app.transactions.details.TransactionDetailsMapper.createMessageRow
import app.transactions.details.AmountFormatter.formatAmount
import app.transactions.details.AmountFormatter.formatExchangeRate
import session.DateFormatter
import resources2.StringIds

class CryptoMapper(
    private val res: Resources,
    private val labelHelper: TransactionLabelMapper,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {
    companion object {
        /**
         * One icon id is shared by toSummary and toDetails, so changing it changes both the list
         * entry and the details header.
         */
        private val iconRes = ComponentResources.drawable.ic_transaction_crypto
    }

    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>
    ) = createListItemModel(
        transaction,
        iconRes,
        res.getString(StringIds.cryptoSummaryTitle),
        tickers = tickers,
        localizedDateTimeHelper = localizedDateTimeHelper,
        resources = res
    )

    /**
     * Detail items are built in this list order: status items, the message row, a Separator, the
     * amount, the exchange rate, then the fee items. The spread entries expand arrays, so how many
     * rows they add depends on the transaction.
     */
    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>
    ) = TransactionDetailsUiModel(
        header = createHeader(
            transaction = transaction,
            iconResId = iconRes,
            titleTemplateResId = StringIds.cryptoDetailsTitle,
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        ),
        details = listOf(
            *buildStatusItems(transaction, res),
            createMessageRow(transaction),
            Separator,
            LabeledValue(
                labelResId = labelHelper.transactionLabel(transaction),
                value = transaction.transactionAmount.formatAmount(tickers = tickers)
            ),
            LabeledValue(
                labelResId = StringIds.exchangeRateLabel,
                value = transaction.exchangeRate.formatExchangeRate(res, tickers = tickers)
            ),
            *createFeeItems(transaction.fees, res, tickers = tickers)
        ),
    )
}
