/*
 * Merges a version 2 preview response into an existing withdrawal amount configuration. The
 * received amount, precisions, rates and fees come from the response, and every other field of the
 * configuration is kept. Rates go through toRateMap and fee details through toFeeDetailsMap.
 */
package withdraw.preview2

import app.crypto.withdraw.EvmeBexAmount
import app.crypto.withdraw.EvmeBexFee
import app.crypto.withdraw.CryptoWithdrawalAmountConfiguration
import app.evmebex.toFeeDetailsMap
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexPreviewResponseV2
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexTotalAmount

class WithdrawPreviewMapper {

    fun mapPreview(
        previewResponse: EvmeBexPreviewResponseV2,
        amountPreviewConfiguration: CryptoWithdrawalAmountConfiguration,
    ): CryptoWithdrawalAmountConfiguration {
        // copy returns a new configuration, and fields not listed keep the values from the
        // configuration passed in.
        return amountPreviewConfiguration.copy(
            receiveAmount = EvmeBexAmount(
                previewResponse.receivedAmount.cryptoAmount,
                previewResponse.receivedAmount.cryptoCurrency
            ),
            cryptoCurrencyPrecision = previewResponse.cryptoCurrencyPrecision,
            fiatCurrencyPrecision = previewResponse.fiatCurrencyPrecision,
            hasFiatCurrencyConversion = previewResponse.rates.hasFiatCurrencyConversion,
            rateProcessingCurrency = previewResponse.rates.processingCurrency,
            rates = previewResponse.rates.ratesList.toRateMap(),
            totalFees = EvmeBexFee(
                fiatAmount = EvmeBexAmount(
                    amount = previewResponse.feeDetails.totalFees.fiatAmount,
                    currency = previewResponse.feeDetails.totalFees.fiatCurrency
                ),
                cryptoAmount = previewResponse.feeDetails.totalFees.toAmount(),
            ),
            fees = previewResponse.feeDetails.fees.toFeeDetailsMap()
        )
    }

    /**
     * Builds a crypto amount only when both the amount and the currency are present; for example,
     * an amount with a null currency gives null.
     */
    private fun EvmeBexTotalAmount.toAmount(): EvmeBexAmount? {
        // Reading the properties into locals lets the null checks smart-cast them, which a
        // property from another module would not allow.
        val amount = cryptoAmount
        val currency = cryptoCurrency
        return if (amount != null && currency != null) {
            EvmeBexAmount(
                amount = amount,
                currency = currency
            )
        } else {
            null
        }
    }
}
