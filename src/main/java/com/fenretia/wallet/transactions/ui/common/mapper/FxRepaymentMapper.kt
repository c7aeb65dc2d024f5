/*
 * Maps an FX repayment Transaction to a list row and a details model. It delegates to the shared
 * TransactionDetailsMapper helpers, passing this class's title resources, the deposit icon and the
 * caller's tickers. The details list holds status, message, amount and fee rows, with no action,
 * sender or rate rows.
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

class FxRepaymentMapper(
    private val resources: Resources,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    companion object {
        /**
         * Reuses the deposit drawable and shares it across instances through the companion.
         */
        private val iconRes = ComponentResources.drawable.ic_transaction_deposit
    }

    override fun toSummary(transaction: Transaction, tickers: Map<String, String>): TransactionRowUiModel {
        // The description comes from getSummaryText, which takes the transaction and resources,
        // rather than from a fixed string.
        return TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = iconRes,
            title = resources.getString(StringIds.fxRepaymentTitle),
            description = TransactionDetailsMapper.getSummaryText(transaction, resources),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = resources
        )
    }

    override fun toDetails(transaction: Transaction, tickers: Map<String, String>): TransactionDetailsUiModel {
        val header = TransactionDetailsMapper.createHeader(
            transaction = transaction,
            iconResId = iconRes,
            titleTemplateResId = StringIds.fxRepaymentDetailsTitle,
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = resources
        )

        // The amount row formats transactionAmount directly with AmountFormatter instead of using
        // createAmountRow. The fee helper's array is spread last, so when it is empty the amount
        // row is the final item.
        return TransactionDetailsUiModel(
            header = header,
            details = listOf(
                *buildStatusItems(transaction, resources),
                TransactionDetailsMapper.createMessageRow(transaction),
                Separator,
                LabeledValue(
                    labelResId = StringIds.amountLabel,
                    value = AmountFormatter.formatAmount(
                        amount = transaction.transactionAmount,
                        tickers = tickers
                    )
                ),
                *TransactionFeeMapper.createFeeItems(transaction.fees, resources, tickers = tickers)
            )
        )
    }
}
