package app.obrovia.di

import android.content.res.Resources
import app.attestation.PickerOption

/**
 * Builds the text a picker shows for its current selection. Made by ResourceProviderFactory from
 * the app Resources.
 */
class FieldOptionsProvider(private val resources: Resources) {

    /**
     * A multi-select shows every selected option's label, in selection order, separated by ", ".
     * A single select shows the first selected label. No selection gives "".
     */
    fun createDisplayValue(selection: List<PickerOption>, isMultiSelect: Boolean): String =
        if (isMultiSelect) {
            selection.joinToString(", ") { it.displayValue }
        } else {
            selection.firstOrNull()?.displayValue.orEmpty()
        }
}
