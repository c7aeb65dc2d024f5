package app.withdraw.mapper

import activityresult.formatCurrency
import activityresult.percentFormat
import android.content.res.Resources
import app.fxrate.StringIds
import app.money.format.AmountFormatter
import app.money.format.ExchangeRateFormatter
import app.withdraw.preview.getArrivalTimeText
import app.withdraw.preview.getDestinationTagText
import app.withdraw.preview.shortenAddress
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexPreviewResponseV2
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexRates
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.Rate
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoPreviewResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawFee
import com.fenretia.wallet.gui.utils.CurrencyMapper
import crypto.exchange.CryptoExchangeRateBreakdownConfiguration
import crypto.withdraw.preview.EvmeBexPreviewConfiguration
import crypto.withdraw.preview.EvmeBexPreviewUiData
import crypto.withdraw.preview.EvmeBexPreviewUiModel
import app.crypto.interactor.ReceiveAmount
import crypto.withdraw.preview2.TransactionFee
import java.math.BigDecimal
import transfer.types.FeeType
import transfer.types.RateType
import withdraw.preview2.toRateMap

/**
 * Builds preview UI data from two response shapes. V1 formats from flat response fields plus the
 * configuration; V2 takes fees, rates and total cost from typed lists in the response.
 */
class WithdrawPreviewMapper(
    private val resources: Resources,
    private val exchangeOptionHelper: ExchangeRateFormatter,
    private val approximatelyMoneyFormatter: AmountFormatter
) {

    /**
     * Finds the transaction fee from the list of provided fees based on the fee type.
     * If no transaction fee is found, returns null.
     *
     * @param fees List of fees to search through
     * @param fiatCurrencyDecimalPlaces Number of decimal places for fiat currency formatting
     * @param resources Resources for string formatting
     * @return Formatted TransactionFee or null if not found
     */
    private fun findTransactionFee(
        fees: List<WithdrawFee>,
        fiatCurrencyDecimalPlaces: Int,
        resources: Resources
    ): TransactionFee? {

        // Only the first TRANSACTION_FEE entry is used, and later duplicates are ignored. Returns
        // null when there is none.
        val transactionFee = fees.firstOrNull { it.feeType == FeeType.TRANSACTION_FEE }
        // A missing feePercent still yields a title, formatted with an empty string in place of
        // the percentage.
        return transactionFee?.let { fee ->
            val feePercent = resources.getString(
                StringIds.transactionFeeTitle,
                fee.feePercent?.percentFormat() ?: ""
            )
            // Decimal places come from the configuration, not from the fee, so every fiat figure
            // in the preview uses the same precision.
            val feeAmount =
                formatCurrency(fee.fiatAmount, fee.fiatCurrency, fiatCurrencyDecimalPlaces)
            TransactionFee(feePercent, feeAmount)
        }
    }

    /**
     * Formats the amount of a specific fee type from the provided list of fees.
     * If the fee type is not found, returns null.
     *
     * @param fees List of fees to search through
     * @param feeType Type of fee to format (e.g., NETWORK_FEE, FX_FEE)
     * @param fiatCurrencyDecimalPlaces Number of decimal places for fiat currency formatting
     * @return Formatted fee amount as a string or null if the fee type is not found
     */
    private fun formatFeeAmount(
        fees: List<WithdrawFee>,
        feeType: FeeType,
        fiatCurrencyDecimalPlaces: Int
    ): String? {
        // The first fee of the requested type wins. Returns null when the list has no fee of that
        // type or is empty.
        return fees.firstOrNull { it.feeType == feeType }
            ?.let { fee ->
                formatCurrency(fee.fiatAmount, fee.fiatCurrency, fiatCurrencyDecimalPlaces)
            }
    }

    /**
     * Formats the customer-to-crypto rate pair for display.
     * If the rate is not found, returns null.
     *
     * @param rates List of rates to search through
     * @param cryptoCurrencyDisplayCode Display code of the cryptocurrency (e.g., BTC, ETH)
     * @return Formatted rate pair as a string or null if not found
     */
    private fun formatRate(
        rates: List<Rate>,
        cryptoCurrencyDisplayCode: String
    ): String? {

        // Only CRYPTO_TO_CUSTOMER_CURRENCY_RATE is considered. The base side is labelled with the
        // configuration's crypto display code, while the quote currency comes from the rate.
        return rates
            .find { it.rateType == RateType.CRYPTO_TO_CUSTOMER_CURRENCY_RATE }
            ?.let { rate ->
                exchangeOptionHelper.formatRatePair(
                    rate.baseAmount, cryptoCurrencyDisplayCode,
                    quoteAmount = rate.quoteAmount, quoteCurrency = rate.quoteCurrency
                )
            }
    }

    /**
     * Maps the response model containing rates to a domain model.
     *
     * @param rates rates from the withdraw preview response.
     *
     * @return [CryptoExchangeRateBreakdownConfiguration] with rates breakdown info.
     *
     * @see [CryptoExchangeRateBreakdownConfiguration]
     * @see [EvmeBexRates]
     */
    private fun mapWithdrawRates(
        rates: EvmeBexRates
    ): CryptoExchangeRateBreakdownConfiguration =
        CryptoExchangeRateBreakdownConfiguration(rates.rates.toRateMap(), rates.rateDetails)

    /**
     * Builds the withdraw crypto preview data with information about the selected crypto currency,
     * exchange rate and fee details.
     *
     * @param response [WithdrawCryptoPreviewResponse] to get data about crypto exchanges.
     * @param configuration [EvmeBexPreviewConfiguration] that represents crypto address input data.
     * @param isCheckboxChecked state of checkbox consent to address verification before withdrawal.
     *
     * @throws java.lang.NumberFormatException in case of [response.cryptoAmount] value parsing error.
     *
     * @return [EvmeBexPreviewUiData] for the preview.
     */
    fun buildPreviewState(
        response: WithdrawCryptoPreviewResponse,
        configuration: EvmeBexPreviewConfiguration,
        isCheckboxChecked: Boolean?
    ): EvmeBexPreviewUiData {
        // The customer rate is formatted in the response fee currency. It is later shown as
        // "<code> 1 = <rate>".
        val exchangeRate = formatCurrency(
            response.customerToCryptoRate,
            response.feeCurrency,
            configuration.fiatCurrencyDecimalPlaces
        )
        // BigDecimal(String) throws NumberFormatException when cryptoAmount is not numeric;
        // nothing here catches it. Digits are limited to the crypto currency's precision.
        val cryptoAmount = approximatelyMoneyFormatter.formatAmount(
            amount = BigDecimal(response.cryptoAmount),
            currencyCode = configuration.coinNetworkModel.cryptoCurrency.toDisplayCode(),
            availableDecimals = configuration.coinNetworkModel.cryptoCurrency.precision()
        )
        // stripTrailingZeros drops padding before formatting, for example 0.00050000 becomes
        // 0.0005. No decimal-place limit is passed here.
        val miningFee = formatCurrency(configuration.miningFee.stripTrailingZeros(), configuration.coinNetworkModel.cryptoCurrency.toDisplayCode())
        // The fiat amount and the fee are added directly, for example 100.00 + 1.50 = 101.50. The
        // sum is then formatted in the fee currency.
        val totalCost = (configuration.fiatAmount + response.feeAmount)
        val transactionFeeTitle = resources.getString(StringIds.transactionFeeTitle, response.feePercent.percentFormat())
        // BigDecimal equals also compares scale, so 0.00 does not equal ZERO. Stripping first
        // makes any zero fee match.
        val transactionFeeAmount = if (response.feeAmount.stripTrailingZeros() == BigDecimal.ZERO) {
            // A zero fee shows a dedicated text instead of a formatted amount.
            resources.getString(StringIds.zeroTransactionFee)
        } else {
            formatCurrency(response.feeAmount, response.feeCurrency, configuration.fiatCurrencyDecimalPlaces)
        }
        return EvmeBexPreviewUiData(
            EvmeBexPreviewUiModel(
                receiveAmount = ReceiveAmount(
                    iconId = CurrencyMapper.getIconResIdForCurrency(configuration.coinNetworkModel.cryptoCurrency.toCurrency()),
                    top = cryptoAmount
                ),
                cryptoAddress = response.cryptoAddress?.shortenAddress(),
                network = configuration.coinNetworkModel.network.getNetworkLabelOrDefault(),
                arrivalTime = response.arrivalTime.getArrivalTimeText(resources),
                hasInfoIcon = false,
                exchangedRate = "${configuration.coinNetworkModel.cryptoCurrency.toDisplayCode()}\u00A01 = $exchangeRate",
                networkFee = miningFee,
                transactionFee = TransactionFee(
                    title = transactionFeeTitle,
                    amount = transactionFeeAmount
                ),
                totalCost = formatCurrency(totalCost, response.feeCurrency, configuration.fiatCurrencyDecimalPlaces),
                destinationTag = (response.cryptoAddress ?: "").getDestinationTagText(
                    configuration.destinationTag, resources
                )
            ),
            destinationAddress = response.cryptoAddress ?: "",
            withdrawalPermitted = response.permissionToWithdraw,
            isCheckboxChecked = isCheckboxChecked == true,
        )
    }

    /**
     * Builds V2 of the withdraw crypto preview data with information about the selected crypto currency,
     * fiat amount, exchange rate and fee details.
     *
     * @param response [EvmeBexPreviewResponseV2] to get data about crypto exchanges.
     * @param configuration [EvmeBexPreviewConfiguration] that represents crypto address input data.
     * @param isCheckboxChecked state of checkbox consent to address verification before withdrawal.
     *
     * @return [EvmeBexPreviewUiData] for the preview, including the rate breakdown.
     */
    fun buildPreviewStateV2(
        response: EvmeBexPreviewResponseV2,
        configuration: EvmeBexPreviewConfiguration,
        isCheckboxChecked: Boolean?
    ): EvmeBexPreviewUiData {
        // Unlike V1, withdrawalPermitted is always true here, and the destination tag comes from
        // the response rather than the configuration. Crypto decimals come from the response, and
        // the fiat line adds a bottom amount.
        return EvmeBexPreviewUiData(
            destinationAddress = response.cryptoAddress ?: "",
            withdrawalPermitted = true,
            isCheckboxChecked = isCheckboxChecked == true,
            uiModel = EvmeBexPreviewUiModel(
                receiveAmount = ReceiveAmount(
                    iconId = CurrencyMapper.getIconResIdForCurrency(response.receiveAmount.cryptoCurrency),
                    top = approximatelyMoneyFormatter.formatAmount(
                        response.receiveAmount.cryptoAmount,
                        configuration.coinNetworkModel.cryptoCurrency.toDisplayCode(),
                        availableDecimals = response.cryptoDecimalPlaces
                    ),
                    bottom = approximatelyMoneyFormatter.formatAmount(
                        response.receiveAmount.fiatAmount,
                        response.receiveAmount.fiatCurrency,
                        availableDecimals = configuration.fiatCurrencyDecimalPlaces
                    )
                ),
                cryptoAddress = response.cryptoAddress?.shortenAddress(),
                network = configuration.coinNetworkModel.network.getNetworkLabelOrDefault(),
                arrivalTime = response.arrivalTime.getArrivalTimeText(resources),
                hasInfoIcon = response.rates.showInfoIcon,
                exchangedRate = formatRate(
                    response.rates.rates,
                    configuration.coinNetworkModel.cryptoCurrency.toDisplayCode()
                ),
                networkFee = formatFeeAmount(
                    response.fees.items,
                    FeeType.NETWORK_FEE,
                    configuration.fiatCurrencyDecimalPlaces
                ),
                fxFee = formatFeeAmount(
                    response.fees.items,
                    FeeType.FX_FEE,
                    configuration.fiatCurrencyDecimalPlaces
                ),
                transactionFee = findTransactionFee(
                    response.fees.items,
                    configuration.fiatCurrencyDecimalPlaces,
                    resources
                ),
                totalCost = formatCurrency(
                    response.totalCost.amount,
                    response.totalCost.currency,
                    configuration.fiatCurrencyDecimalPlaces
                ),
                destinationTag = (response.cryptoAddress ?: "").getDestinationTagText(
                    response.destinationTag, resources
                )
            ),
            rateBreakdownConfig = mapWithdrawRates(response.rates)
        )
    }
}
