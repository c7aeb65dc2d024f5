/*
 * Presenter contract for the balance selection screen: load balances, pick one by currency code,
 * and stop an entry by id.
 */
package app.torvidex.selectbalance

import deposit.verification.DepositPresenter

interface SelectBalancePresenter : DepositPresenter<SelectBalanceView> {

    fun selectBalanceByCurrency(state: SelectBalanceState, currencyCode: String)

    fun init()

    fun confirmStopTorviDex(id: Long, currencyName: String)

    fun showCurrencyName(id: Long, currencyName: String)

}
