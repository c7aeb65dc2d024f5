/*
 * Binds an option form item to one InputView used as a picker. The view shows the selected value's
 * display text, a hint, the validation error and the enabled state, and it reports clicks through
 * onPickerClicked with the bound item.
 */
package mivalio

import android.view.View
import app.attestation.PickerValue
import app.attestation.ValidationResult
import app.form2.FormItem
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.components.input.text
import com.fenretia.wallet.obrovia.ui.dynamicfields.adapter.DynamicFieldsAdapter

class InputFieldViewHolder(view: InputView) : BaseViewHolder<InputView>(view) {

    private fun onFieldClicked(
        listener: DynamicFieldsAdapter.DynamicFieldsListener,
        fieldUiModel: FormItem.VisibleFormItem.OptionItem<*>,
        view: View?
    ) {
        listener.onPickerClicked(fieldUiModel)
    }

    fun bind(
        fieldUiModel: FormItem.VisibleFormItem.OptionItem<*>,
        listener: DynamicFieldsAdapter.DynamicFieldsListener
    ) {
        this.view.tag = fieldUiModel.field.key
        // This requires the field's value to be a PickerValue; any other value type throws
        // ClassCastException at this cast.
        this.view.text = (fieldUiModel.field.value as PickerValue).displayValue
        this.view.setContainerHint(fieldUiModel.displayHint)

        // NotValidated keeps whatever error the view already shows, while Empty and Valid clear it
        // and Error displays its message.
        when (val validationResult = fieldUiModel.field.validation) {
            is ValidationResult.NotValidated -> {
            }
            is ValidationResult.Empty, is ValidationResult.Valid -> {
                this.view.setError(null)
            }
            is ValidationResult.Error -> {
                this.view.setError(validationResult.errorMessage)
            }
        }
        this.view.setInputFieldClickListener { view ->
            this.onFieldClicked(
                listener,
                fieldUiModel,
                view
            )
        }
        this.view.setEnabledState(!fieldUiModel.field.isDisabled)
    }
}
