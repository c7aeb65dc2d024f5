/*
 * Declares what the deposit options group screen must do: open the dashboard, optionally in
 * fast-forward mode, open the add-card or add-bank-account screens, list instruments, and take
 * option-selection callbacks.
 */
package app.deposit8

import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionCallback
import deposit.verification.DepositView
import deposit3.DepositFlowParams
import deposit6.DepositOptionType

interface DepositOptionsGroupView : DepositView, DepositOptionSelectionCallback {
    fun navigateToDashboardScreen(fastForwardMode: Boolean = false)
    fun showAddCardScreen(isGamblingPurpose: Boolean)
    fun showAddBankAccount(
        includeCountries: List<String>,
        depositOptionType: DepositOptionType
    )
    fun showInstruments(
        depositFlowParams: DepositFlowParams,
        shouldShowAddButton: Boolean
    )
}
