/*
 * Renders a withdrawal as a list row and a detail model, first building shared base models through
 * TransactionDetailsMapper and then overriding fields with copy. Progress drives both overrides:
 * the display status of transactionProgress is turned into a progress state, which gives the row's
 * badge and the header's status. The detail rows add progress items and steps before the message,
 * then the customer amount, fees, a negated amount row and exchange-rate rows.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import app.transactions.details.ExchangeRateRows
import app.transactions.details.TransactionDetailsMapper
import app.transactions.details.TransactionFeeMapper
import app.transactions.details.buildProgressItems
import app.transactions.details.AmountFormatter.formatAmount
import app.transactions.details.toProgressState
import app.transactions.details.badge
import app.transactions.details.badgeType
import com.fenretia.wallet.components.listitem.TransactionListItemView
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsHeader
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import resources2.StringIds
import session.DateFormatter
import transactions.TransactionRowUiModel

/**
 * Maps withdrawal transactions to list rows and detail screens, including their progress state.
 */
class WithdrawalMapper(
    private val res: Resources,
    private val localizedDateTimeHelper: DateFormatter,
) : TransactionMapper {

    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>,
    ): TransactionRowUiModel {
        val base = TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = iconResId,
            title = res.getString(StringIds.withdrawalTitle),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res,
        )
        // Each safe call can end the chain, so a null at any step shows TransactionBadge.NONE; for
        // example, a transaction with transactionProgress = null gets NONE.
        val badgeType = transaction.transactionProgress
            ?.transactionDisplayStatus
            ?.toProgressState()
            ?.badgeType
            ?: TransactionListItemView.TransactionBadge.NONE
        // copy keeps every other field of the base row and replaces only the badge.
        return base.copy(badgeType = badgeType)
    }

    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>,
    ): TransactionDetailsUiModel {
        val base = TransactionDetailsMapper.createHeader(
            transaction = transaction,
            iconResId = iconResId,
            titleTemplateResId = StringIds.withdrawalDetailsTitle,
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res,
        )
        // Status follows the same null-to-NONE chain as the row badge, and the amount is replaced
        // by getAmountText's result instead of keeping the one from createHeader.
        val header = base.copy(
            status = transaction.transactionProgress
                ?.transactionDisplayStatus
                ?.toProgressState()
                ?.badge
                ?: TransactionDetailsHeader.HeaderStatus.NONE,
            amount = TransactionDetailsMapper.getAmountText(transaction, tickers),
        )

        // Progress items and steps lead the list; paymentType is null when paymentDetails is
        // missing. The labelled amount here is customerAmount, not transactionAmount as in the
        // other mappers, and the negated amount and rate rows follow the fees.
        val items = listOf(
            *buildProgressItems(transaction, res),
            *TransactionDetailsMapper.createProgressSteps(
                transactionProgress = transaction.transactionProgress,
                paymentType = transaction.paymentDetails?.paymentType,
            ),
            TransactionDetailsMapper.createMessageRow(transaction),
            Separator,
            LabeledValue(
                labelResId = StringIds.withdrawalAmountLabel,
                value = transaction.customerAmount.formatAmount(tickers = tickers)
            ),
            *TransactionFeeMapper.createFeeItems(transaction.fees, res, tickers = tickers),
            TransactionDetailsMapper.createNegatedAmountRow(transaction, tickers = tickers),
            *ExchangeRateRows.buildRateRows(transaction.exchangeRate, res, tickers = tickers),
        )

        return TransactionDetailsUiModel(header, items)
    }

    companion object {
        private val iconResId = ComponentResources.drawable.ic_transaction_withdraw
    }
}
