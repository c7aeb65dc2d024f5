/*
 * Bundles a selected wallet account, a list of coin network models, the withdraw crypto limits
 * response and an EvmeBex configuration into one value.
 */
package app.crypto.model

import app.crypto3.CoinNetworkModel
import app.form.EvmeBexConfiguration
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoLimitsResponse
import wallet.model.WalletAccount

data class EvmeBex(
    val selectedAccount: WalletAccount,
    val cryptoCurrencies: List<CoinNetworkModel>,
    val limits: WithdrawCryptoLimitsResponse,
    val withdrawConfiguration: EvmeBexConfiguration
)
