/*
 * Exposes the form-field fill check from FieldEmptiness as an instance method.
 */
package validation

import app.compliance.model.FormField

class FieldChecker {

    fun isNonEmpty(field: FormField): Boolean {
        return field.isFieldFilled()
    }
}
