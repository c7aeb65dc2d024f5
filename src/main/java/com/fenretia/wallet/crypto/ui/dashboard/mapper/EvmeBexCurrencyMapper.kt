/*
 * Builds a flat list of currency-network pairs from withdrawable currency entries. An entry is
 * kept only when its currency code matches one of the given currencies, and only for the network
 * ids that networkFromId recognises. Pairs come out in input order.
 */
package com.fenretia.wallet.crypto.ui.dashboard.mapper

import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.WithdrawCryptoCurrency
import re.NetworkCurrencyPair
import re.NetworkOption

class EvmeBexCurrencyMapper {

    fun mapWithdrawCurrencies(
        withdrawCryptoCurrencies: List<WithdrawCryptoCurrency>,
        cryptoCurrencies: List<Currency>
    ): List<NetworkCurrencyPair> {
        val result = mutableListOf<NetworkCurrencyPair>()

        withdrawCryptoCurrencies.forEach { withdrawCryptoCurrency ->
            val currency = cryptoCurrencies.find { it.code == withdrawCryptoCurrency.currencyCode }

            // An entry whose code matches no currency contributes nothing. If several currencies
            // share a code, find takes the first.
            val pairs = currency?.let {
                withdrawCryptoCurrency.networks.mapNotNull { networkId ->
                    networkFromId(networkId)?.let { network ->
                        NetworkCurrencyPair(
                            currency = it,
                            network = network
                        )
                    }
                }
            } ?: emptyList()

            result.addAll(pairs)
        }

        return result
    }

    /**
     * Matching is exact and case-sensitive, and only five ids resolve. For example, networks
     * ["ETH", "XRP"] yields one pair, for Ethereum.
     */
    private fun networkFromId(networkId: String): NetworkOption? {
        return when (networkId) {
            "BTC" -> NetworkOption(networkId, "Bitcoin")
            "ETH" -> NetworkOption(networkId, "Ethereum")
            "SOL" -> NetworkOption(networkId, "Solana")
            "ACC" -> NetworkOption(networkId, "Avalanche C-Chain")
            "LTC" -> NetworkOption(networkId, "Litecoin")
            else -> null
        }
    }

    companion object
}
