/*
 * Turns option-selection intents into calls on the deposit options group view. Each branch hands
 * bw a lambda that calls one view method with the fields carried by the intent, so the intent's
 * subclass decides which screen opens.
 */
package app.deposit8

import app.auth3.ModelProvider
import deposit.verification.BaseDepositPresenter
import kyc.KycRules
import session.SessionStorage

class DepositOptionsPresenter(
    presenterFacade: ModelProvider,
    sessionStorage: SessionStorage,
    kycStatusHelper: KycRules
) :
    BaseDepositPresenter<DepositOptionsGroupView>(sessionStorage, kycStatusHelper, presenterFacade),
    OptionSelectionListener {

    /**
     * Routes each intent to its own screen. The when covers every subclass of the sealed type, so
     * adding a subclass forces a new branch here.
     */
    override fun showOptionSelection(optionSelectionIntent: OptionSelectionIntent) {
        when (optionSelectionIntent) {
            is OptionSelectionIntent.DepositDashboard -> bw {
                it.navigateToDashboardScreen(optionSelectionIntent.fastForwardMode)
            }
            is OptionSelectionIntent.Instruments -> bw {
                it.showInstruments(optionSelectionIntent.depositFlowParams, optionSelectionIntent.shouldShowAddButton)
            }
            is OptionSelectionIntent.AddCard -> bw {
                it.showAddCardScreen(optionSelectionIntent.isGamblingPurpose)
            }
            is OptionSelectionIntent.AddBankAccount -> bw {
                it.showAddBankAccount(optionSelectionIntent.includeCountries, optionSelectionIntent.paymentOptionType)
            }
        }
    }

    /**
     * Navigation always ends on the dashboard. Only DepositDashboard passes on its
     * fastForwardMode, while the other three intents use the default of false.
     */
    override fun showOptionNavigation(optionSelectionIntent: OptionSelectionIntent) {
        when (optionSelectionIntent) {
            is OptionSelectionIntent.DepositDashboard -> bw {
                it.navigateToDashboardScreen(optionSelectionIntent.fastForwardMode)
            }
            is OptionSelectionIntent.AddCard,
            is OptionSelectionIntent.AddBankAccount,
            is OptionSelectionIntent.Instruments -> bw {
                it.navigateToDashboardScreen()
            }
        }
    }
}
