/*
 * Lists the display calls the TorviDex presenter makes on its screen: balance or its error, setup
 * prompt, flow, instrument deposit and option type.
 */
package app.torvidex.inject

import app.balance.TorviDexBalanceConfig as TorviDexBalance
import deposit.verification.DepositView
import deposit6.OptionType

interface TorviDexView : DepositView {

    fun showBalance(balanceConfig: TorviDexBalance)

    fun showInstrumentDeposit(instrumentId: String, depositOptionType: OptionType, isGamblingPurpose: Boolean)

    fun showBalanceError()

    fun showSetupPrompt()

    fun showTorviDexFlow()

    fun navigateBackFromSetup()

    fun setDepositOptionType(depositOptionType: OptionType)
}
