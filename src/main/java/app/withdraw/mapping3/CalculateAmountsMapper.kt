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
     * The network fee always comes from the crypto fields of the fee. The opw fee and the fiat
     * received amount come from the fiat fields and stay null unless both the amount and the
     * currency are present.
     */
    fun map(response: CryptoBalanceWithdrawCalculateAmountsResponse): CryptoBalanceWithdrawCalculatedAmountsConfiguration =
        CryptoBalanceWithdrawCalculatedAmountsConfiguration(
            cryptoCurrencyPrecision = response.cryptoCurrencyPrecision,
            feeDetails = EvmeBexFee(
                cryptoAmount = EvmeBexAmount(
                    response.feeDetails.fee.cryptoAmount,
                    response.feeDetails.fee.cryptoCurrency
                ),
                fiatAmount = createAmount(
                    amountFiat = response.feeDetails.fee.fiatAmount,
                    isoFiatCode = response.feeDetails.fee.fiatCurrency
                )
            ),
            feeDetailsMap = toFeeDetailsMap(response.feeDetails.details),
            receivedAmount = EvmeBexReceiveAmount(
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
     * Builds an amount only when both parts are present. If either is null the result is null, so
     * there is never a partial amount.
     */
    private fun createAmount(amountFiat: BigDecimal?, isoFiatCode: String?): EvmeBexAmount? =
        if (amountFiat != null && isoFiatCode != null) EvmeBexAmount(amountFiat, isoFiatCode)
        else null
}
