package app.withdraw

import app.form.DynamicView
import app.form.FormField

/**
 * Fragment of the withdraw flow that shows a withdraw option's dynamic fields (the flow's
 * createFragment builds it); the hosting screen reads the entered values back through getParams.
 */
interface WithdrawFragment {
    /** The entered field values by field id, or null while there are none. */
    fun getParams(): Map<Int, DynamicView>?

    fun reset()

    fun addAdditionalFields(additionalDynamicField: List<FormField>)

    fun showError(fieldId: Int, errorMessage: String)

    fun clearFields()
}
