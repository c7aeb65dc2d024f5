package payment.picker

import app.attestation.FormElement
import selection.ui.model.SelectItemUiModel
import selection.ui.model.SelectScreenUiModel

class PickerItemMapper {
    /**
     * Item ids are option positions, so reordering options changes ids; an option is checked when
     * the current selection contains it.
     */
    fun map(picker: FormElement.Picker.SelectField): SelectScreenUiModel = SelectScreenUiModel(
        picker.options.mapIndexed { index, data ->
            SelectItemUiModel(
                id = index,
                null,
                description = data.displayValue,
                null,
                null,
                valueId = data.value,
                isChecked = picker.value.selection.contains(data),
            )
        },
        picker.screenTitle,
    )
}
