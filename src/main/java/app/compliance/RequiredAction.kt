/*
 * Pairs a compliance step and regulation with required documents and an enforcement flag.
 */
package app.compliance

data class RequiredAction(
    val step: ComplianceStep,
    val regulation: RegulationType,
    val requiredDocuments: List<String>,
    val documentValueOptions: DocumentValueOptions,
    val enforced: Boolean
)
