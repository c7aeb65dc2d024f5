/*
 * Pairs a ValidationRule type with an optional value and label.
 */
package form.ui

import app.model4.ValidationRule

data class ValidationUiModel(
    val type: ValidationRule,
    val value: String?,
    val label: String?
)
