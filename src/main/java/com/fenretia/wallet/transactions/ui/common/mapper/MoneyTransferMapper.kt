/*
 * Maps a money transfer Transaction to a list row and a details model, and looks up the peer's
 * country through the injected CountryResolver. toDetails combines the shared helpers with three
 * local pieces: an optional exchange-rate row from buildNoteItems, a peer row from buildPeerItem
 * and a country row resolved from the peer's ISO code. Unlike its sibling mappers, it also passes
 * the transaction type and id into TransactionDetailsUiModel, with the id falling back to an empty
 * string. No mutable state is kept, so each result depends only on the arguments and the injected
 * collaborators.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import app.transactions.details.AmountFormatter
import app.transactions.details.TransactionDetailsMapper
import app.transactions.details.TransactionFeeMapper
import app.transactions.details.buildStatusItems
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import resources2.StringIds
import session.CountryResolver
import session.DateFormatter
import transactions.TransactionRowUiModel

class MoneyTransferMapper(
    private val resources: Resources,
    private val countryNameRepository: CountryResolver,
    private val localizedDateTimeHelper: DateFormatter,
) : TransactionMapper {
    companion object {
        private val iconRes = ComponentResources.drawable.ic_transaction_smt

        @VisibleForTesting
        const val DEFAULT_SMT_EXCHANGE_RATE_DECIMAL_PLACES = 4
    }

    private fun buildNoteItems(model: Transaction, tickers: Map<String, String>): Array<LabeledDetailItem> {
        // Returns an array so that toDetails can spread it. It holds one exchange-rate row with 4
        // decimal places when exchangeRate is set. When exchangeRate is null it holds nothing, and
        // the list goes straight from the fee rows to the Separator.
        return if (model.exchangeRate != null) {
            arrayOf(
                LabeledValue(
                    StringIds.exchangeRateLabel,
                    AmountFormatter.formatExchangeRate(
                        exchangeRate = model.exchangeRate,
                        res = resources,
                        decimalPlaces = DEFAULT_SMT_EXCHANGE_RATE_DECIMAL_PLACES,
                        tickers = tickers
                    )
                )
            )
        } else {
            emptyArray()
        }
    }

    // Shows the peer's phone number when present, otherwise the account details.
    private fun buildPeerItem(model: Transaction): LabeledValue {
        // isNullOrEmpty is true when peer is null, when phoneNumber is null or when it is an empty
        // string. For example, an empty phone number selects the account row, whose value is an
        // empty string if accountDetailsDisplay is also null.
        return if (model.peer?.phoneNumber.isNullOrEmpty()) {
            LabeledValue(StringIds.peerAccountLabel, model.peer?.accountDetailsDisplay ?: "")
        } else {
            LabeledValue(StringIds.peerPhoneNumberLabel, model.peer?.phoneNumber ?: "")
        }
    }

    override fun toSummary(transaction: Transaction, tickers: Map<String, String>): TransactionRowUiModel {
        return TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = iconRes,
            title = resources.getString(StringIds.moneyTransferTitle),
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
            titleTemplateResId = StringIds.moneyTransferDetailsTitle,
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = resources
        )
        // A missing peer or ISO code becomes an empty string before the lookup. The result of
        // getCountryName is left to the CountryResolver, and the country row is added either way.
        val countryCode = transaction.peer?.countryIsoCode
        val country = countryNameRepository.getCountryName(countryCode ?: "")

        // Fee rows and the optional rate row are spread in before the Separator. The
        // additional-amount row is always appended at the end, even when additionalAmount is
        // absent, and shows whatever formatAmount produces for that value.
        return TransactionDetailsUiModel(
            header = header,
            details = listOf(
                *buildStatusItems(transaction, resources),
                TransactionDetailsMapper.createMessageRow(transaction),
                Separator,
                LabeledValue(
                    StringIds.moneyTransferAmountLabel,
                    AmountFormatter.formatAmount(
                        amount = transaction.transactionAmount,
                        tickers = tickers
                    )
                ),
                *TransactionFeeMapper.createFeeItems(transaction.fees, resources, tickers = tickers),
                *buildNoteItems(transaction, tickers = tickers),
                Separator,
                buildPeerItem(transaction),
                LabeledValue(StringIds.peerCountryLabel, country),
                LabeledValue(
                    StringIds.additionalAmountLabel,
                    AmountFormatter.formatAmount(
                        amount = transaction.additionalAmount,
                        tickers = tickers
                    )
                )
            ),
            type = transaction.type,
            transactionId = transaction.transactionId ?: ""
        )
    }
}
