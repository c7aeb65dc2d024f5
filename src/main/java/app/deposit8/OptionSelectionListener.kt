/*
 * Presenter contract that reacts to option intents, either by opening the chosen screen or by
 * navigating.
 */
package app.deposit8

import deposit.verification.DepositPresenter

interface OptionSelectionListener : DepositPresenter<DepositOptionsGroupView> {
    fun showOptionSelection(optionSelectionIntent: OptionSelectionIntent)
    fun showOptionNavigation(optionSelectionIntent: OptionSelectionIntent)
}
