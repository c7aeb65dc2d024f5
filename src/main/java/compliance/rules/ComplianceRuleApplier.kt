/*
 * Produces the updated form field by passing each action from the extractor to the matching
 * withVisible, withEnabled or withRequired call.
 */
package compliance.rules

import app.compliance.model.FieldState
import app.compliance.model.FieldState.BeEnabled
import app.compliance.model.FieldState.BeRequired
import app.compliance.model.FieldState.BeVisible
import app.compliance.model.FormField

class ComplianceRuleApplier(
    private val complianceActionExtractor: ComplianceActionExtractor
) {
    fun applyActions(
        toField: FormField,
        forFields: List<FormField>
    ): FormField {
        // Each action is applied to the previous result, in the order the extractor returned them;
        // with no actions, toField itself is returned.
        var modifiedField = toField
        complianceActionExtractor.extractActions(toField, forFields).forEach { action ->
            modifiedField = applyAction(modifiedField, action)
        }
        return modifiedField
    }

    private fun applyAction(field: FormField, action: FieldState): FormField {
        // The when covers the three FieldState kinds shown, so a new kind needs a branch here.
        return when (action) {
            is BeVisible -> field.withVisible(action.beVisible)
            is BeEnabled -> field.withEnabled(action.beEnabled)
            is BeRequired -> field.withRequired(action.beRequired)
        }
    }
}
