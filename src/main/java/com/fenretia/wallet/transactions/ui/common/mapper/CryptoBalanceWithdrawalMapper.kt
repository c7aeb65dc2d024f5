/*
 * Maps crypto balance withdrawals to a list row and a details screen. It builds the row and the
 * header directly instead of using the shared createListItemModel and createHeader helpers. Both
 * show the transaction's crypto amount, signed by transfer direction through the private
 * formatAmount, with the same withdraw icon. The detail rows combine the shared status, message
 * and fee builders with received-amount and payment-detail rows from the injected
 * EvmeBexRowBuilder.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import app.transactions.details.AmountFormatter
import app.transactions.details.EvmeBexRowBuilder
import app.transactions.details.TransactionDetailsMapper
import app.transactions.details.TransactionFeeMapper
import app.transactions.details.buildStatusItems
import app.transactions.details.isFailure
import app.transactions.details.isIncoming
import app.transactions.details.negate
import app.transactions.details.toBadge
import app.transactions.details.toCategory
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.transactions.data.network.model.Amount
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsHeader
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import app.model6.TransferDirection
import resources2.StringIds
import session.DateFormatter
import session.DateTimePattern
import transactions.TransactionRowUiModel
import java.util.Calendar

internal class CryptoBalanceWithdrawalMapper(
    private val res: Resources,
    private val cryptoDetailsMapper: EvmeBexRowBuilder,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    /**
     * A missing transactionId becomes an empty string and a missing creationTime is replaced by
     * the current time, so neither null stops the row being built. Failed statuses set hasAlpha,
     * and incoming directions set hasPositiveAmount.
     */
    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionRowUiModel =
        TransactionRowUiModel(
            transactionId = transaction.transactionId ?: "",
            iconId = drawableRes,
            badgeType = transaction.status.toBadge(),
            hasAlpha = transaction.status.isFailure(),
            title = TransactionDetailsMapper.getTitle(transaction, res),
            description = res.getString(StringIds.cryptoWithdrawalCategory),
            amount = formatAmount(transaction.transactionCryptoAmount, transaction.direction, tickers),
            hasPositiveAmount = transaction.direction.isIncoming(),
            date = localizedDateTimeHelper.formatDate(
                transaction.creationTime ?: Calendar.getInstance(),
                dateTimePattern = DateTimePattern.SHORT_DATE
            )
        )

    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionDetailsUiModel {
        // The header formats the date with DATE_AND_TIME, while the summary row uses SHORT_DATE.
        // The title details reuse the same getTitle text as the row title.
        val header = TransactionDetailsHeader(
            iconResId = drawableRes,
            status = transaction.status.toCategory(),
            titleTemplateResId = StringIds.cryptoWithdrawalDetailsTitle,
            titleDetails = TransactionDetailsMapper.getTitle(transaction, res),
            amount = formatAmount(transaction.transactionCryptoAmount, transaction.direction, tickers),
            time = localizedDateTimeHelper.formatDate(
                transaction.creationTime ?: Calendar.getInstance(),
                dateTimePattern = DateTimePattern.DATE_AND_TIME
            )
        )

        val items = buildList {
            addAll(buildStatusItems(transaction, res))
            add(TransactionDetailsMapper.createMessageRow(transaction))
            add(Separator)
            // Adds at most one row: the crypto amount, with transactionAmount as its fiat side
            // text. Nothing is added when the crypto amount is null.
            addAll(buildAmountRows(transaction.transactionCryptoAmount, transaction.transactionAmount, tickers))
            // feeLabel and null are passed by position to createFeeItems, ahead of the named
            // tickers.
            addAll(TransactionFeeMapper.createFeeItems(transaction.fees, res, StringIds.feeLabel, null, tickers = tickers))
            add(Separator)
            // The received section pairs receivedCryptoAmount with netAmount as its fiat
            // companion, whereas the gateway payout mapping pairs it with transactionAmount.
            addAll(
                cryptoDetailsMapper.receivedAmountRows(
                    transaction.receivedCryptoAmount,
                    tickers,
                    transaction.netAmount,
                    includeFiatAmount = true
                )
            )
            addAll(cryptoDetailsMapper.paymentDetailRows(transaction.paymentDetails))
        }

        return TransactionDetailsUiModel(
            header = header,
            details = items
        )
    }

    /**
     * Returns an empty list when cryptoAmount is null, otherwise one LabeledValue. With both
     * amounts present, the value is the crypto text and rightDescription is the fiat text wrapped
     * by fiatAmountFormat. Without a fiat amount, rightDescription is an empty string.
     */
    private fun buildAmountRows(
        cryptoAmount: Amount?,
        fiatAmount: Amount?,
        tickers: Map<String, String>
    ): List<LabeledDetailItem> = buildList {
        cryptoAmount?.let {
            add(
                LabeledValue(
                    labelResId = StringIds.cryptoAmountLabel,
                    value = AmountFormatter.formatAmount(it, tickers = tickers),
                    rightDescription = fiatAmount?.let { amount ->
                        res.getString(StringIds.fiatAmountFormat, AmountFormatter.formatAmount(amount, tickers = tickers))
                    } ?: ""
                )
            )
        }
    }

    // Outgoing and pass-through amounts are shown negated.
    private fun formatAmount(
        amount: Amount?,
        direction: TransferDirection,
        tickers: Map<String, String>
    ): String = amount?.let {
        // Negation happens before formatting, so the sign becomes part of the formatted text. A
        // null amount skips both steps and ends as an empty string through orEmpty.
        when (direction) {
            TransferDirection.OUT, TransferDirection.THROUGH -> it.negate()
            TransferDirection.IN, TransferDirection.UNKNOWN -> it
        }
    }?.let { amount ->
        AmountFormatter.formatAmount(amount, tickers = tickers)
    }.orEmpty()

    companion object {
        private val drawableRes: Int = R.drawable.ic_transaction_withdraw
    }
}
