/*
 * Converts currency-network pairs into EvraRelModel view models and back. toUiModels looks up one
 * icon for the currency code and another for the network code. toNetworkCurrencyPair rebuilds a
 * pair from a model and recovers the network code from the model's display name.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.mapper

import bg.EvraRelModel
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.utils.CurrencyMapper
import re.NetworkCurrencyPair
import re.NetworkOption

class CoinNetworkUiMapper {
    fun toUiModels(currencies: List<NetworkCurrencyPair>): List<EvraRelModel> =
        currencies.map {
            EvraRelModel(
                code = it.currency.code,
                codeSourceIcon = CurrencyMapper.getIconResIdForCurrency(it.currency.code),
                codeNetworkIcon = CurrencyMapper.getIconResIdForCurrency(it.network.code),
                fullName = it.currency.displayName ?: it.currency.name,
                shortName = it.currency.name,
                networkName = it.network.displayName,
                precision = it.currency.precision,
            )
        }

    /**
     * The rebuilt Currency receives only code, symbol and name, with fullName placed in symbol.
     * The model's precision is not passed back.
     */
    fun toNetworkCurrencyPair(currency: EvraRelModel): NetworkCurrencyPair =
        NetworkCurrencyPair(
            currency = Currency(
                code = currency.code,
                symbol = currency.fullName,
                name = currency.shortName
            ),
            network = NetworkOption(
                code = networkDisplayToCode(currency.networkName),
                displayName = currency.networkName
            )
        )

    /**
     * The lookup is exact string equality, so "solana" in lowercase gives "".
     */
    private fun networkDisplayToCode(networkDisplayCode: String): String {
        // Must match the display strings used in EvmeBexCurrencyMapper.networkFromId. Names
        // not listed yield an empty code.
        return when (networkDisplayCode) {
            "Solana" -> "SOL"
            "Ethereum" -> "ETH"
            "Avalanche C-Chain" -> "ACC"
            "Bitcoin" -> "BTC"
            else -> ""
        }
    }

    companion object
}
