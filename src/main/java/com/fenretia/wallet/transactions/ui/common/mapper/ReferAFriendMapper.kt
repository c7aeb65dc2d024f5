/*
 * Turns a refer-a-friend reward Transaction into the two shapes the TransactionMapper interface
 * asks for: a list row from toSummary and a detail screen from toDetails. Both calls go through
 * the shared TransactionDetailsMapper builders with the same icon, resources and date formatter.
 * The only logic of its own is choosing the text, which can differ between the list row and the
 * detail header for the same transaction.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import app.model6.EntryType
import app.transactions.details.AmountFormatter
import app.transactions.details.TransactionDetailsMapper
import app.transactions.details.buildStatusItems
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import fragment.host.ConsentGate
import resources2.StringIds
import session.DateFormatter

/**
 * Maps refer-a-friend reward transactions. The list description is always rafSharedApi.getKey(), while
 * the detail header description is chosen per bonus kind in buildDescription.
 */
class ReferAFriendMapper(
    private val res: Resources,
    private val localizedDateTimeHelper: DateFormatter,
    private val rafSharedApi: ConsentGate
) : TransactionMapper {

    /**
     * No title is passed here, unlike ReturnedWithdrawalMapper and SendMoneyMapper, so the title
     * is left to createListItemModel. The description is read from rafSharedApi on every call.
     */
    override fun toSummary(transaction: Transaction, tickers: Map<String, String>) =
        TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = REWARD_ICON,
            description = rafSharedApi.getKey(),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        )

    /**
     * The body has a fixed order: status items, message row, separator, amount row. Reward details
     * have no action buttons and no fee rows.
     */
    override fun toDetails(transaction: Transaction, tickers: Map<String, String>) =
        TransactionDetailsUiModel(
            header = TransactionDetailsMapper.createHeader(
                transaction,
                REWARD_ICON,
                StringIds.lowerP0,
                buildDescription(transaction),
                tickers,
                localizedDateTimeHelper,
                res
            ),
            details = listOf(
                *buildStatusItems(transaction, res),
                TransactionDetailsMapper.createMessageRow(transaction),
                Separator,
                LabeledValue(
                    StringIds.lowerW,
                    AmountFormatter.formatAmount(transaction.transactionAmount, tickers = tickers)
                )
            )
        )

    // Description depends on the kind of bonus the reward was granted for
    private fun buildDescription(transaction: Transaction) = when (transaction.transactionSummary?.translationKey) {
        // A signup bonus shows only the localized string, without rafSharedApi.getKey().
        EntryType.SIGNUP_BONUS -> res.getString(StringIds.lowerL1)
        // An invitation bonus joins the key and the localized text with one space. The else branch
        // below also handles a null transactionSummary or translationKey, because the when subject
        // is then null.
        EntryType.INVITATION_BONUS -> "${rafSharedApi.getKey()} ${res.getString(StringIds.lowerD)}"
        else -> rafSharedApi.getKey()
    }

    companion object {
        /**
         * Used by both toSummary and toDetails, so the list row and the header always show the
         * same reward icon.
         */
        private val REWARD_ICON = R.drawable.ic_transaction_reward
    }
}
