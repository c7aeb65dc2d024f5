/*
 * Builds the list entry and the details model for a crypto purchase from a Transaction, and passes
 * the same tickers map to every amount and rate formatter. toSummary adds a comment line: the
 * purchase comment string, filled in with the display detail from the transaction summary.
 * toDetails builds its header and rows from the shared details helpers and the injected row
 * builder.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import app.transactions.details.EvmeBexRowBuilder
import app.transactions.details.buildStatusItems
import app.transactions.details.TransactionFeeMapper.createFeeItems
import app.transactions.details.TransactionDetailsMapper.createHeader
import app.transactions.details.TransactionDetailsMapper.createListItemModel
import app.transactions.details.TransactionDetailsMapper.createMessageRow
import session.DateFormatter
import resources2.StringIds

/**
 * Uses the withdraw icon. Rate, received-amount and payment rows come from
 * EvmeBexRowBuilder, so changes there show up here as well.
 */
class CryptoPurchaseMapper(
    private val res: Resources,
    private val cryptoDetailsMapper: EvmeBexRowBuilder,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    companion object {
        private val iconRes = ComponentResources.drawable.ic_transaction_withdraw
    }

    /**
     * The fourth positional argument is the comment text. The title is fixed, so list entries of
     * this kind differ only in that comment and in the values createListItemModel reads from the
     * transaction.
     */
    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>
    ) = createListItemModel(
        transaction,
        iconRes,
        res.getString(StringIds.cryptoPurchaseTitle),
        res.getString(StringIds.cryptoPurchaseComment, transaction.transactionSummary?.displayDetail),
        tickers = tickers,
        localizedDateTimeHelper = localizedDateTimeHelper,
        resources = res
    )

    /**
     * The header gets an explicit empty titleDetails. The wallet-address row is always added, with
     * an empty value when paymentDetails or its address is null. Fee items come before the rate
     * rows, with defaultReasonResId passed as null. The received-amount rows get includeFiatAmount
     * set and use the transaction amount as the fiat value.
     */
    override fun toDetails(transaction: Transaction, tickers: Map<String, String>) = TransactionDetailsUiModel(
        header = createHeader(
            transaction = transaction,
            iconResId = iconRes,
            titleTemplateResId = StringIds.cryptoPurchaseTitle,
            titleDetails = "",
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        ),
        details = listOf(
            *buildStatusItems(transaction, res),
            createMessageRow(transaction),
            LabeledValue(StringIds.walletAddressLabel, transaction.paymentDetails?.cryptoWalletAddress ?: ""),
            Separator,
            *createFeeItems(
                fees = transaction.fees,
                res = res,
                defaultReasonResId = null,
                tickers = tickers
            ),
            *cryptoDetailsMapper.cryptoRateRows(transaction.cryptoRate, tickers = tickers),
            Separator,
            *cryptoDetailsMapper.receivedAmountRows(
                receivedCryptoAmount = transaction.receivedCryptoAmount,
                tickers = tickers,
                includeFiatAmount = true,
                fiatAmount = transaction.transactionAmount
            ),
            *cryptoDetailsMapper.paymentDetailRows(transaction.paymentDetails)
        ),
    )
}
