/*
 * Pairs an action type with a localization key and an optional status.
 */
package app.attestation

data class Action(
    val name: ActionType,
    val localizationKey: String,
    val status: ActionStatus?
)
