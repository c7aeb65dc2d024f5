/*
 * Turns lists of FormField objects into view calls and keeps one validation flow running for the
 * current list. setDynamicFields and setAdditionalFields number the fields, pass each one to the
 * screen method for its type, and start validation through DynamicFieldsFormInteractor.
 * ValidationState events from that flow become error, clear and submit-enable calls on the screen.
 * The remaining callbacks match picker, search, date and text results to a field id and send the
 * chosen value or formatted text back to the view.
 */
package dynamicviews

import activityresult.formatIsoDate
import app.auth3.ModelProvider
import app.form.CheckBoxField
import app.form.CountryPickerField
import app.form.DatePickerField
import app.form.FieldContainer
import app.form.FormField
import app.form.InputField
import app.form.InputFilter2
import app.form.LabelField
import app.form.PhoneNumberField
import app.form.PickerField
import app.form.RadioButtonField
import app.form.ValueChoice
import app.model.StringsSearchResult as StringSearchResult
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.api.search.model.SearchResult
import com.fenretia.wallet.withdraw.ui.dynamicviews.interactor.DynamicFieldsFormInteractor
import com.fenretia.wallet.withdraw.ui.dynamicviews.interactor.DynamicFieldsFormInteractor.DynamicFieldModel
import com.fenretia.wallet.withdraw.ui.dynamicviews.interactor.DynamicFieldsFormInteractor.ValidationState
import country.CountryIsoResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import savedstate.SavedValueUiModel
import java.util.Calendar

class DynamicViewsPresenter(
    presenterFacade: ModelProvider,
    private val dynamicFieldsFormInteractor: DynamicFieldsFormInteractor
) : BasePresenter<DynamicViewsScreen>(presenterFacade), DynamicViewsContract {

    /**
     * Holds the flow started by the most recent field list, so that a later list can cancel it
     * before starting its own.
     */
    private var validationJob: Job? = null

    override fun onActivityResult(
        activityResult: SearchResult,
        id: Int,
        field: FieldContainer?
    ) {
        // Only a successful search changes the view; a failure or a cancellation leaves the field
        // as it was.
        when (activityResult) {
            is SearchResult.Success -> restoreSearchResult(id, field, activityResult.stringsSearchResult)
            SearchResult.Failure -> Unit
            SearchResult.Cancelled -> Unit
        }
    }

    override fun setFieldsWithValues(
        dynamicFields: List<FormField>?,
        fieldsValues: List<SavedValueUiModel>?
    ) {
        dynamicFields?.let {
            setDynamicFields(it, true)
        }

        // Saved values are pushed after the fields are rebuilt above, so the view already has the
        // fields they belong to.
        fieldsValues?.let { values ->
            applyOnView { showFieldValues(values) }
        }
    }

    override fun <T> setFieldValue(id: Int, value: T?) {
        dynamicFieldsFormInteractor.setValue(id, value)
    }

    override fun applyInputFilter(input: String, id: Int, inputFilter: InputFilter2) {
        when (inputFilter) {
            InputFilter2.DEFAULT -> Unit
            InputFilter2.NO_WHITE_SPACE -> {
                // Text goes back to the view only when a space was found, so "12 34" becomes
                // "1234" while unchanged input causes no setInputText call.
                if (input.contains(" ")) {
                    val filteredValue = input.replace(" ", "")
                    applyOnView { setInputText(id, filteredValue) }
                }
            }
        }
    }

    override fun onDateSelected(id: Int, date: Calendar) {
        // If formatIsoDate yields null, the field shows empty text instead of a date.
        applyOnView { showDateText(id, formatIsoDate(date) ?: "") }
    }

    override fun onFieldChanged(id: Int, field: FormField) {
        // CountryPickerField is checked first, so it shows keys rather than values even if it is
        // also a FieldContainer; other field types trigger nothing.
        when(field) {
            is CountryPickerField -> applyOnView { showCountryChoices(id, field.items.map { it.key }, field) }
            is FieldContainer -> showChoiceValues(id, field, field.items)
            else -> Unit
        }
    }

    override fun setAdditionalFields(
        dynamicFieldsSize: Int?,
        additionalDynamicFields: List<FormField>
    ) {
        applyOnView { resetAndShowFields(additionalDynamicFields) }

        val fields = mutableListOf<DynamicFieldModel>()

        // Ids continue after the existing fields: with dynamicFieldsSize 3, the first added field
        // gets id 3. With two added fields, its nested view id is 2 + 3 = 5.
        additionalDynamicFields.forEachIndexed { listIndex, dynamicField ->
            val id = listIndex + (dynamicFieldsSize ?: 0)
            val field = DynamicFieldModel(
                id = id,
                dynamicField = dynamicField
            )

            dispatchFieldView(id, additionalDynamicFields.size + id, dynamicField)
            fields.add(field)
        }

        // The interactor is reset after every field has been dispatched and before validation
        // restarts for the new list.
        dynamicFieldsFormInteractor.reset()

        startFormValidation(fields)
    }

    private fun startFormValidation(instrumentFieldModels: List<DynamicFieldModel>) {
        // Cancelling the previous job stops events for the old field list from reaching the view
        // once the new flow starts.
        validationJob?.cancel()
        validationJob = launchFlow(
            dynamicFieldsFormInteractor.observeValidation(instrumentFieldModels)
                .onEach { handleFormEvent(it) }
                .catch { handleError(it) }
        )
    }

    @VisibleForTesting
    fun handleFormEvent(event: ValidationState) {
        when(event) {
            is ValidationState.TextFieldValidated -> {
                // A valid text field has its error cleared; an invalid one shows the interactor's
                // errorMessage under that id.
                if (event.isValid) applyOnView { showClearedField(event) }
                else applyOnView { showFieldError(event) }
            }
            is ValidationState.FormValidated -> applyOnView { setEnabledState(event) }
            is ValidationState.Reset -> applyOnView { disableSubmitAction() }
        }
    }

    override fun onPickerResult(result: CountryIsoResult, id: Int, field: FieldContainer?) {
        if (result is CountryIsoResult.Success) {
            // Matches the returned ISO country against choice keys; a null field or a failed match
            // shows nothing.
            field?.items?.find { it.key == result.isoCountry }?.let { pickerResult ->
                applyOnView { showPickerResult(id, pickerResult) }
            }
        }
    }

    override fun setDynamicFields(dynamicFields: List<FormField>, areRestored: Boolean) {
        // Restored fields are assumed to be on screen already and are not re-added, but
        // resetFields runs in both cases.
        if (!areRestored) {
            applyOnView { clearAndShowFields(dynamicFields) }
        }
        applyOnView { resetFields() }
        val fields = dynamicFields.mapIndexed { listIndex, dynamicField ->
            DynamicFieldModel(
                id = listIndex,
                dynamicField = dynamicField
            ).also {
                // Ids here start at 0. For a list of 4, field 1 gets nested view id 4 + 1 = 5.
                dispatchFieldView(listIndex, dynamicFields.size + listIndex, dynamicField)
            }
        }

        startFormValidation(fields)
    }

    /**
     * Used as a statement, so a field type not listed here is numbered and validated but gets no
     * view call.
     */
    private fun dispatchFieldView(id: Int, nestedViewId: Int, field: FormField) {
        when (field) {
            is InputField -> validateInputView(id, field)
            is PickerField -> applyOnView { showTextField(id, field) }
            is CountryPickerField -> applyOnView { showListField(id, field) }
            is CheckBoxField -> applyOnView { showAmountField(id, field) }
            is LabelField -> applyOnView { showFileField(id, field) }
            is PhoneNumberField -> applyOnView { showPrefixedNestedField(id, nestedViewId, field) }
            is RadioButtonField -> applyOnView { showSpecificField(id, field) }
            is DatePickerField -> applyOnView { showDynamicField(id, field) }
        }
    }

    private fun validateInputView(id: Int, inputView: InputField) {
        // The field's isEnabled flag alone decides whether the view shows it as valid or invalid
        // input.
        if (inputView.isEnabled) {
            applyOnView { showValidInput(id, inputView) }
        } else {
            applyOnView { showInvalidInput(id, inputView) }
        }
    }

    private fun showChoiceValues(id: Int, field: FormField, valueChoiceList: List<ValueChoice>) {
        val values = valueChoiceList.map { it.value }
        applyOnView { showChoiceValues(id, values, field) }
    }

    private fun restoreSearchResult(id: Int, field: FieldContainer?, searchResult: StringSearchResult) {
        // The search result is matched by choice value, not by key; the view then gets both the
        // value and the key.
        field?.items?.find { it.value == searchResult.data }?.let { choice ->
            applyOnView { showSearchResult(id, choice) }
        }
    }

    private fun DynamicViewsScreen.resetAndShowFields(fields: List<FormField>) {
        clearFields()
        showFields(fields)
    }

    private fun DynamicViewsScreen.showSearchResult(id: Int, result: ValueChoice) {
        showSearchResult(id, result.value, result.key)
    }

    private fun DynamicViewsScreen.showClearedField(event: ValidationState.TextFieldValidated) {
        showClearedField(event.id)
    }

    private fun DynamicViewsScreen.showFieldError(event: ValidationState.TextFieldValidated) {
        showFieldError(event.id, event.errorMessage)
    }

    private fun DynamicViewsScreen.setEnabledState(event: ValidationState.FormValidated) {
        setEnabledState(event.isValid)
    }

    /**
     * A Reset event disables submission until a later FormValidated event sets it again.
     */
    private fun DynamicViewsScreen.disableSubmitAction() {
        setEnabledState(false)
    }

    private fun DynamicViewsScreen.showPickerResult(id: Int, pickerResult: ValueChoice) {
        showSearchResult(id, pickerResult)
    }
}
