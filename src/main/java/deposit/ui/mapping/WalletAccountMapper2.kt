package deposit.ui.mapping

import app.balance.TorviDexBalanceConfig as TorviDexBalance
import wallet.model.WalletAccount

/**
 * Copies the currency and balance from a wallet account into an TorviDexBalance.
 */
class WalletAccountMapper2 {

    fun mapWalletAccount(walletAccount: WalletAccount): TorviDexBalance =
        TorviDexBalance(
            walletAccount.currency,
            walletAccount.balance
        )
}
