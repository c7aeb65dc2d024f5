/*
 * Maps an invitation bonus Transaction to a list row and a details model. Unlike its siblings, it
 * gives the list row an empty title and puts the invitationBonusSummary text in the description.
 * The same text goes to the header as titleDetails. The details list has only status, message and
 * amount rows, with no fee or peer rows.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import app.transactions.details.AmountFormatter
import app.transactions.details.TransactionDetailsMapper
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

class InvitationBonusMapper(
    private val resources: Resources,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {
    companion object {
        /**
         * Uses the generic other-transaction icon, which both methods share through the companion.
         */
        private val iconRes = ComponentResources.drawable.ic_transaction_other
    }

    override fun toSummary(transaction: Transaction, tickers: Map<String, String>): TransactionRowUiModel {
        // The title is an empty string, and the description is a fixed resource string that does
        // not depend on the transaction.
        return TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = iconRes,
            title = "",
            description = resources.getString(StringIds.invitationBonusSummary),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = resources
        )
    }

    override fun toDetails(transaction: Transaction, tickers: Map<String, String>): TransactionDetailsUiModel {
        // titleDetails is set here but not in the sibling headers, so createHeader receives the
        // same summary text that toSummary uses as its description.
        val header = TransactionDetailsMapper.createHeader(
            transaction = transaction,
            iconResId = iconRes,
            titleTemplateResId = StringIds.invitationBonusDetailsTitle,
            titleDetails = resources.getString(StringIds.invitationBonusSummary),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = resources
        )

        // The amount row formats transactionAmount with AmountFormatter. No fee helper is called,
        // so fees never appear in these details.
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
                )
            )
        )
    }
}
