/*
 * View contract the presenter calls back on to show balances with their UI models, a selected
 * balance config, messages, and a currency name by id.
 */
package app.torvidex.selectbalance

import app.balance.TorviDexBalanceConfig as TorviDexBalance
import app.balance.BalanceUiModel
import deposit.verification.DepositView

interface SelectBalanceView : DepositView {

    fun setCurrencyName(id: Long, currencyName: String)

    fun showBalanceConfig(balanceConfig: TorviDexBalance)

    fun showMessage(message: String)

    fun showBalances(state: SelectBalanceState, balanceUiModels: List<BalanceUiModel>)

}
