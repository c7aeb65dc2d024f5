/*
 * Builds the detail rows for a transaction's conversion and payment information, turning nullable
 * network models into UI items such as descriptions, labels, values, dividers and hyperlinks.
 * withdrawRateList looks up each rate type in the rate list and joins the rows it finds by
 * spreading the helper arrays. The other public functions each map one nullable input to a row
 * array. Absent inputs yield an empty array, except in withdrawRateList, which returns null. The
 * Resources passed at construction supplies every localized string.
 */
package app.transactions.details

import android.content.res.Resources
import com.fenretia.wallet.transactions.data.network.model.Amount
import com.fenretia.wallet.transactions.data.network.model.EvmeBexRate
import com.fenretia.wallet.transactions.data.network.model.EvmeBexRates
import com.fenretia.wallet.transactions.data.network.model.ExchangeRate
import com.fenretia.wallet.transactions.data.network.model.PaymentDetails
import com.fenretia.wallet.transactions.ui.transactiondetails.model.AdditionalDetail
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Description
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Divider
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator as DividerItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Label
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledHyperlink
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import java.math.BigDecimal
import resources2.StringIds

/**
 * res is the only state held, and it is never reassigned, so one instance can serve repeated
 * calls.
 */
class EvmeBexRowBuilder(private val res: Resources) {

    /**
     * Returns null, not an empty list, when evmeBexRates is null or hasFiatCurrencyConversion is
     * false. Otherwise the list always starts with the processing-currency description, followed
     * by whichever rate rows exist, in the fixed order processing, processing-to-customer,
     * crypto-to-customer.
     */
    fun withdrawRateList(
        evmeBexRates: EvmeBexRates?,
        tickers: Map<String, String>,
    ): List<AdditionalDetail>? =
        evmeBexRates?.takeIf { it.hasFiatCurrencyConversion }?.let {
            // Each spread helper contributes an empty array when its rate type is absent. For
            // example, a list holding only a crypto-to-customer rate yields just the description
            // and one Label.
            listOf(
                Description(res.getString(StringIds.processingCurrencyDescription, it.processingCurrency)),
                *processingRateRows(it.ratesList, it.processingCurrency, tickers),
                *processingToCustomerRows(it.ratesList, tickers),
                *cryptoToCustomerRateRow(it.ratesList, tickers),
            )
        }

    /**
     * Yields a single hyperlink row when a blockchain transaction URL is present. A null details
     * object and a null URL both give an empty array, which spreads to nothing.
     */
    fun paymentDetailRows(paymentDetails: PaymentDetails?): Array<LabeledHyperlink> =
        paymentDetails?.blockchainTransactionUrl?.let { url ->
            arrayOf(
                LabeledHyperlink(
                    StringIds.blockchainTransactionLabel,
                    res.getString(StringIds.blockchainTransactionLinkText),
                    url
                )
            )
        } ?: emptyArray()

    fun cryptoRateRows(
        cryptoRate: ExchangeRate?,
        tickers: Map<String, String>
    ): Array<LabeledDetailItem> =
        cryptoRate?.let { exchangeRate ->
            if (exchangeRate.rate == BigDecimal.ONE) {
                emptyArray()
            } else {
                arrayOf(
                    LabeledValue(
                        labelResId = StringIds.cryptoRateLabel,
                        value = AmountFormatter.formatExchangeRate(
                            exchangeRate = exchangeRate,
                            res = res,
                            tickers = tickers,
                        ),
                    )
                )
            }
        } ?: emptyArray()

    /**
     * Emits the received crypto amount row followed by a divider. The fiat amount becomes the
     * right description only when includeFiatAmount is true and fiatAmount is non-null; otherwise
     * an empty string is passed.
     */
    fun receivedAmountRows(
        receivedCryptoAmount: Amount?,
        tickers: Map<String, String>,
        fiatAmount: Amount?,
        includeFiatAmount: Boolean,
    ): Array<LabeledDetailItem> =
        receivedCryptoAmount?.let {
            arrayOf(
                LabeledValue(
                    labelResId = StringIds.cryptoAmountLabel,
                    value = AmountFormatter.formatAmount(
                        amount = it,
                        tickers = tickers,
                    ),
                    rightDescription = if (includeFiatAmount && fiatAmount != null) {
                        res.getString(
                            StringIds.fiatAmountFormat,
                            AmountFormatter.formatAmount(
                                amount = fiatAmount,
                                tickers = tickers,
                            )
                        )
                    } else {
                        ""
                    },
                ),
                DividerItem,
            )
        } ?: emptyArray()

    /**
     * Only the first crypto-to-processing-currency entry is used, and any later entries of that
     * type are ignored. The label embeds the processing currency code, and a Divider follows the
     * row.
     */
    private fun processingRateRows(
        ratesList: List<EvmeBexRate>,
        processingCurrency: String,
        tickers: Map<String, String>,
    ): Array<AdditionalDetail> =
        ratesList.firstOrNull { it.rateType == EvmeBexRate.RateType.CRYPTO_TO_PROCESSING_CURRENCY_RATE }
            ?.let {
                arrayOf(
                    Label(
                        label = res.getString(StringIds.cryptoToProcessingRateLabel, processingCurrency),
                        value = AmountFormatter.formatEvmeBexRate(it, res, tickers),
                    ),
                    Divider,
                )
            } ?: emptyArray()

    private fun processingToCustomerRows(
        ratesList: List<EvmeBexRate>,
        tickers: Map<String, String>,
    ): Array<AdditionalDetail> =
        ratesList.firstOrNull { it.rateType == EvmeBexRate.RateType.PROCESSING_TO_CUSTOMER_CURRENCY_RATE }
            ?.let {
                arrayOf(
                    Label(
                        label = res.getString(StringIds.processingToCustomerRateLabel),
                        value = AmountFormatter.formatEvmeBexRate(it, res, tickers),
                        rightDescription = ratesList.firstOrNull { rate -> rate.rateType == EvmeBexRate.RateType.PROCESSING_TO_CUSTOMER_CURRENCY_CONVERSION }
                            ?.let { rate ->
                                AmountFormatter.formatEvmeBexRate(rate, res, tickers)
                            },
                    ),
                    Divider,
                )
            } ?: emptyArray()

    /**
     * This is the last row of the withdraw list and, unlike the other helpers, adds no trailing
     * Divider. It returns an empty array when the crypto-to-customer rate is absent.
     */
    private fun cryptoToCustomerRateRow(
        ratesList: List<EvmeBexRate>,
        tickers: Map<String, String>,
    ): Array<Label> =
        ratesList.firstOrNull { it.rateType == EvmeBexRate.RateType.CRYPTO_TO_CUSTOMER_CURRENCY_RATE }
            ?.let {
                arrayOf(
                    Label(
                        label = res.getString(StringIds.cryptoToCustomerRateLabel),
                        value = AmountFormatter.formatEvmeBexRate(it, res, tickers),
                    ),
                )
            } ?: emptyArray()
}
