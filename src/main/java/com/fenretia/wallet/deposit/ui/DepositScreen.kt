/*
 * Presenter contract for a DepositFlowView: it shows the initial state for an entry point, option
 * details, options for an instrument and a next-best action, each tagged with a DepositFlowType.
 */
package com.fenretia.wallet.deposit.ui

import deposit.InitialDepositState
import deposit6.DepositInstrument2 as NextBestAction
import deposit6.OptionType
import app.mvp.MvpPresenter

interface DepositScreen : MvpPresenter<DepositFlowView> {
    fun showInitialDepositState(initialDepositState: InitialDepositState?, entryPoint: DepositEntryPoint)
    fun showDepositOptionDetails(depositFlowType: DepositFlowType, depositOptionType: OptionType)
    fun showDepositOptions(depositFlowType: DepositFlowType, instrumentId: String, depositOptionType: OptionType, isGamblingPurpose: Boolean)
    fun showNextBestAction(nextBestAction: NextBestAction, depositFlowType: DepositFlowType)
}
