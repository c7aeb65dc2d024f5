/*
 * Plain, non-Parcelable snapshot of withdraw data: the currency list, the current currency, limits
 * and available networks.
 */
package app.crypto.withdraw3

import app.crypto3.Network
import app.evmebex.CryptoBalanceWithdrawCurrency
import app.evmebex.CryptoBalanceWithdrawLimits

data class CryptoBalanceWithdraw(
    val cryptoCurrencies: List<CryptoBalanceWithdrawCurrency>,
    val currentCurrency: CryptoBalanceWithdrawCurrency,
    val limits: CryptoBalanceWithdrawLimits,
    val networks: List<Network>
)
