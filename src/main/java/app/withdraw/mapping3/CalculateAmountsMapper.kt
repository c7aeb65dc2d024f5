/*
 * Converts a withdraw calculate-amounts network response into a
 * CryptoBalanceWithdrawCalculatedAmountsConfiguration. The crypto part of the total fees is
 * required. Fiat values on both the total fees and the received amount become null unless both the
 * number and the currency are present.
 */
package app.withdraw.mapping3

import app.crypto.withdraw.EvmeBexAmount
import app.crypto.withdraw.EvmeBexFee
import app.crypto.withdraw.EvmeBexReceiveAmount
import app.evmebex.CryptoBalanceWithdrawCalculatedAmountsConfiguration
import app.evmebex.toFeeDetailsMap
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawCalculateAmountsResponse
import java.math.BigDecimal

internal class CalculateAmountsMapper {

    /**
     * Throws IllegalArgumentException when the total fee crypto amount or currency is null.
     * Individual fees are mapped through toFeeDetailsMap, and the received crypto amount and
     * currency are passed on unchecked.
     */
    fun map(response: CryptoBalanceWithdrawCalculateAmountsResponse): CryptoBalanceWithdrawCalculatedAmountsConfiguration =
        CryptoBalanceWithdrawCalculatedAmountsConfiguration(
            cryptoCurrencyPrecision = response.cryptoCurrencyPrecision,
            totalFees = EvmeBexFee(
                cryptoAmount = EvmeBexAmount(
                    requireNotNull(response.feeDetails.totalFees.cryptoAmount),
                    requireNotNull(response.feeDetails.totalFees.cryptoCurrency)
                ),
                fiatAmount = createAmount(
                    amountFiat = response.feeDetails.totalFees.fiatAmount,
                    isoFiatCode = response.feeDetails.totalFees.fiatCurrency
                )
            ),
            fees = response.feeDetails.fees.toFeeDetailsMap(),
            receiveAmount = EvmeBexReceiveAmount(
                crypto = EvmeBexAmount(
                    response.receivedAmount.cryptoAmount,
                    response.receivedAmount.cryptoCurrency
                ),
                fiat = createAmount(
                    amountFiat = response.receivedAmount.fiatAmount,
                    isoFiatCode = response.receivedAmount.fiatCurrency
                )
            )
        )

    /**
     * Needs both parts, so an amount of 1.5 with a null currency yields null rather than a partial
     * amount.
     */
    private fun createAmount(amountFiat: BigDecimal?, isoFiatCode: String?): EvmeBexAmount? =
        if (amountFiat != null && isoFiatCode != null) EvmeBexAmount(amountFiat, isoFiatCode)
        else null
}
