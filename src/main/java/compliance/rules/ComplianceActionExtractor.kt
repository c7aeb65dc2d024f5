/*
 * Decides which field-state actions apply to a form field by testing each of its conditions
 * against the current values of other fields. Every condition adds either its onCriteriaMatched
 * list or its onCriteriaNotMatched list, in condition order, so the result can hold several
 * actions for the same property. Each criterion names its target by fieldId. A missing target, or
 * a field type the criterion does not handle, raises NoSuchElementException; extractActions logs
 * it and gives no actions for that condition.
 */
package compliance.rules

import analytics.Logger2
import app.compliance.model.ComplianceCondition
import app.compliance.model.ComplianceCriteria
import app.compliance.model.FieldState
import app.compliance.model.FormField
import app.compliance.model.FormField.Dropdown
import app.compliance.model.FormField.Label
import app.compliance.model.FormField.RadioButtonGroup
import app.compliance.model.FormField.TextArea
import app.compliance.model.FormField.TextInput

class ComplianceActionExtractor(
    private val crashTracker: Logger2
) {
    fun extractActions(toField: FormField, forFields: List<FormField>): List<FieldState> {
        val matchedActions = mutableListOf<FieldState>()
        toField.conditions.forEach { condition: ComplianceCondition ->
            val statesBasedOnCriteria: List<FieldState> = try {
                // fields.first throws NoSuchElementException when no field in forFields has the
                // criterion's fieldId, which lands in the catch below.
                val matchCriteriaStatus = condition.matchCriteria.matchesCriteria(forFields)
                if (matchCriteriaStatus) condition.onCriteriaMatched else condition.onCriteriaNotMatched
            } catch (e: NoSuchElementException) {
                // A missing or unsupported field contributes no actions
                crashTracker.logError(e)
                emptyList()
            }
            matchedActions.addAll(statesBasedOnCriteria)
        }
        return matchedActions
    }

    private fun ComplianceCriteria.matchesCriteria(fields: List<FormField>): Boolean {
        return when (this) {
            is ComplianceCriteria.IsEmpty -> isFieldEmpty(fields)
            is ComplianceCriteria.ContainsTextOptionIds -> matchesOptionCriteria(fields)
            is ComplianceCriteria.MatchRegex -> matchesRegexCriteria(fields)
        }
    }

    /**
     * Text fields count both null and "" as empty; a Label is checked only for "", and dropdowns
     * and uploads by an empty collection.
     */
    private fun ComplianceCriteria.IsEmpty.isFieldEmpty(fields: List<FormField>): Boolean {
        return fields.first { it.id == fieldId }.run {
            when (this) {
                is TextInput -> mutableText.value.isNullOrEmpty()
                is TextArea -> mutableText.value.isNullOrEmpty()
                is Label -> labelText.isEmpty()
                is RadioButtonGroup -> selectedOptionId.isNullOrEmpty()
                is Dropdown -> selectedOptions.isEmpty()
                is FormField.FileUpload -> files.isEmpty()
            }
        }
    }

    private fun ComplianceCriteria.MatchRegex.matchesRegexCriteria(fields: List<FormField>): Boolean {
        return fields.first { it.id == fieldId }.run {
            when (this) {
                is TextInput -> mutableText.value.matchesRegex(regexText)
                is TextArea -> mutableText.value.matchesRegex(regexText)
                is Label -> labelText.matchesRegex(regexText)
                else -> throw NoSuchElementException("Field with id $fieldId do not support Regex match criteria")
            }
        }
    }

    /**
     * Regex.matches needs the whole value to match, so with the pattern \d{3} the value "123"
     * passes and "1234" fails; a null value never matches.
     */
    private fun String?.matchesRegex(regexText: String): Boolean {
        if (this != null) {
            val regex = Regex(regexText)
            return regex.matches(this)
        }
        return false
    }

    /**
     * Only radio groups and dropdowns carry option ids; any other field type falls to the throw.
     */
    private infix fun ComplianceCriteria.ContainsTextOptionIds.matchesOptionCriteria(
        fields: List<FormField>
    ): Boolean {
        return fields.first { it.id == fieldId }.run {
            when (this) {
                is RadioButtonGroup -> textOptionIds.contains(selectedOptionId)
                is Dropdown -> anyOptionSelected(this)
                else -> throw NoSuchElementException("Field with id $fieldId has no text options to compare")
            }
        }
    }

    /**
     * True when at least one selected option's id is in textOptionIds; an empty selection gives
     * false.
     */
    private infix fun ComplianceCriteria.ContainsTextOptionIds.anyOptionSelected(
        field: Dropdown
    ) = field.selectedOptions.any { textOptionIds.contains(it.id) }
}
