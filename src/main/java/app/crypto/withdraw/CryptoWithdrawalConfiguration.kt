/*
 * Groups crypto withdrawal setup data into one immutable value: accounts, limits, coin network, a
 * fees text, an exchange rate and a mining fee.
 */
package app.crypto.withdraw

import app.crypto3.CoinNetworkModel
import wallet.model.WalletAccount
import java.math.BigDecimal

/**
 * Every field defaults to null, so any of them may be left out.
 */
data class CryptoWithdrawalConfiguration(
    val selectedWalletAccount: WalletAccount? = null,
    val minLimit: BigDecimal? = null,
    val maxLimit: BigDecimal? = null,
    val previousWalletAccount: WalletAccount? = null,
    val walletAccounts: List<WalletAccount>? = null,
    val feesInfo: String? = null,
    val exchangeRate: BigDecimal? = null,
    val coinNetworkModel: CoinNetworkModel? = null,
    val miningFee: BigDecimal? = null
)
