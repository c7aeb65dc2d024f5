/*
 * Screen side of the dynamic form. Each field type has its own show method keyed by an integer id.
 * Other methods clear or replace the whole field list, push chosen or typed values into a field,
 * show or clear a field error, and switch the submit action on or off.
 */
package dynamicviews

import app.auth3.ProgressErrorView
import app.form.CheckBoxField
import app.form.CountryPickerField
import app.form.DatePickerField
import app.form.FormField
import app.form.InputField
import app.form.LabelField
import app.form.PhoneNumberField
import app.form.PickerField
import app.form.RadioButtonField
import savedstate.SavedValueUiModel

interface DynamicViewsScreen: ProgressErrorView {

    fun showTextField(id: Int, dynamicField: PickerField)
    fun showSearchResult(id: Int, value: String, pickerIdValue: String)
    fun showListField(id: Int, dynamicField: CountryPickerField)
    fun showAmountField(id: Int, dynamicField: CheckBoxField)
    fun showFileField(id: Int, dynamicField: LabelField)
    /**
     * prefixViewInt receives the presenter's nested view id, which is the list size plus the
     * field's id.
     */
    fun showPrefixedNestedField(id: Int, prefixViewInt: Int, dynamicField: PhoneNumberField)
    fun showSpecificField(id: Int, dynamicField: RadioButtonField)
    fun showDynamicField(id: Int, dynamicField: DatePickerField)
    /**
     * Called only for field lists that are not restored; clearFields followed by showFields is the
     * sequence used for added fields.
     */
    fun clearAndShowFields(list: List<FormField>)
    fun resetFields()
    fun showClearedField(id: Int)
    fun showFieldError(id: Int, errorMessage: String)
    /**
     * Driven by FormValidated events, and also called with false when validation resets.
     */
    fun setEnabledState(isEnabled: Boolean)
    fun showInvalidInput(id: Int, dynamicField: InputField)
    fun showValidInput(id: Int, dynamicField: InputField)
    fun showFieldValues(fieldsValues: List<SavedValueUiModel>)
    fun clearFields()
    fun setInputText(id: Int, input: String)
    fun showDateText(id: Int, text: String)
    fun showCountryChoices(id: Int, countriesIds: List<String>, field: FormField)
    fun showChoiceValues(id: Int, values: List<String>, field: FormField)
    fun showFields(list: List<FormField>)

}
