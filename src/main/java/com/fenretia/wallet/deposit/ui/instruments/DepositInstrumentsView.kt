/*
 * Lists what the instruments presenter can ask its view to do: render the list and button states,
 * show dialogs, start the Plaid, activation and login flows, and hand selections on to the host.
 * The fragment implements each call against its binding or launchers.
 */
package com.fenretia.wallet.deposit.ui.instruments

import app.plaid.PlaidOption
import card.details.CardDetailsParams
import deposit.instruments.model.DepositInstrumentsUiModel
import deposit.verification.DepositView
import deposit6.OptionType

interface DepositInstrumentsView : DepositView {
    fun showInstruments(depositInstruments: List<DepositInstrumentsUiModel>)
    fun hideSubmitButton()
    fun showSubmitButton()
    fun selectDepositOption(includeCountries: List<String>, depositOptionType: OptionType)
    fun onGamblingPurposeChanged(isGamblingPurpose: Boolean)
    /**
     * With isGamblingPurpose at its default of false, the selection goes to the host as not for
     * gambling.
     */
    fun handleInstrumentSelection(instrumentId: String, depositOptionType: OptionType, isGamblingPurpose: Boolean = false)
    fun launchPlaidLink(plaidOption: PlaidOption)
    fun launchPlaidAddBankAccount(plaidOption: PlaidOption)
    fun launchPlaidUpdate(plaidLinkToken: String)
    fun launchActivation(requestCode: Int)
    fun forwardCardDetails(cardDetailsParams: CardDetailsParams)
    fun openAccountLogin()
    fun showErrorDialog()
    fun showMessageDialog()
    fun showCanAddInstruments(instrumentCount: Int)
    fun showCardLimitReached(instrumentCount: Int)
    fun showInstrumentLimit(instrumentCount: Int, cardLimit: Int)
    fun showBankAccountsAvailable(includeCountries: List<String>, depositOptionType: OptionType, instrumentCount: Int, bankLimit: Int)
    fun showBankLimitReached(bankLimit: Int)
}
