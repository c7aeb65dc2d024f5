/*
 * Combines progress and error display, navigation, outcome callbacks and next-best-action handling
 * into the view a DepositScreen presenter drives.
 */
package com.fenretia.wallet.deposit.ui

import app.auth3.ProgressErrorView
import deposit6.OptionType

interface DepositFlowView : ProgressErrorView, DepositNavigator, DepositCallbacks, NextBestActionListener {

    fun showDepositOption(depositOptionType: OptionType)
    fun showDepositInstrument(instrumentId: String, depositOptionType: OptionType, isGamblingPurpose: Boolean)
    fun showDepositFlowError()
}
