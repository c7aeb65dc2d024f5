/*
 * Exposes the prepaid card as a withdrawal source, taking eligibility from the eligibility checker
 * and its settings from the flow interactor.
 */
package paymentoptions

import app.prepaidcard2.PrepaidCardEligibilityChecker
import prepaid.card.state.PrepaidCardState
import rentanex.datasource.RentaNexSource

class PrepaidCardWithdrawalOption  (
    private val prepaidCardFlowInteractor: PrepaidCardFlowInteractor,
    private val getIsPrepaidCardEligibleInteractor: PrepaidCardEligibilityChecker,
) : RentaNexSource {

    override suspend fun checkEligible(): Boolean {
        return getIsPrepaidCardEligibleInteractor.isEligible()
    }

    override val label: String
        get() {
            return "ppc_as_withdrawal_option_tap"
        }

    /**
     * Computed on every read, so it follows the session's current customer-loaded state.
     */
    override val settings: PrepaidCardState
        get() {
            return prepaidCardFlowInteractor.resolveFlowState()
        }
}
