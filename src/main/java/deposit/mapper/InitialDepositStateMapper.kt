/*
 * Maps a domain initial deposit state to the interactor's model, keeping the amount and copying
 * the option and instrument IDs.
 */
package deposit.mapper

import app.deposit6.GetInitialDepositOptionInteractor
import deposit.InitialDepositState

class InitialDepositStateMapper {
    fun toUiModel(initialDepositState: InitialDepositState?): GetInitialDepositOptionInteractor.InitialDepositState? {
        val init = initialDepositState ?: return null
        val option = init.initialPaymentOption
        // A missing payment option yields a null option, but the amount is still kept.
        val initialDepositOption = option?.let {
            GetInitialDepositOptionInteractor.InitialDepositOption(
                it.optionId,
                it.instrumentId
            )
        }
        return GetInitialDepositOptionInteractor.InitialDepositState(
            initialDepositOption,
            init.amount
        )
    }
}
