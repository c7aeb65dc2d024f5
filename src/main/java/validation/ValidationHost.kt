package validation

import app.form.DynamicView

/**
 * The child fragment that shows a step's dynamic fields: the host reads the field views by id and
 * passes field errors down to it.
 */
interface ValidationHost {
    fun getFieldValues(): Map<Int, DynamicView>
    fun showFieldError(fieldKey: Int, errorMessage: String)
    fun showEmptyState()
}
