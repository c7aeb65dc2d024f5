/*
 * Builds the currency items offered for crypto withdrawal. Each withdrawable currency is joined on
 * currencyCode with the full currency list, and its network ids become named networks. Unmatched
 * currencies are dropped, as are unknown network ids.
 */
package com.fenretia.wallet.withdraw.ui.option.crypto.mapper

import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoCurrency
import cryptomodel.AddressDetails
import cryptomodel.CryptoCurrencyItem

class WithdrawCryptoCurrencyMapper {
    fun mapCurrencies(
        withdrawCryptoCurrencies: List<WithdrawCryptoCurrency>,
        cryptoCurrencies: List<Currency>
    ): List<CryptoCurrencyItem> {
        // The first currency with an equal currencyCode is used. Its name falls back to its code
        // when null, and symbol takes that code.
        return withdrawCryptoCurrencies.mapNotNull { withdrawCryptoCurrency ->
            cryptoCurrencies.find { it.currencyCode == withdrawCryptoCurrency.currencyCode }?.let { cryptoCurrency ->
                CryptoCurrencyItem(
                    code = withdrawCryptoCurrency.currencyCode,
                    name = cryptoCurrency.name ?: cryptoCurrency.code,
                    symbol = cryptoCurrency.code,
                    networks = withdrawCryptoCurrency.networks.mapNotNull { network ->
                        createNetwork(network)
                    }
                )
            }
        // Only currencies with at least one supported network are kept.
        }.filter { it.networks.isNotEmpty() }
    }

    /**
     * Unknown ids return null, so mapNotNull skips them. For example, ["ETH", "XYZ"] yields only
     * Ethereum. ["XYZ"] alone yields an empty list, so the filter drops that currency.
     */
    private fun createNetwork(networkId: String): AddressDetails? {
        return when (networkId) {
            "ETH" -> AddressDetails(id = networkId, name = "Ethereum")
            "BTC" -> AddressDetails(id = networkId, name = "Bitcoin")
            "SOL" -> AddressDetails(id = networkId, name = "Solana")
            "LTC" -> AddressDetails(id = networkId, name = "Litecoin")
            "ACC" -> AddressDetails(id = networkId, name = "Avalanche C-Chain")
            else -> null
        }
    }

    companion object
}
