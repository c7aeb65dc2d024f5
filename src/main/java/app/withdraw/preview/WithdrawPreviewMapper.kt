/*
 * Converts a withdrawal preview response, together with the chosen coin network, into the display
 * data for the preview screen. buildPreview formats the received and total amounts and picks the
 * network, FX and transaction fees out of one fee list by type. It builds the arrival time,
 * address and destination-tag texts through the top-level helpers in WithdrawTextFormatter.
 * Approximate amounts go through the injected AmountFormatter, while crypto fees and the crypto
 * total use CurrencyFormatter. Every crypto amount is labelled with the network's display code
 * rather than a code from the response.
 */
package app.withdraw.preview

import activityresult.CurrencyFormatter
import activityresult.PercentFormatter
import android.content.res.Resources
import app.crypto3.CoinNetworkModel
import app.fxrate.StringIds
import app.money.format.AmountFormatter
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawPreviewResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexTotalAmount
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawFee
import com.fenretia.wallet.gui.utils.CurrencyMapper
import crypto.withdraw.preview2.CryptoBalanceWithdrawPreviewData
import crypto.withdraw.preview2.CryptoTotalSpendAmount
import crypto.withdraw.preview2.ReceiveAmountUiModel as ReceiveAmount
import crypto.withdraw.preview2.TransactionFeeUiModel as TransactionFee
import transfer.types.FeeType

class WithdrawPreviewMapper(
    private val approximatelyMoneyFormatter: AmountFormatter,
    private val resources: Resources,
) {

    fun buildPreview(
        from: CryptoBalanceWithdrawPreviewResponse,
        coinNetwork: CoinNetworkModel
    ): CryptoBalanceWithdrawPreviewData {
        // The icon comes from the response's crypto currency, but the crypto amount is labelled
        // with coinNetwork's display code, so both must describe the same coin. The fiat amount
        // uses the response's own fiat currency.
        val receiveAmount = ReceiveAmount(
            currencyIcon = CurrencyMapper.getIconResIdForCurrency(from.receivedAmount.cryptoCurrency),
            cryptoAmount = approximatelyMoneyFormatter.formatAmount(
                from.receivedAmount.cryptoAmount,
                coinNetwork.cryptoCurrency.displayCode
            ),
            fiatAmount = approximatelyMoneyFormatter.formatAmount(
                from.receivedAmount.fiatAmount,
                from.receivedAmount.fiatCurrency
            )
        )

        val cryptoAddress = from.cryptoAddress
        // The full address is kept alongside a shortened form made of its first and last six
        // characters.
        val shortAddress = shortenAddress(from.cryptoAddress)
        val network = coinNetwork.network.name

        val arrivalTimeUiModel = from.arrivalTime.getArrivalTimeText(resources)
        // The network and FX fees share one lookup, so either field of the result is null when its
        // entry is missing or incomplete.
        val networkFeeDisplay = getFeeDisplay(
            from.feeDetails.fees,
            FeeType.NETWORK_FEE,
            coinNetwork.cryptoCurrency.displayCode,
            from.cryptoCurrencyPrecision
        )

        val fxFeeDisplay = getFeeDisplay(
            from.feeDetails.fees,
            FeeType.FX_FEE,
            coinNetwork.cryptoCurrency.displayCode,
            from.cryptoCurrencyPrecision
        )

        val transactionFeeDisplay = getTransactionFeeDisplay(
            from.feeDetails.fees,
            from.cryptoCurrencyPrecision,
            coinNetwork.cryptoCurrency.displayCode,
            resources
        )
        val totalAmountDisplay = getTotalAmountDisplay(
            from.totalSpend,
            coinNetwork.cryptoCurrency.displayCode
        )
        val destTagTextResId = getDestinationTagText(
            from.cryptoAddress,
            from.destinationTag,
            resources
        )

        return CryptoBalanceWithdrawPreviewData(
            receivedAmount = receiveAmount,
            cryptoAddress = cryptoAddress,
            network = network,
            arrivalTime = arrivalTimeUiModel,
            totalSpendAmount = totalAmountDisplay,
            checkBoxLabel = destTagTextResId,
            truncatedCryptoAddress = shortAddress,
            networkFee = networkFeeDisplay,
            fxFee = fxFeeDisplay,
            transactionFee = transactionFeeDisplay
        )
    }

    /**
     * Returns null when the list has no TRANSACTION_FEE entry or that entry has no crypto amount.
     * A missing feePercent becomes an empty string in the title format, so the title still renders
     * without a percentage. Unlike getFeeDisplay, this does not require the entry's
     * cryptoCurrency.
     */
    private fun getTransactionFeeDisplay(
        fees: List<WithdrawFee>,
        cryptoCurrencyDecimalPlaces: Int,
        currencyDisplayName: String,
        resources: Resources
    ): TransactionFee? {

        return fees
            .firstOrNull { it.feeType == FeeType.TRANSACTION_FEE }
            ?.let { transactionFeeData ->

                if (transactionFeeData.cryptoAmount == null) {
                    return@let null
                }

                val feePercent =
                    transactionFeeData.feePercent?.let {
                        PercentFormatter.formatPercent(it)
                    } ?: ""

                TransactionFee(
                    title = resources.getString(
                        StringIds.transactionFeeTitle,
                        feePercent
                    ),
                    amount = CurrencyFormatter.formatCurrency(
                        amount = transactionFeeData.cryptoAmount!!,
                        currency = currencyDisplayName,
                        decimalPlaces = cryptoCurrencyDecimalPlaces
                    )
                )
            }


    }

    /**
     * Only the first entry of the requested type is examined. If it lacks an amount or a currency,
     * the result is null even when a later entry of that type is complete. The fee's own currency
     * only gates the result; the label comes from the display name passed in, formatted to the
     * response's precision.
     */
    private fun getFeeDisplay(
        fees: List<WithdrawFee>,
        feeType: FeeType,
        currencyDisplayName: String,
        cryptoCurrencyDecimalPlaces: Int
    ): String? {
        return fees.firstOrNull {
            it.feeType == feeType
        }?.takeIf {
            it.cryptoAmount != null
                    && it.cryptoCurrency != null
        }?.let {
            CurrencyFormatter.formatCurrency(
                amount = it.cryptoAmount!!,
                currency = currencyDisplayName,
                decimalPlaces = cryptoCurrencyDecimalPlaces
            )
        }
    }

    /**
     * The crypto total is null when the response has none, and unlike the fees it is formatted
     * without a decimal-place argument. The fiat total always goes through the approximate
     * formatter.
     */
    private fun getTotalAmountDisplay(
        total: EvmeBexTotalAmount,
        currencyDisplayName: String
    ): CryptoTotalSpendAmount {
        return CryptoTotalSpendAmount(
            crypto = total.cryptoAmount?.let {
                CurrencyFormatter.formatCurrency(
                    amount = it,
                    currency = currencyDisplayName
                )
            },
            fiat = approximatelyMoneyFormatter.formatAmount(total.fiatAmount, total.fiatCurrency)
        )
    }


}
