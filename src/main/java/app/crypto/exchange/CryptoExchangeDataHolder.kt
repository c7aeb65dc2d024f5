/*
 * Groups the required currencies, fees and balances with optional amount and fee text for a
 * currency exchange.
 */
package app.crypto.exchange

import app.crypto2.FeesUiModel
import com.fenretia.wallet.commons.api.model.Currency

data class CryptoExchangeDataHolder(
    val fromCurrency: Currency,
    val fromCurrencies: List<Currency>,
    val toCurrency: Currency,
    val toCurrencies: List<Currency>,
    val fees: FeesUiModel,
    val balances: BalancesUiModel,
    val feesInfo: String?,
    val fromAmount: String?,
    val toAmount: String?
)
