/*
 * Holds one process step's data: identifiers, offered actions and navigations, context entries,
 * dynamic assets and fields, progress and optional attestation details.
 */
package app.attestation

data class ObroViaModel(
    val stepId: String,
    val registrationId: String?,
    val availableActions: List<Action>,
    val availableNavigations: List<Navigation2>,
    val stepContext: List<StepContextObject>?,
    val dynamicAssets: List<FormElement.ImageSection>,
    val dynamicFields: List<FormElement.InputField<*>>,
    val progressDetails: ProcessProgressDetails,
    val attestationDetails: AttestationDetails?
)
