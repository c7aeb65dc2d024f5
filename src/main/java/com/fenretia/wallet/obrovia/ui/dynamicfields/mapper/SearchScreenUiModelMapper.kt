/*
 * Builds the option list and title for a picker screen from a select field's options.
 * mapPickerUiModel chooses a per-option mapping by picker subtype. Every mapping copies the icon,
 * display value and value. Only a Standard picker whose variableName is the calling code name also
 * puts the option value in the third constructor argument.
 */
package com.fenretia.wallet.obrovia.ui.dynamicfields.mapper

import androidx.annotation.VisibleForTesting
import app.attestation.FormElement.InputField.SelectField as Picker
import app.attestation.FormElement.InputField.SelectField.Country as CountryField
import app.attestation.FormElement.InputField.SelectField.Currency as CurrencyField
import app.attestation.PickerOption
import picker.PickerOptionUiModel
import picker.PickerUiModel

class SearchScreenUiModelMapper {

    /**
     * The when covers the three picker subtypes without an else, so a new subtype needs a branch
     * here before this compiles.
     */
    fun mapPickerUiModel(picker: Picker): PickerUiModel {
        val options = when (picker) {
            is CurrencyField -> picker.options.map { option -> mapSearchOption(option) }
            is CountryField -> picker.options.map { option -> mapStandardOption(option) }
            is Picker.Standard -> picker.options.map { option -> mapCountryCallingOption(option, picker.variableName) }
        }

        return PickerUiModel(options, picker.screenTitle)
    }

    /**
     * Currency and country options are mapped the same way, with the third and fourth arguments
     * left null.
     */
    private fun mapSearchOption(option: PickerOption): PickerOptionUiModel =
        PickerOptionUiModel(
            option.icon,
            option.displayValue,
            null,
            null,
            option.value
        )

    private fun mapStandardOption(option: PickerOption): PickerOptionUiModel =
        PickerOptionUiModel(
            option.icon,
            option.displayValue,
            null,
            null,
            option.value
        )

    /**
     * Example: a Standard picker named countryCallingCode with an option whose value is V yields V
     * in both the third and fifth arguments; any other Standard picker leaves the third argument
     * null.
     */
    private fun mapCountryCallingOption(option: PickerOption, variableName: String): PickerOptionUiModel =
        if (variableName == COUNTRY_CALLING_CODE_VARIABLE_NAME) {
            PickerOptionUiModel(
                option.icon,
                option.displayValue,
                option.value,
                null,
                option.value
            )
        } else {
            PickerOptionUiModel(
                option.icon,
                option.displayValue,
                null,
                null,
                option.value
            )
        }

    companion object {
        @VisibleForTesting
        const val COUNTRY_CALLING_CODE_VARIABLE_NAME = "countryCallingCode"
    }
}
