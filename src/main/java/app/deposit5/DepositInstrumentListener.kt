/*
 * Callbacks a deposit instrument row raises, each passing the row's model: a disclaimer tap with
 * its action, a row tap or an action-button tap.
 */
package app.deposit5

import deposit.disclaimer.CardDisclaimerUiModel
import deposit.instruments.model.DepositInstrumentsUiModel

interface DepositInstrumentListener {
    fun onDisclaimerClicked(
        depositInstrumentsUiModel: DepositInstrumentsUiModel,
        requiredActionDisclaimer: CardDisclaimerUiModel.CardDisclaimerAction
    )

    fun onCardClicked(depositInstrumentsUiModel: DepositInstrumentsUiModel)

    fun onActionClicked(depositInstrumentsUiModel: DepositInstrumentsUiModel)
}
