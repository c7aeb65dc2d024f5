/*
 * Declares the calls the presenter makes on the deposit options screen, extending DepositView.
 * These calls render info cards, option groups and content, show dialogs, and start Plaid flows.
 * They also report navigation events, which the implementing fragment relays to its selection
 * callback.
 */
package com.fenretia.wallet.deposit.ui.optionsgroup

import app.plaid.PlaidOption
import deposit.banner.DepositBannerUiModel
import deposit.options.DepositOptionsGroupUiModel
import deposit.verification.DepositView
import deposit3.DepositFlowParams
import deposit6.OptionType

interface DepositOptionsGroupView : DepositView {
    fun onOptionWithAvailableInstrumentsSelected(
        depositFlowParams: DepositFlowParams,
        shouldShowAddButton: Boolean = true
    )
    fun onDepositOptionTypeSelected(depositOptionType: OptionType)
    fun onCloseRequested()
    fun onDismissRequested()
    /**
     * Unlike DepositOptionSelectionCallback.onInstrumentSelected, this has no isGamblingPurpose
     * parameter. An implementation that forwards to the callback therefore gets its default.
     */
    fun onInstrumentSelected(instrumentId: String, depositOptionType: OptionType)
    fun onCountriesFiltered(includeCountries: List<String>, depositOptionType: OptionType)
    fun openManualBankTransfer(amount: String, isGlobalCollectSupported: Boolean)
    fun showErrorDialog()
    fun showOkDialog()

    fun onAddInstrumentRequested()

    fun showInfoCards(infoCards: List<DepositBannerUiModel>)
    fun showOptionGroups(optionGroupsUiModelList: List<DepositOptionsGroupUiModel>)
    fun startPlaidFlow(plaidOption: PlaidOption)
    fun launchPlaidAddBankAccount(plaidOption: PlaidOption)
    fun showContent()
}
