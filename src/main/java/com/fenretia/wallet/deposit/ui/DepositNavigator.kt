/*
 * Lists the navigation moves of the deposit flow: amount entry, option selection, confirmation,
 * going back, and the amount flow, either plain or for a result.
 */
package com.fenretia.wallet.deposit.ui

import deposit3.DepositAmountFlowParams
import deposit.InitialDepositState
import app.deposit8.OptionSelectionIntent

interface DepositNavigator {

    fun showAmountScreen(
        initialDepositState: InitialDepositState?,
        isCurrencySpinnerEnabled: Boolean
    )

    /**
     * Callers may omit shouldShowUnavailableMethodDialog; it then arrives as false.
     */
    fun navigateToOptionSelectionScreen(
        optionSelectionIntent: OptionSelectionIntent,
        amount: String,
        currencyId: String,
        shouldShowUnavailableMethodDialog: Boolean = false
    )

    fun navigateToDepositAmount(depositAmountFlowParams: DepositAmountFlowParams)

    fun navigateToDepositConfirmation(
        title: String,
        amount: String,
        currencyId: String,
        paymentOptions: String,
        paymentInstrumentId: String,
    )

    fun navigateBack()

    fun showDepositAmountFlow(depositAmountFlowParams: DepositAmountFlowParams)

    fun showDepositAmountFlowForResult(depositAmountFlowParams: DepositAmountFlowParams)
}
