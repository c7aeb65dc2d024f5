/*
 * Converts network compliance actions into form field states, one for one and in input order,
 * passing each action's value through unchanged.
 */
package compliance.mapping

import app.compliance.model.FieldState
import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkComplianceAction

internal class ComplianceActionMapper {

    /**
     * The when has no else branch, so every action subtype needs its own branch here.
     */
    fun mapActions(actions: List<NetworkComplianceAction>): List<FieldState> = actions.map { action ->
        when (action) {
            is NetworkComplianceAction.BeVisible -> FieldState.BeVisible(action.value)
            is NetworkComplianceAction.BeEnabled -> FieldState.BeEnabled(action.value)
            is NetworkComplianceAction.BeRequired -> FieldState.BeRequired(action.value)
        }
    }

}
