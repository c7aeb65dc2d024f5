/*
 * Turns a form select field into a select-screen model that keeps the field's screen title. Each
 * option becomes an item carrying its index, display label and value.
 */
package payment.picker

import app.attestation.FormElement
import selection.ui.model.SelectItemUiModel
import selection.ui.model.SelectScreenUiModel

class PickerItemMapper {
    /**
     * An item is marked selected when the field's selection contains its option, so matching
     * relies on the option's equals. For example, options [A, B] with selection [B] give item 1
     * selected.
     */
    fun map(picker: FormElement.InputField.SelectField): SelectScreenUiModel = SelectScreenUiModel(
        picker.options.mapIndexed { index, data ->
            SelectItemUiModel(
                position = index,
                null,
                leftLabel = data.displayValue,
                null,
                null,
                value = data.value,
                isSelected = picker.value.selection.contains(data),
            )
        },
        picker.screenTitle,
    )
}
