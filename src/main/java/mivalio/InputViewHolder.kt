/*
 * Binds a date form field to an input row. Taps are reported to the listener as date clicks, and
 * the field's validation result controls the error and helper text.
 */
package mivalio

import app.attestation.ValidationResult
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.components.input.text
import com.fenretia.wallet.obrovia.ui.dynamicfields.adapter.DynamicFieldsAdapter.DynamicFieldsListener
import app.form2.FormItem.VisibleFormItem

class InputViewHolder(
    view: InputView,
) : BaseViewHolder<InputView>(view) {
    fun bind(
        fieldUiModel: VisibleFormItem.Date,
        listener: DynamicFieldsListener,
    ) {
        view.tag = fieldUiModel.field.key
        // A null value shows as empty text.
        view.text = fieldUiModel.field.value?.displayDate.orEmpty()
        view.setContainerHint(fieldUiModel.displayHint)
        view.setInputFieldClickListener { listener.onDateClicked(fieldUiModel) }
        view.setEnabledState(!fieldUiModel.field.isDisabled)

        // NotValidated changes neither the error nor the helper text. Empty and Valid clear the
        // error and show the helper text. Error shows only the error message and leaves the helper
        // text as it was.
        when (val validation = fieldUiModel.field.validation) {
            is ValidationResult.NotValidated -> {
                // Not validate yet
            }

            is ValidationResult.Empty,
            is ValidationResult.Valid,
            -> {
                view.setError(null)
                view.setHelperText(fieldUiModel.helperText)
            }

            is ValidationResult.Error -> {
                view.setError(validation.errorMessage)
            }
        }
    }
}
