/*
 * Declares what a TorviDex deposit screen asks of its presenter: starting or cancelling the flow,
 * choosing options and instruments, balance updates and setup navigation, on top of
 * DepositPresenter.
 */
package app.torvidex.inject

import app.balance.TorviDexBalanceConfig as TorviDexBalance
import deposit.verification.DepositPresenter
import deposit6.OptionType

interface TorviDexPresenter : DepositPresenter<TorviDexView> {

    fun startTorviDex()

    fun onCancel()

    fun selectDepositOption(
        depositOptionType: OptionType
    )

    fun init()

    fun onSetupScreenBackPressed()

    fun onBalanceConfigChanged(balanceConfig: TorviDexBalance)

    fun selectInstrument(instrumentId: String, depositOptionType: OptionType, isGamblingPurpose: Boolean)

    fun navigateToSetup()
}
