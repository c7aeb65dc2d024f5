/*
 * Decides whether a form field holds the content it requires, depending on the kind of field.
 */
package validation

import app.compliance.model.FormField
import app.compliance.model.FormField.Dropdown
import app.compliance.model.FormField.FileUpload
import app.compliance.model.FormField.Label
import app.compliance.model.FormField.RadioButtonGroup
import app.compliance.model.FormField.TextArea
import app.compliance.model.FormField.TextInput

/**
 * Tells whether a form field holds the content it requires.
 * Hidden or disabled fields always count as filled.
 */
fun FormField.isFieldFilled(): Boolean =
    !isVisible || !isEnabled || hasContent()

/**
 * Optional fields always pass, and labels pass regardless. A required field passes only with
 * non-empty text, a selected option, a selected radio id or at least one file. The when has no
 * else branch, so a new FormField subtype will not compile until it gets a branch here.
 */
private fun FormField.hasContent(): Boolean {
    return when (this) {
        is Label -> true
        is TextInput -> !isRequired || !mutableText.value.isNullOrEmpty()
        is TextArea -> !isRequired || !mutableText.value.isNullOrEmpty()
        is Dropdown -> !isRequired || selectedOptions.isNotEmpty()
        is RadioButtonGroup -> !isRequired || !selectedOptionId.isNullOrEmpty()
        is FileUpload -> !isRequired || files.isNotEmpty()
    }
}
