/*
 * Turns a withdraw preview response and the user's withdraw configuration into a
 * WithdrawPreviewUiModel made of display strings. There are two entry points for two response
 * shapes. mapPreview reads flat response fields and takes the network fee, entered amount and
 * destination tag from the configuration. mapPreviewV2 picks typed fee and rate entries out of
 * lists and also attaches a rates model. Both share private helpers for arrival time, the
 * shortened address and the destination text, and these read localized strings through the
 * injected Resources. Each call works only on its arguments, and no state is kept between calls.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.mapper

import android.content.res.Resources
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexPreviewResponseV2
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexRates
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.Rate
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoPreviewResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawFee
import com.fenretia.wallet.gui.utils.CurrencyMapper
import formatting.MoneyFormatting
import formatting.NumberFormatting
import helper.ApproximatelyMoneyFormatter
import helper.ExchangeOptionHelper
import java.math.BigDecimal
import mapping.RateMapper
import crypto.withdraw.preview2.ArrivalTimeUiModel
import model.FeeUiModel
import model.PreviewAmountUiModel
import model.PreviewTransactionUiModel
import model.WithdrawConfiguration
import withdraw.preview.WithdrawPreviewUiModel
import rates.RatesUiModel
import resources.Strings
import types.FeeType
import types.RateType

/**
 * Maps Crypto Withdraw Preview network data model to UI model.
 */
class EvmeBexPreviewUiMapper(
    private val resources: Resources,
    private val exchangeOptionHelper: ExchangeOptionHelper,
    private val approximatelyMoneyFormatter: ApproximatelyMoneyFormatter
) {

    /**
     * Builds the preview from the older response shape. Its crypto amount is a string that
     * BigDecimal(String) parses, so a non-numeric value throws NumberFormatException. The rate
     * line is assembled inline as display code, non-breaking space, "1 = " and the formatted fiat
     * rate. Price update is hard-wired to false.
     */
    fun mapPreview(
        response: WithdrawCryptoPreviewResponse,
        configuration: WithdrawConfiguration
    ): WithdrawPreviewUiModel {
        // The total is the configured fiat amount plus the response fee, both in the response fiat
        // currency; for example, 100 plus a fee of 1.50 shows as 101.50 at the configured decimal
        // places.
        val transaction = PreviewTransactionUiModel(
            icon = PreviewAmountUiModel(
                icon = CurrencyMapper.getIconResIdForCurrency(configuration.cryptoNetwork.crypto.currencyCode),
                cryptoAmount = approximatelyMoneyFormatter.format(
                    BigDecimal(response.cryptoAmount),
                    configuration.cryptoNetwork.crypto.displayCode,
                    configuration.cryptoNetwork.crypto.decimalPlaces
                ),
            ),
            address = response.cryptoAddress?.let { address ->
                shortenAddress(address)
            },
            network = configuration.cryptoNetwork.network.name,
            confirmationTime = buildArrivalTime(
                response.arrivalTime?.value,
                response.arrivalTime?.granularity
            ),
            isPriceUpdateAvailable = false,
            exchangeRate = "${configuration.cryptoNetwork.crypto.displayCode}\u00a01 = ${
                MoneyFormatting.formatMoney(
                    response.exchangeRate,
                    response.fiatCurrency,
                    configuration.fiatDecimalPlaces
                )
            }",
            networkFee = MoneyFormatting.formatMoney(
                configuration.networkFee.stripTrailingZeros(),
                configuration.cryptoNetwork.crypto.displayCode
            ),
            transactionFee = FeeUiModel(
                label = resources.getString(
                    Strings.wallet_crypto__crypto_easy_withdraw_preview_transaction_fee,
                    NumberFormatting.formatNumber(response.feePercentage)
                ),
                amount = if (response.feeAmount.stripTrailingZeros() == BigDecimal.ZERO) {
                    // BigDecimal.equals also compares scale, so stripTrailingZeros is what lets a
                    // zero such as 0.00 match ZERO and show the free label.
                    resources.getString(Strings.wallet_crypto__crypto_easy_withdraw_preview_free)
                } else {
                    // Any nonzero fee is shown unstripped in the fiat currency.
                    MoneyFormatting.formatMoney(
                        response.feeAmount,
                        response.fiatCurrency,
                        configuration.fiatDecimalPlaces
                    )
                }
            ),
            totalAmount = MoneyFormatting.formatMoney(
                configuration.amount.add(response.feeAmount),
                response.fiatCurrency,
                configuration.fiatDecimalPlaces
            ),
            destination = formatDestination(
                cryptoAddress = response.cryptoAddress.orEmpty(),
                destinationTag = configuration.destinationTag
            )
        )
        // A null address becomes an empty string here, and the extended-preview flag is passed
        // through from the response.
        return WithdrawPreviewUiModel(
            transaction,
            response.cryptoAddress.orEmpty(),
            response.isExtendedPreview
        )
    }

    /**
     * Builds the preview from the second response shape. The amounts, crypto decimal places, total
     * and destination tag come from the response. The configuration supplies only the display
     * code, network name and fiat decimal places. Each fee or rate type that is missing from its
     * list leaves the matching field null.
     */
    fun mapPreviewV2(
        response: EvmeBexPreviewResponseV2,
        configuration: WithdrawConfiguration
    ): WithdrawPreviewUiModel {
        // The icon uses the response's withdraw currency rather than the configured crypto, and a
        // fiat equivalent is shown next to the crypto amount.
        val transaction = PreviewTransactionUiModel(
            icon = PreviewAmountUiModel(
                icon = CurrencyMapper.getIconResIdForCurrency(response.withdrawAmount.currency),
                cryptoAmount = approximatelyMoneyFormatter.format(
                    response.withdrawAmount.amount,
                    configuration.cryptoNetwork.crypto.displayCode,
                    response.cryptoDecimalPlaces
                ),
                fiatAmount = approximatelyMoneyFormatter.format(
                    response.withdrawAmount.fiatAmount,
                    response.withdrawAmount.fiatCurrency,
                    configuration.fiatDecimalPlaces
                ),
            ),
            address = response.cryptoAddress?.let { address ->
                shortenAddress(address)
            },
            network = configuration.cryptoNetwork.network.name,
            confirmationTime = buildArrivalTime(
                response.arrivalTime?.value,
                response.arrivalTime?.granularity
            ),
            exchangeRate = formatRate(
                rates = response.rates.rates,
                flooringPointCode = configuration.cryptoNetwork.crypto.displayCode,
                scale = configuration.fiatDecimalPlaces
            ),
            isPriceUpdateAvailable = response.rates.isPriceUpdateAvailable,
            networkFee = formatFee(
                fees = response.fees.items,
                feeType = FeeType.NETWORK_FEE,
                scale = configuration.fiatDecimalPlaces
            ),
            financialInstitutionFee = formatFee(
                fees = response.fees.items,
                feeType = FeeType.FX_FEE,
                scale = configuration.fiatDecimalPlaces
            ),
            transactionFee = buildTransactionFee(
                fees = response.fees.items,
                fiatCurrencyDecimalPlaces = configuration.fiatDecimalPlaces,
            ),
            totalAmount = MoneyFormatting.formatMoney(
                response.total.amount,
                response.total.currency,
                configuration.fiatDecimalPlaces
            ),
            destination = formatDestination(
                cryptoAddress = response.cryptoAddress.orEmpty(),
                destinationTag = response.destinationTag
            )
        )
        // Unlike mapPreview, this always marks the preview as extended and adds the mapped rates.
        return WithdrawPreviewUiModel(
            transaction,
            response.cryptoAddress.orEmpty(),
            true,
            mapRates(response.rates, configuration.fiatDecimalPlaces)
        )
    }

    /**
     * Returns null when no TRANSACTION_FEE entry exists, and the first match wins. A missing
     * percentage fills the label's placeholder with an empty string, while the amount is shown in
     * the fee's own currency.
     */
    private fun buildTransactionFee(
        fees: List<WithdrawFee>,
        fiatCurrencyDecimalPlaces: Int
    ): FeeUiModel? {
        val feeValue = fees.find { fee ->
            fee.type == FeeType.TRANSACTION_FEE
        } ?: return null
        val cryptoFee = feeValue.percentage?.let { NumberFormatting.formatNumber(it) } ?: ""
        return FeeUiModel(
            resources.getString(Strings.wallet_crypto__crypto_easy_withdraw_preview_transaction_fee, cryptoFee),
            MoneyFormatting.formatMoney(
                feeValue.amount,
                feeValue.currency,
                fiatCurrencyDecimalPlaces
            )
        )
    }

    /**
     * The unit code chooses the long text: "M" formats eta as minutes, "H" as hours. Any other
     * code, including null, uses a generic string that takes no eta. All three branches share the
     * same short and shortened label resources.
     */
    private fun buildArrivalTime(
        eta: Int?,
        timeUnit: String?
    ): ArrivalTimeUiModel {
        return when (timeUnit) {
            "M" -> ArrivalTimeUiModel(
                time = resources.getString(Strings.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_minutes_long, eta),
                shortLabelRes = Strings.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_short,
                shortenedShortLabelRes = Strings.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_shortened
            )
            "H" -> ArrivalTimeUiModel(
                time = resources.getString(Strings.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_hours_long, eta),
                shortLabelRes = Strings.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_short,
                shortenedShortLabelRes = Strings.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_shortened
            )
            else -> ArrivalTimeUiModel(
                time = resources.getString(Strings.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_minutes),
                shortLabelRes = Strings.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_short,
                shortenedShortLabelRes = Strings.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_shortened
            )
        }
    }

    /**
     * Formats the first fee of the requested type in that fee's own currency at the given scale,
     * or returns null if none matches. It serves both the network fee and the FX fee rows.
     */
    private fun formatFee(
        fees: List<WithdrawFee>,
        feeType: FeeType,
        scale: Int
    ): String? {
        val fee = fees.firstOrNull { it.type == feeType } ?: return null
        return MoneyFormatting.formatMoney(fee.amount, fee.currency, scale)
    }

    /**
     * Only the first CRYPTO_TO_CUSTOMER_CURRENCY_RATE entry is used and other rate types are
     * ignored. Formatting is delegated to exchangeOptionHelper with the crypto display code, and
     * null is returned when the entry is absent.
     */
    private fun formatRate(
        rates: List<Rate>,
        flooringPointCode: String,
        scale: Int
    ): String? {
        val rate = rates.firstOrNull {
            it.type == RateType.CRYPTO_TO_CUSTOMER_CURRENCY_RATE
        } ?: return null
        return exchangeOptionHelper.formatExchangeRate(
            fromAmount = rate.amount,
            flooringPointCode = flooringPointCode,
            exchangeRates = rate.exchangeRate,
            customerCurrency = rate.customerCurrency,
            decimalPlaces = scale
        )
    }

    /**
     * Any non-null tag, even an empty one, selects the string that takes both address and tag;
     * otherwise the address-only string is used.
     */
    private fun formatDestination(cryptoAddress: String, destinationTag: String?): String {
        return if (destinationTag != null) {
            resources.getString(
                Strings.wallet_crypto__network_external_transfer_override_tag,
                cryptoAddress,
                destinationTag
            )
        } else {
            resources.getString(Strings.wallet_crypto__network_external_transfer_override_no_tag, cryptoAddress)
        }
    }

    /**
     * Keeps 6 leading and 6 trailing characters around an ellipsis, so a 42-character address
     * becomes 13 characters. take and takeLast return the whole string when it is shorter, so
     * "abcdefgh" becomes "abcdef…cdefgh".
     */
    private fun shortenAddress(address: String): String {
        return address.take(SHORTENED_ADDRESS_CHARACTERS) +
            ELLIPSIS +
            address.takeLast(SHORTENED_ADDRESS_CHARACTERS)
    }

    /**
     * The crypto-to-customer rates go through RateMapper, while the fiat-to-crypto rate and the
     * decimal places are passed on unchanged.
     */
    private fun mapRates(
        rates: EvmeBexRates,
        fiatCurrencyDecimalPlaces: Int
    ): RatesUiModel {
        return RatesUiModel(
            cryptoToCustomerRate = RateMapper.map(rates.rates),
            fiatToCryptoRate = rates.fiatToCryptoRate,
            fiatCurrencyDecimalPlaces = fiatCurrencyDecimalPlaces
        )
    }

    companion object {
        private const val SHORTENED_ADDRESS_CHARACTERS = 6
        /**
         * Single Unicode horizontal ellipsis character, not three dots.
         */
        private const val ELLIPSIS = "\u2026"
    }
}
