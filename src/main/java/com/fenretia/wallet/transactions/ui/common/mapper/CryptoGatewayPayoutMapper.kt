/*
 * Maps crypto gateway payout transactions to a list row and a details screen. The row and header
 * come from the shared TransactionDetailsMapper helpers with the withdraw icon. The details mix
 * the shared status, message and fee rows with crypto rate, received-amount and payment-detail
 * rows from the injected EvmeBexRowBuilder. The wallet address row reads from paymentDetails, the
 * same object later handed to paymentDetailRows.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import app.transactions.details.EvmeBexRowBuilder
import app.transactions.details.TransactionDetailsMapper
import app.transactions.details.TransactionFeeMapper
import app.transactions.details.buildStatusItems
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import resources2.StringIds
import session.DateFormatter
import transactions.TransactionRowUiModel

internal class CryptoGatewayPayoutMapper(
    private val res: Resources,
    private val cryptoDetailsMapper: EvmeBexRowBuilder,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    /**
     * The description is the cryptoPayoutCategory string with the summary's displayDetail as its
     * format argument. That argument is null when either transactionSummary or displayDetail is
     * null, and it is passed on as it is.
     */
    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionRowUiModel =
        TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = iconRes,
            title = res.getString(StringIds.cryptoPayoutTitle),
            description = res.getString(
                StringIds.cryptoPayoutCategory, transaction.transactionSummary?.displayDetail
            ),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        )

    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionDetailsUiModel {
        // titleDetails is set to an empty string here instead of being left to createHeader.
        val header = TransactionDetailsMapper.createHeader(
            transaction = transaction,
            iconResId = iconRes,
            titleTemplateResId = StringIds.cryptoPayoutDetailsTitle,
            titleDetails = "",
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        )
        val items = buildList {
            addAll(buildStatusItems(transaction, res))
            add(TransactionDetailsMapper.createMessageRow(transaction))
            // A missing paymentDetails or address gives an empty value, so the address row is
            // still added.
            add(
                LabeledValue(
                    labelResId = StringIds.walletAddressLabel,
                    value = transaction.paymentDetails?.cryptoWalletAddress.orEmpty()
                )
            )
            add(Separator)
            // defaultReasonResId is null, so the fee rows get no default reason resource.
            addAll(TransactionFeeMapper.createFeeItems(transaction.fees, res, defaultReasonResId = null, tickers = tickers))
            addAll(cryptoDetailsMapper.cryptoRateRows(transaction.cryptoRate, tickers))
            add(Separator)
            // The fiat side of the received amount is transactionAmount, with includeFiatAmount
            // set to true.
            addAll(
                cryptoDetailsMapper.receivedAmountRows(
                    transaction.receivedCryptoAmount,
                    tickers,
                    transaction.transactionAmount,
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

    companion object {
        private val iconRes: Int = R.drawable.ic_transaction_withdraw
    }
}
