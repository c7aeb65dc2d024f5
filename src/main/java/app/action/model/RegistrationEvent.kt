/*
 * Records a registration screen step, with an optional action type and variable-name-to-value map.
 */
package app.action.model

import app.attestation.ActionType

data class RegistrationEvent(
    val step: ScreenState,
    val actionName: ActionType?=null,
    val variableNameToValueMap: Map<String, String>? = null,
)
