/*
 * Declares deposit navigation targets: next step, amount entry with its selection, going back,
 * TorviDex.
 */
package app.torvidex.inject

import app.deposit8.OptionSelectionIntent

interface DepositNavigator {
    fun navigateToNextStep()

    fun navigateToAmount(optionSelectionIntent: OptionSelectionIntent, amount: String, currencyId: String)

    fun navigateBack()

    fun navigateToTorviDex()
}
