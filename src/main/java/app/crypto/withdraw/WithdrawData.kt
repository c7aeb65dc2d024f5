/*
 * Bundles the evmeBex data, wallet accounts, coin-network rows and fee values used by the withdraw
 * flow. It has hand-written value equality over all five constructor values, the private
 * coinNetworkUiModels included.
 */
package app.crypto.withdraw

import app.crypto.model.EvmeBex
import wallet.model.WalletAccount
import java.math.BigDecimal

class WithdrawData(val evmeBexData: EvmeBex, val walletAccounts: List<WalletAccount>, private val coinNetworkUiModels: List<WithdrawItem.CoinNetworkUiModel>, val feesInfo: String?, val miningFee: BigDecimal) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawData) return false

        if (evmeBexData != other.evmeBexData) return false
        if (walletAccounts != other.walletAccounts) return false
        // The private row list still counts for equality and hashing, so two instances with the
        // same public values but different rows are unequal.
        if (coinNetworkUiModels != other.coinNetworkUiModels) return false
        if (feesInfo != other.feesInfo) return false
        if (miningFee != other.miningFee) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with a factor of 31 in declaration order, the same order equals checks
        // them.
        var result = evmeBexData.hashCode()
        result = 31 * result + walletAccounts.hashCode()
        result = 31 * result + coinNetworkUiModels.hashCode()
        result = 31 * result + (feesInfo?.hashCode() ?: 0)
        result = 31 * result + miningFee.hashCode()
        return result
    }

    override fun toString(): String {
        return "WithdrawData(evmeBexData=$evmeBexData, walletAccounts=$walletAccounts, coinNetworkUiModels=$coinNetworkUiModels, feesInfo=$feesInfo, miningFee=$miningFee)"
    }
}
