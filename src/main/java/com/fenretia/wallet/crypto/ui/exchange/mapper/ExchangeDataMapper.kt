/*
 * Builds the UsageEventData record for an exchange preview from ExchangeData. For a buy, the
 * amount and the crypto flag come from the from side, and otherwise from the to side. The fee is
 * always reported as zero, and the call-to-action list holds one label chosen by isCtaEvent.
 */
package com.fenretia.wallet.crypto.ui.exchange.mapper

import app.crypto.exchange.ExchangeData
import app.crypto.model.UsageEventData
import java.math.BigDecimal

class ExchangeDataMapper {
    fun mapToPreview(exchangeData: ExchangeData, isCtaEvent: Boolean): UsageEventData? {
        val cryptoCurrency = exchangeData.primaryCurrency.id
        // Example: a buy paid with 50 of a fiat currency uses 50 and the from currency's isCrypto
        // flag, while a sell uses the received amount and the to currency's flag.
        val (totalAmount, isCryptoTrade) = if (exchangeData.isBuy) {
            exchangeData.fromAmount to exchangeData.fromCurrency.isCrypto
        } else {
            exchangeData.toAmount to exchangeData.toCurrency.isCrypto
        }
        val ctaTexts = if (isCtaEvent) listOf("Add money") else listOf("Continue")

        // Returns null instead of an event when the chosen side has no amount.
        return totalAmount?.let {
            UsageEventData(
                cryptoCurrency = cryptoCurrency,
                fromCurrency = exchangeData.fromCurrency.id,
                toCurrency = exchangeData.toCurrency.id,
                quoteCurrency = exchangeData.secondaryCurrency.id,
                amountEUR = it,
                feeAmountEUR = BigDecimal.ZERO,
                isC2C = isCryptoTrade,
                balanceEUR = exchangeData.balances.tradingBalance.amount,
                balanceCurrency = exchangeData.balances.tradingBalance.currency,
                cta = ctaTexts
            )
        }
    }

    companion object
}
