/*
 * Maps peer-to-peer send-money transactions, in either direction and for merchant or person peers,
 * to a list row and a detail model. Each injected helper covers one part: status tag and reason
 * text, the amount row label, purpose labels, and sanitizing the HTML comment. toDetails builds
 * the rows in a fixed order: actions, comment, status, message, purpose, a separator, amount,
 * fees, exchange rate, then peer rows. The private helpers choose the direction-dependent labels
 * used by both entry points.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import app.model6.ActionType
import app.model6.ProcessingStatus
import app.model6.TransactionKind
import app.model6.TransferDirection
import app.p2p.recipient.TransactionPurposeTranslated
import app.p2p.recipient.TransferPurpose
import app.transactions.details.AmountFormatter
import app.transactions.details.ExchangeRateRows
import app.transactions.details.StatusReasonTextMapper
import app.transactions.details.TransactionDetailsMapper
import app.transactions.details.TransactionFeeMapper
import app.transactions.details.TransactionIconMapper
import app.transactions.details.TransactionStatusMapper
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.CancelTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.AcceptTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.DeclineTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.IdentifyPurposeAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.KycVerifyTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RejectTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RepeatSendAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.SendBackAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Status2
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import resources2.StringIds
import session.DateFormatter
import session.HtmlFormatter
import sendmoney.SendMoneyPurposes

/**
 * Unlike the other mappers, the amount row label comes from amountLabelHelper per transaction
 * rather than from a fixed string id.
 */
internal class SendMoneyMapper(
    private val res: Resources,
    private val htmlDecoder: HtmlFormatter,
    private val statusDetailsHelper: StatusReasonTextMapper,
    private val tagStatusHelper: TransactionStatusMapper,
    private val amountLabelHelper: TransactionIconMapper,
    private val p2pSharedApi: SendMoneyPurposes,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    /**
     * The description depends on direction through getDirectionText, and the title comes from
     * getSummaryText; both are worked out on each call.
     */
    override fun toSummary(transaction: Transaction, tickers: Map<String, String>) =
        TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = SEND_ICON,
            description = getDirectionText(transaction),
            title = TransactionDetailsMapper.getSummaryText(transaction, res),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        )

    /**
     * The header label comes from the direction and the merchant flag. A null summary gives an
     * empty description. Every action payload is built on each call, whether or not
     * possibleActions offers it. Each slip-based action sends a null slipId as 0. REPEAT takes its
     * currency from transactionAmount, while SEND_BACK takes it from netAmount. The comment is
     * sanitized before createCommentRows receives it.
     */
    override fun toDetails(transaction: Transaction, tickers: Map<String, String>) =
        TransactionDetailsUiModel(
            header = TransactionDetailsMapper.createHeader(
                transaction,
                SEND_ICON,
                getDirectionLabelResId(transaction.direction, transaction.isMerchant),
                transaction.transactionSummary?.displayDetail.orEmpty(),
                tickers,
                localizedDateTimeHelper,
                res
            ),
            details = listOf(
                *TransactionDetailsMapper.buildActions(
                    transaction.possibleActions,
                    mapOf(
                        ActionType.REPEAT to RepeatSendAction(
                            transactionPurposeTranslated = transaction.transactionPurpose?.toTranslatedPurpose(),
                            email = transaction.peer?.email.orEmpty(),
                            name = transaction.peer?.name,
                            currency = transaction.transactionAmount?.currency.orEmpty(),
                            amount = transaction.transactionAmount?.value
                        ),
                        ActionType.CANCEL to CancelTransactionAction(
                            slipId = transaction.slipId ?: 0,
                            transactionType = TransactionKind.SEND_MONEY
                        ),
                        ActionType.DECLINE to DeclineTransactionAction(
                            slipId = transaction.slipId ?: 0,
                            transactionType = TransactionKind.SEND_MONEY
                        ),
                        ActionType.SEND_BACK to SendBackAction(
                            email = transaction.peer?.email.orEmpty(),
                            name = transaction.peer?.name,
                            currency = transaction.netAmount?.currency.orEmpty()
                        ),
                        ActionType.VERIFY_KYC to KycVerifyTransactionAction(),
                        ActionType.IDENTIFY_PURPOSE to IdentifyPurposeAction(
                            slipId = transaction.slipId ?: 0,
                            transactionPurposes = p2pSharedApi.translatePurposes(transaction.transactionPurposes)
                        ),
                        ActionType.ACCEPT to AcceptTransactionAction(
                            slipId = transaction.slipId ?: 0,
                            transactionPurpose = transaction.transactionPurpose?.toString()
                        ),
                        ActionType.REJECT to RejectTransactionAction(
                            slipId = transaction.slipId ?: 0,
                            transactionType = TransactionKind.SEND_MONEY
                        )
                    )
                ),
                *TransactionDetailsMapper.createCommentRows(htmlDecoder.sanitizeHtml(transaction.comment)),
                *createStatusItems(transaction),
                TransactionDetailsMapper.createMessageRow(transaction),
                *createPurposeRows(transaction),
                Separator,
                LabeledValue(
                    amountLabelHelper.getIconRes(transaction),
                    AmountFormatter.formatAmount(transaction.transactionAmount, tickers = tickers)
                ),
                *TransactionFeeMapper.createFeeItems(transaction.fees, res, tickers = tickers),
                *ExchangeRateRows.buildRateRows(transaction.exchangeRate, res, tickers),
                *TransactionDetailsMapper.createPeerRows(transaction.peer)
            )
        )

    /**
     * The when is used as an expression with no else, so it must list every TransferDirection; a
     * new value has to be handled here or the code will not compile.
     */
    private fun getDirectionText(transaction: Transaction) = when (transaction.direction) {
        // Incoming and outgoing transfers share one text, so the list row does not show which way
        // the money moved.
        TransferDirection.IN, TransferDirection.OUT -> res.getString(StringIds.capitalC1)
        // An empty string, not null, so createListItemModel always receives a value.
        TransferDirection.UNKNOWN, TransferDirection.THROUGH -> ""
    }

    /**
     * The branch order matters. An UNKNOWN status gives no status row even when statusReason is
     * set, because the first branch wins.
     */
    private fun createStatusItems(transaction: Transaction) = when {
        transaction.status == ProcessingStatus.UNKNOWN -> emptyArray()
        // The reason text also depends on direction, so the same reason can read differently for
        // incoming and outgoing money.
        transaction.statusReason != null -> arrayOf(
            Status2(
                tagStatusHelper.displayStatus(transaction),
                statusDetailsHelper.getStatusText(transaction.statusReason, transaction.direction)
            )
        )
        else -> arrayOf(
            Status2(
                tagStatusHelper.displayStatus(transaction),
                null
            )
        )
    }

    /**
     * A null purpose gives an empty array, so spreading it in toDetails adds no rows and leaves no
     * gap before the separator.
     */
    private fun createPurposeRows(transaction: Transaction) =
        transaction.transactionPurpose?.run {
            // Inside run, this is the non-null TransferPurpose, which is passed to
            // getPurposeLabel.
            arrayOf(
                LabeledValue(
                    StringIds.lowerN1,
                    p2pSharedApi.getPurposeLabel(this)
                )
            )
        } ?: arrayOf()

    /**
     * Only IN counts as incoming; OUT, UNKNOWN and THROUGH all take the else branch. For example,
     * THROUGH with isMerchant false gives StringIds.capitalE1.
     */
    private fun getDirectionLabelResId(direction: TransferDirection, isMerchant: Boolean) =
        if (direction == TransferDirection.IN) {
            // Incoming from a merchant gives lowerR1; incoming from a person gives capitalD1.
            if (isMerchant) StringIds.lowerR1 else StringIds.capitalD1
        } else {
            // Outgoing or any other direction: a merchant gives capitalG1, a person gives
            // capitalE1.
            if (isMerchant) StringIds.capitalG1 else StringIds.capitalE1
        }

    /**
     * Works on a nullable receiver so the REPEAT payload can be built in one expression; a null
     * purpose yields null.
     */
    private fun TransferPurpose?.toTranslatedPurpose(): TransactionPurposeTranslated? {
        return this?.let {
            // Pairs the enum name with its translated label, so the repeat flow gets both the raw
            // value and the display text.
            TransactionPurposeTranslated(this.name, p2pSharedApi.getPurposeLabel(this))
        }
    }

    companion object {
        /**
         * The send icon is used by both the list row and the header, whatever the direction.
         */
        private val SEND_ICON = R.drawable.ic_transaction_send
    }
}
