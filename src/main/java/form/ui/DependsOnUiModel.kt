/*
 * Holds a ConditionOperator type together with the dependency fields it governs.
 */
package form.ui

import app.model4.ConditionOperator

data class DependsOnUiModel(
    val type: ConditionOperator,
    val fields: List<DependencyField>
)
