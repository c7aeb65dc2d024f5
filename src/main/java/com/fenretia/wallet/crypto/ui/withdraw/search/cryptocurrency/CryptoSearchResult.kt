/*
 * Outcome of the coin-network search screen: a chosen result, a cancellation, or any other result
 * code.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency

sealed class CryptoSearchResult {
    data class Success(val withdrawCoinNetworkSearchResult: WithdrawCoinNetworkSearchResult) : CryptoSearchResult()
    data object Canceled : CryptoSearchResult()
    data object Failure : CryptoSearchResult()
}
