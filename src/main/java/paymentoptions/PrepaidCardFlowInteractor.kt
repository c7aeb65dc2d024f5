/*
 * Chooses the prepaid-card screen state from the session: a loaded customer shows the dashboard,
 * otherwise the no-info state.
 */
package paymentoptions

import prepaid.card.state.PrepaidCardState
import session.SessionStorage

class PrepaidCardFlowInteractor (private val session: SessionStorage) {

    fun resolveFlowState() : PrepaidCardState {
        return when (session.isCustomerLoaded()) {
            true -> PrepaidCardState.ShowPrepaidCardDashboard
            else -> PrepaidCardState.NoPrepaidCardInfo
        }
    }
}
