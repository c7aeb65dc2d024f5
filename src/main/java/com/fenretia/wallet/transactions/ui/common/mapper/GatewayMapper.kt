/*
 * Builds the list row and the details model for a gateway payment Transaction through the shared
 * TransactionDetailsMapper helpers, using the payment icon and gateway-specific strings. The
 * summary text is a formatted resource filled with the transaction summary's display detail. The
 * details list ends with a peer-name row after the amount and fee rows.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import app.transactions.details.AmountFormatter
import app.transactions.details.TransactionDetailsMapper
import app.transactions.details.TransactionFeeMapper
import app.transactions.details.buildStatusItems
import android.content.res.Resources
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import resources2.StringIds
import session.DateFormatter
import transactions.TransactionRowUiModel

class GatewayMapper(
    private val resources: Resources,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {
    companion object {
        /**
         * Shared by both methods and all instances through the companion.
         */
        private val iconRes = ComponentResources.drawable.ic_transaction_payment
    }

    override fun toSummary(transaction: Transaction, tickers: Map<String, String>): TransactionRowUiModel {
        // The gatewaySummary format string takes displayDetail as its argument. When
        // transactionSummary or its displayDetail is null, an empty string is passed instead, so
        // getString still receives one argument.
        return TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = iconRes,
            title = resources.getString(StringIds.gatewayTitle),
            description = resources.getString(StringIds.gatewaySummary, transaction.transactionSummary?.displayDetail ?: ""),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = resources
        )
    }

    override fun toDetails(transaction: Transaction, tickers: Map<String, String>): TransactionDetailsUiModel {
        val header = TransactionDetailsMapper.createHeader(
            transaction = transaction,
            iconResId = iconRes,
            titleTemplateResId = StringIds.gatewayDetailsTitle,
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = resources
        )

        // Two Separator objects split the list into three groups: status and message, amount and
        // fees, and the peer block. The peer row reads peer.name and shows an empty string when
        // the peer or its name is null, so the row is always present.
        return TransactionDetailsUiModel(
            header = header,
            details = listOf(
                *buildStatusItems(transaction, resources),
                TransactionDetailsMapper.createMessageRow(transaction),
                Separator,
                LabeledValue(
                    labelResId = StringIds.gatewayAmountLabel,
                    value = AmountFormatter.formatAmount(
                        amount = transaction.transactionAmount,
                        tickers = tickers
                    )
                ),
                *TransactionFeeMapper.createFeeItems(transaction.fees, resources, tickers = tickers),
                Separator,
                LabeledValue(
                    labelResId = StringIds.gatewayPeerLabel,
                    value = transaction.peer?.name ?: ""
                )
            )
        )
    }
}
