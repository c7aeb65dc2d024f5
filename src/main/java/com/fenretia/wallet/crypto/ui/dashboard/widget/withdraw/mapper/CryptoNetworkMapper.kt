/*
 * Translates between network codes and display names using a fixed five-entry table, built lazily
 * on the first lookup and reused after that.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.mapper

import network.CryptoNetwork

internal class CryptoNetworkMapper {

    private val networkNamesLazy = lazy { createNetworkNames() }

    private val networkNames: Map<String, String>
        get() = networkNamesLazy.value

    fun findById(id: String): CryptoNetwork? {
        // An unknown code yields null.
        return networkNames[id]?.let { CryptoNetwork(id, it) }
    }

    /**
     * Scans the table linearly for an exact, case-sensitive name match; for example "Solana" gives
     * CryptoNetwork("SOL", "Solana"), and no match gives null.
     */
    fun findByName(name: String): CryptoNetwork? {
        return networkNames.entries
            .firstOrNull { (_, value) -> value == name }
            ?.let { CryptoNetwork(it.key, name) }
    }

    companion object {

        fun createNetworkNames(): Map<String, String> {
            return mapOf(
                "BTC" to "Bitcoin",
                "SOL" to "Solana",
                "ETH" to "Ethereum",
                "ACC" to "Avalanche C-Chain",
                "LTC" to "Litecoin",
            )
        }
    }
}
