/*
 * Collects what the screen needs once a spend currency and network are picked. The limits and the
 * mining fee load one after the other. The FX fees info and the ineligible balances run as async
 * children of the calling scope. All four results are then bundled into SelectedCurrencyData.
 */
package com.fenretia.wallet.crypto.ui.withdraw

import app.crypto.withdraw.SelectedCurrencyData
import app.form.WithdrawBalance
import app.crypto3.CoinNetworkModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import wallet.model.WalletAccount

internal suspend fun CoroutineScope.spendCurrencySelectedCoroutine(
    presenter: EvmeBexPresenter,
    walletAccount: WalletAccount,
    coinNetworkModel: CoinNetworkModel
): SelectedCurrencyData {
    // The limits are fetched before either async block starts, so the concurrent fetches begin
    // only after the limits return.
    val limits = with(presenter) { getCryptoWithdrawalRepository().getWithdrawCryptoLimits(walletAccount.id) }

    val fxFeesInfo = async { spendFxFeesInfoCoroutine(presenter, walletAccount, coinNetworkModel) }
    val miningFee = with(presenter) { fetchMiningFee(walletAccount.currency, coinNetworkModel) }
    val ineligibleBalances = async { ineligibleBalancesCoroutine(presenter, walletAccount) }

    // Suspends until both async children finish; if either one fails, the failure is rethrown
    // here.
    return SelectedCurrencyData(limits, fxFeesInfo.await(), miningFee, ineligibleBalances.await())
}

internal suspend fun spendFxFeesInfoCoroutine(
    presenter: EvmeBexPresenter,
    walletAccount: WalletAccount,
    coinNetworkModel: CoinNetworkModel
): String = with(presenter) { fetchSpendFeesInfo(coinNetworkModel, walletAccount) }

internal suspend fun ineligibleBalancesCoroutine(
    presenter: EvmeBexPresenter,
    walletAccount: WalletAccount
): List<WithdrawBalance> = with(presenter) { fetchIneligibleBalance(walletAccount) }
