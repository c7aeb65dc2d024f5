/*
 * Lists the actions the instruments screen forwards to its presenter: setup, button and card
 * clicks, agreement results and Plaid results, with flow parameters passed in where the call needs
 * them.
 */
package com.fenretia.wallet.deposit.ui.instruments

import app.plaid.PlaidResult
import deposit.instruments.model.DepositInstrumentsUiModel
import deposit.verification.DepositPresenter
import deposit3.DepositFlowParams
import deposit6.OptionType

interface DepositInstrumentsPresenter2 : DepositPresenter<DepositInstrumentsView> {
    fun loadDepositOptions(includeCountries: List<String>, depositOptionType: OptionType)
    /**
     * By default the unavailable-method dialog flag is false; the fragment passes its argument,
     * which is false after the first start.
     */
    fun init(depositFlowParams: DepositFlowParams, shouldShowUnavailableMethodDialog: Boolean = false)
    fun onAgreementChanged(isAgreementAccepted: Boolean)
    fun onAddBankClicked()
    fun onPlaidResult(result: PlaidResult, depositFlowParams: DepositFlowParams)
    fun onContinueClicked(depositFlowParams: DepositFlowParams)
    fun submitInstrument(depositInstrumentsUiModel: DepositInstrumentsUiModel, isGamblingPurpose: Boolean)
    fun onAddClicked()
    fun onInstrumentDetailsRequested(depositInstrumentsUiModel: DepositInstrumentsUiModel)
}
