/*
 * Maps a crypto send into a list entry and a details model whose titles and labels depend on the
 * transaction's TransferDirection and merchant flag. Three private helpers pick those texts:
 * statusText gives the list title, roleLabelRes the header title and directionLabelRes the amount
 * label. toDetails also builds cancel and send-back action models from the transaction and hands
 * them to buildActions together with possibleActions. It then runs the comment through the
 * HtmlFormatter before making the comment rows.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.CancelTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.SendBackAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import app.transactions.details.TransactionDetailsMapper.buildActions
import app.transactions.details.buildStatusItems
import app.transactions.details.TransactionDetailsMapper.createCommentRows
import app.transactions.details.TransactionFeeMapper.createFeeItems
import app.transactions.details.TransactionDetailsMapper.createHeader
import app.transactions.details.TransactionDetailsMapper.createListItemModel
import app.transactions.details.TransactionDetailsMapper.createMessageRow
import app.transactions.details.TransactionDetailsMapper.createPeerRows
import app.transactions.details.AmountFormatter.formatAmount
import app.transactions.details.TransactionDetailsMapper.getSummaryText
import session.DateFormatter
import session.HtmlFormatter
import resources2.StringIds
import app.model6.ActionType
import app.model6.TransactionKind
import app.model6.TransferDirection

class CryptoSendMapper(
    private val res: Resources,
    private val htmlDecoder: HtmlFormatter,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    companion object {
        private val iconRes = ComponentResources.drawable.ic_transaction_send
    }

    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>
    ) = createListItemModel(
        transaction,
        iconRes,
        statusText(transaction),
        getSummaryText(transaction, res),
        tickers = tickers,
        localizedDateTimeHelper = localizedDateTimeHelper,
        resources = res
    )

    /**
     * Rows start with actions and comments ahead of the status items, followed by a Separator, the
     * amount, the fees and finally the peer rows. Both action models are created on every call,
     * whatever possibleActions holds. A null slipId becomes 0, and a missing peer email or
     * net-amount currency becomes an empty string, while the peer name may stay null.
     */
    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>
    ) = TransactionDetailsUiModel(
        header = createHeader(
            transaction = transaction,
            iconResId = iconRes,
            titleTemplateResId = roleLabelRes(transaction.direction, transaction.isMerchant),
            titleDetails = transaction.transactionSummary?.displayDetail ?: "",
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        ),
        details = listOf(
            *buildActions(
                possibleActions = transaction.possibleActions,
                implementedActions = mapOf(
                    ActionType.CANCEL to CancelTransactionAction(
                        transaction.slipId ?: 0,
                        TransactionKind.SEND_CRYPTO
                    ),
                    ActionType.SEND_BACK to SendBackAction(
                        transaction.peer?.email ?: "",
                        transaction.peer?.name,
                        transaction.netAmount?.currency ?: ""
                    )
                )
            ),
            *createCommentRows(htmlDecoder.sanitizeHtml(transaction.comment)),
            *buildStatusItems(transaction, res),
            createMessageRow(transaction),
            Separator,
            LabeledValue(
                labelResId = directionLabelRes(transaction.direction),
                value = transaction.transactionAmount.formatAmount(tickers = tickers)
            ),
            *createFeeItems(
                fees = transaction.fees,
                res = res,
                tickers = tickers
            ),
            *createPeerRows(transaction.peer)
        ),
    )

    /**
     * Only IN gets the received label; UNKNOWN, OUT and THROUGH all use the sent label. This when
     * has no else branch, so any new TransferDirection constant must be mapped here before the
     * code compiles.
     */
    private fun directionLabelRes(direction: TransferDirection) =
        when (direction) {
            TransferDirection.IN -> StringIds.amountReceivedLabel
            TransferDirection.UNKNOWN -> StringIds.amountSentLabel
            TransferDirection.OUT -> StringIds.amountSentLabel
            TransferDirection.THROUGH -> StringIds.amountSentLabel
        }

    /**
     * IN and OUT give the same status string, while UNKNOWN and THROUGH give an empty title with
     * no fallback. Like directionLabelRes, this when lists each constant and has no else branch.
     */
    private fun statusText(transaction: Transaction) =
        when (transaction.direction) {
            TransferDirection.IN -> res.getString(StringIds.cryptoSendStatus)
            TransferDirection.OUT -> res.getString(StringIds.cryptoSendStatus)
            TransferDirection.UNKNOWN -> ""
            TransferDirection.THROUGH -> ""
        }

    /**
     * IN picks an incoming title and every other direction an outgoing one, each with a merchant
     * variant when isMerchant is true. For example, THROUGH with isMerchant false yields
     * outgoingTitle. Because of the else branch, a new direction also lands on the outgoing titles
     * without any compile error.
     */
    private fun roleLabelRes(
        direction: TransferDirection,
        isMerchant: Boolean
    ) = when (direction) {
        TransferDirection.IN ->
            if (isMerchant) StringIds.incomingMerchantTitle else StringIds.incomingTitle
        TransferDirection.OUT ->
            if (isMerchant) StringIds.outgoingMerchantTitle else StringIds.outgoingTitle
        else ->
            if (isMerchant) StringIds.outgoingMerchantTitle else StringIds.outgoingTitle
    }
}
