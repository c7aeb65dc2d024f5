/*
 * Maps a crypto withdrawal into a list entry and a details model; most of the logic goes into
 * choosing the rate row. rateItems tries the crypto rate first, then the plain exchange rate, and
 * yields an empty array when neither exists. The crypto rate row becomes an info row with a bottom
 * sheet when the injected builder supplies withdrawal rate details. The received-amount and
 * payment-detail rows also come from that builder, with the customer amount as the fiat value.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.transactions.data.network.model.EvmeBexRates
import com.fenretia.wallet.transactions.data.network.model.ExchangeRate
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabelValueWithInfoIconAndAdditionalDetails
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import app.transactions.details.EvmeBexRowBuilder
import app.transactions.details.buildStatusItems
import app.transactions.details.TransactionFeeMapper.createFeeItems
import app.transactions.details.TransactionDetailsMapper.createHeader
import app.transactions.details.TransactionDetailsMapper.createListItemModel
import app.transactions.details.TransactionDetailsMapper.createMessageRow
import app.transactions.details.AmountFormatter.formatExchangeRate
import session.DateFormatter
import resources2.StringIds
import java.math.BigDecimal

class CryptoWithdrawalMapper(
    private val res: Resources,
    private val cryptoDetailsMapper: EvmeBexRowBuilder,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    companion object {
        private val iconRes = ComponentResources.drawable.ic_transaction_withdraw
    }

    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>
    ) = createListItemModel(
        transaction,
        iconRes,
        res.getString(StringIds.cryptoWithdrawalSummaryTitle),
        tickers = tickers,
        localizedDateTimeHelper = localizedDateTimeHelper,
        resources = res
    )

    /**
     * Row order is: status items, the message row, a Separator, the rate rows, fee items labelled
     * with the withdrawal fee title and no default reason, another Separator, then the received
     * amount and the payment details.
     */
    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>
    ) = TransactionDetailsUiModel(
        header = createHeader(
            transaction = transaction,
            iconResId = iconRes,
            titleTemplateResId = StringIds.cryptoWithdrawalDetailsTitle,
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        ),
        details = listOf(
            *buildStatusItems(transaction, res),
            createMessageRow(transaction),
            Separator,
            *rateItems(
                transaction.cryptoRate,
                transaction.exchangeRate,
                transaction.evmeBexRates,
                tickers
            ),
            *createFeeItems(
                fees = transaction.fees,
                res = res,
                feeLabelResId = StringIds.withdrawalFeeTitle,
                defaultReasonResId = null,
                tickers = tickers
            ),
            Separator,
            *cryptoDetailsMapper.receivedAmountRows(
                receivedCryptoAmount = transaction.receivedCryptoAmount,
                fiatAmount = transaction.customerAmount,
                tickers = tickers,
                includeFiatAmount = true
            ),
            *cryptoDetailsMapper.paymentDetailRows(transaction.paymentDetails)
        ),
    )

    // Crypto rate rows take precedence; the plain exchange rate is the fallback.
    private fun rateItems(
        cryptoRate: ExchangeRate?,
        exchangeRate: ExchangeRate?,
        evmeBexRates: EvmeBexRates?,
        tickers: Map<String, String>
    ) = cryptoRateItems(cryptoRate, evmeBexRates, tickers)
        ?: exchangeRateItems(exchangeRate, tickers)
        ?: emptyArray<LabeledDetailItem>()

    /**
     * Returns null only when cryptoRate is null, which lets rateItems fall through to the exchange
     * rate; otherwise it returns exactly one row. The rate string is formatted before
     * withdrawRateList is asked for the bottom-sheet details.
     */
    private fun cryptoRateItems(
        cryptoRate: ExchangeRate?,
        evmeBexRates: EvmeBexRates?,
        tickers: Map<String, String>
    ) = cryptoRate?.let {
        val rate = it.formatExchangeRate(res, tickers = tickers)
        val rateLabelMessages = cryptoDetailsMapper.withdrawRateList(evmeBexRates, tickers = tickers)
        // A non-null list from withdrawRateList turns the row into one with an info icon and a
        // bottom sheet of those details. A null list keeps a plain labelled value with the same
        // label and rate.
        if (rateLabelMessages != null) {
            arrayOf(
                LabelValueWithInfoIconAndAdditionalDetails(
                    labelResId = StringIds.withdrawalRateLabel,
                    value = rate,
                    bottomSheetTitleResId = StringIds.withdrawalRateInfo,
                    bottomSheetDetails = rateLabelMessages
                )
            )
        } else {
            arrayOf(
                LabeledValue(
                    labelResId = StringIds.withdrawalRateLabel,
                    value = rate,
                )
            )
        }
    }

    /**
     * Returns null only when exchangeRate is null. A rate equal to one yields an empty but
     * non-null array, so rateItems stops here and no rate row appears. A rate of 0.92, for
     * example, gives one row with the formatted rate.
     */
    private fun exchangeRateItems(
        exchangeRate: ExchangeRate?,
        tickers: Map<String, String>
    ) = exchangeRate?.let {
        // Kotlin == on BigDecimal uses equals, which also compares scale. compareTo ignores scale,
        // so a rate of 1 or 1.00 yields no row.
        if (it.rate?.compareTo(BigDecimal.ONE) == 0) {
            arrayOf<LabeledDetailItem>()
        } else {
            // This branch runs both for a rate other than one and for a null rate, since
            // null?.compareTo gives null and null == 0 is false.
            arrayOf(
                LabeledValue(
                    labelResId = StringIds.withdrawalRateLabel,
                    value = it.formatExchangeRate(res, tickers = tickers)
                )
            )
        }
    }
}
