/*
 * Reduces any form field to the value sent for it: its text or an empty string, the upload file
 * count, dropdown option ids, label text or the radio selection id.
 */
package app.formdata

import app.compliance.model.FormField

object FormFieldValues {

    fun fieldValue(field: FormField): Any =
        when (field) {
            is FormField.TextInput -> field.mutableText.value ?: ""
            is FormField.TextArea -> field.mutableText.value ?: ""
            is FormField.FileUpload -> field.files.size
            is FormField.Dropdown -> field.selectedOptions.map { it.id }
            is FormField.Label -> field.labelText
            is FormField.RadioButtonGroup -> field.selectedOptionId ?: ""
        }
}
