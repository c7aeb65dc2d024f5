package com.fenretia.wallet.obrovia.ui.dynamicfields

import android.content.Intent
import app.action.model.PrefillValue
import app.action.model.PrefillValueWithState
import app.attestation.FormElement
import app.attestation.FormElement.InputField
import app.attestation.PickerOption
import app.attestation.PickerValue
import app.attestation.ValidationResult
import app.attestation.copyWithValue
import app.errors2.InvalidFieldUiModel
import app.form2.FormItem
import app.obrovia.di.FieldOptionsProvider
import app.obrovia.form.ObroViaDynamicFieldsContract
import app.obrovia.form.ObroViaFormView
import app.signup.fields.FormFieldValidationMapper
import com.fenretia.wallet.obrovia.domain.interactor.PrefillValuesInteractor
import com.fenretia.wallet.obrovia.domain.interactor.UpdateFieldsVisibilityAndValueInteractor
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import com.fenretia.wallet.obrovia.ui.dynamicfields.mapper.DynamicFieldsMapper
import com.fenretia.wallet.obrovia.ui.dynamicfields.mapper.SearchScreenUiModelMapper
import com.fenretia.wallet.obrovia.ui.group.model.GroupSelectionResult
import com.fenretia.wallet.obrovia.ui.search.model.SearchSelectionResult
import java.util.Calendar
import obrovia.factories.DateFormatterMapper
import payment.picker.PickerItemMapper
import selection.ui.model.SelectOutcome

/**
 * Presenter of the dynamic (backend-defined) sign-up fields shown by ObroViaDynamicFieldsFragment.
 * It keeps no copy of the form: every change comes with the view's current uiModels, is applied to
 * the domain fields, then visibility and dependent picker options are recomputed, the fields are
 * mapped back to uiModels, validated, and shown together with the form's validity.
 */
class ObroViaDynamicFieldsPresenter(
    private val dateFormatter: DateFormatterMapper,
    private val dynamicFieldsMapper: DynamicFieldsMapper,
    private val updateFieldsVisibilityAndValue: UpdateFieldsVisibilityAndValueInteractor,
    private val searchScreenUiModelMapper: SearchScreenUiModelMapper,
    private val pickerItemMapper: PickerItemMapper,
    private val formFieldValidationMapper: FormFieldValidationMapper,
    private val fieldOptionsProvider: FieldOptionsProvider,
    private val localizationsProvider: LocalizationsProvider,
    private val prefillValuesInteractor: PrefillValuesInteractor,
) : BasePresenter<ObroViaFormView>(), ObroViaDynamicFieldsContract {

    override fun showFieldDetails(fieldUiModel: FormItem.VisibleFormItem.Date) {
        applyOnView { onFieldClicked(fieldUiModel.position) }
    }

    /**
     * First display of the step: text fields named by a prefill value (and still empty) take its
     * value before the form is computed.
     */
    override fun applyPrefillValues(domainFields: List<FormElement>, prefillValues: List<PrefillValue>) {
        val valuesByName = prefillValues.associate { it.variableName to it.value }
        showComputed(null, domainFields.map { field ->
            val value = (field as? InputField.TextField)?.let { valuesByName[it.variableName] }
            if (field is InputField.TextField && value != null && field.value.isEmpty()) field.copyWithValue(value = value) else field
        })
    }

    /**
     * Fills at most one eligible field per call (PrefillValuesInteractor); with no state yet the
     * view is asked for the values.
     */
    override fun applyPrefillValuesWithState(prefillValuesWithState: List<PrefillValueWithState>, models: List<FormItem>) {
        prefillValuesInteractor.prefillFieldsFromState(
            prefillValuesWithState = prefillValuesWithState,
            fields = dynamicFieldsMapper.extractDomainFields(models),
            collectPrefillValues = { applyOnView { applyPrefillValues(emptyList()) } },
            prefillField = { field, value, updatedState ->
                applyOnView { showPrefillValues(updatedState) }
                updateField(field.copyWithValue(value = value), models)
            },
        )
    }

    /**
     * Errors sent back by the server for the last submit: each named field (by variableName) gets
     * a remote error, which local validation keeps until the value changes.
     */
    override fun showInvalidFields(invalidFields: List<InvalidFieldUiModel>, uiModels: List<FormItem>) {
        val errors = invalidFields.associate { it.field to it.displayError }
        val fields = dynamicFieldsMapper.extractDomainFields(uiModels).map { field ->
            val error = (field as? InputField<*>)?.let { errors[it.variableName] }
            if (field is InputField<*> && error != null) field.copyWithValue(validation = ValidationResult.Error.Remote(error)) else field
        }
        render(formFieldValidationMapper.resolveVariables(dynamicFieldsMapper.mapToUiModels(fields)), fields)
    }

    /**
     * The resend button stays disabled while the countdown runs.
     */
    override fun showTimeRemaining(totalSeconds: Long, uiModels: List<FormItem>) {
        val fields = dynamicFieldsMapper.extractDomainFields(uiModels).map { field ->
            if (field is FormElement.ButtonElement.ResendButton) field.copy(isDisabled = totalSeconds > 0) else field
        }
        render(formFieldValidationMapper.resolveVariables(dynamicFieldsMapper.mapToUiModels(fields)), fields)
    }

    override fun openLink(link: String) {
        applyOnView { openLink(link) }
    }

    override fun updateTextField(fieldUiModel: FormItem.VisibleFormItem.InputItem<*>, value: String, uiModels: List<FormItem>) {
        val field = fieldUiModel.field
        // a changed value drops the server's error, so the field is validated again
        val validation = if (value == field.value) field.validation else ValidationResult.NotValidated
        updateField(field.copyWithValue(value = value, validation = validation), uiModels)
    }

    /**
     * A tap on the calling code of a phone field opens the search screen of its picker.
     */
    override fun refreshTextField(fieldUiModel: FormItem.VisibleFormItem.Phone) {
        val searchScreen = searchScreenUiModelMapper.mapPickerUiModel(fieldUiModel.fieldCountryCode)
        applyOnView { showSearchScreen(fieldUiModel.position, searchScreen) }
    }

    /**
     * Countries and currencies are picked on the search screen, other pickers on the select screen.
     */
    override fun updateGenericField(fieldUiModel: FormItem.VisibleFormItem.OptionItem<*>) {
        when (val field = fieldUiModel.field) {
            is InputField.SelectField.Standard -> {
                val selectScreen = pickerItemMapper.map(field)
                applyOnView { showSelectScreen(fieldUiModel.position, selectScreen) }
            }
            else -> {
                val searchScreen = searchScreenUiModelMapper.mapPickerUiModel(field)
                applyOnView { showSearchScreen(fieldUiModel.position, searchScreen) }
            }
        }
    }

    override fun updateCheckboxField(fieldUiModel: FormItem.VisibleFormItem.Checkbox, isChecked: Boolean, uiModels: List<FormItem>) {
        updateField(fieldUiModel.field.copyWithValue(value = isChecked), uiModels)
    }

    /**
     * The select screen returns the values of the chosen options; cancel and error leave the
     * picker unchanged.
     */
    override fun showPickerResult(pickerPosition: Int, result: SelectOutcome, uiModels: List<FormItem>) {
        if (result !is SelectOutcome.Success) return
        val picker = pickerAt(pickerPosition, uiModels) ?: return
        val selection = picker.options.filter { it.value in result.selectResult.selection }
        updateField(picker.copyWithValue(value = pickerValue(picker, selection)), uiModels)
    }

    /**
     * The search screen returns the chosen option's value as query (a phone item's picker is its
     * calling code).
     */
    override fun showSearchResult(pickerPosition: Int, result: SearchSelectionResult, uiModels: List<FormItem>) {
        if (result !is SearchSelectionResult.Success) return
        val picker = pickerAt(pickerPosition, uiModels) ?: return
        val selection = picker.options.filter { it.value == result.searchResult.query }
        updateField(picker.copyWithValue(value = pickerValue(picker, selection)), uiModels)
    }

    /**
     * The group screen returns its group item with the fields filled in; it replaces the item at
     * the same position.
     */
    override fun showGroupSelection(result: GroupSelectionResult, uiModels: List<FormItem>) {
        if (result !is GroupSelectionResult.Success) return
        val group = result.groupResult.uiModel
        val updated = uiModels.map { if (it.position == group.position) group else it }
        showComputed(group.fields.firstOrNull(), dynamicFieldsMapper.extractDomainFields(updated))
    }

    override fun showGroupField(fieldUiModel: FormItem.VisibleFormItem.Group) {
        applyOnView { showGroupField(fieldUiModel) }
    }

    override fun showDatePicked(position: Int, date: Calendar, uiModels: List<FormItem>) {
        val item = uiModels.firstOrNull { it.position == position } as? FormItem.VisibleFormItem.Date ?: return
        updateField(item.field.copyWithValue(value = dateFormatter.formatDate(date, item.field.format)), uiModels)
    }

    override fun updateToggleField(fieldUiModel: FormItem.VisibleFormItem.Toggle, isChecked: Boolean, uiModels: List<FormItem>) {
        updateField(fieldUiModel.field.copyWithValue(value = isChecked), uiModels)
    }

    override fun updateValueField(fieldUiModel: FormItem.VisibleFormItem.Phone, value: String, uiModels: List<FormItem>) {
        updateField(fieldUiModel.fieldPhone.copyWithValue(value = value), uiModels)
    }

    /**
     * Results of the screens opened from the fields come back through showPickerResult,
     * showSearchResult and showGroupSelection; nothing else is expected here.
     */
    override fun onActivityResult(resultCode: Int, intent: Intent?) = Unit

    private fun pickerAt(position: Int, uiModels: List<FormItem>): InputField.SelectField? =
        when (val item = uiModels.firstOrNull { it.position == position }) {
            is FormItem.VisibleFormItem.OptionItem<*> -> item.field
            is FormItem.VisibleFormItem.Phone -> item.fieldCountryCode
            else -> null
        }

    private fun pickerValue(picker: InputField.SelectField, selection: List<PickerOption>): PickerValue =
        PickerValue(
            selection,
            fieldOptionsProvider.createDisplayValue(selection, (picker as? InputField.SelectField.Standard)?.isMultiselect == true),
        )

    /**
     * Replaces the field with the same key and recomputes the form from it.
     */
    private fun updateField(changedField: InputField<*>, uiModels: List<FormItem>) {
        showComputed(changedField, dynamicFieldsMapper.extractDomainFields(uiModels).map { field ->
            if (field is InputField<*> && field.key == changedField.key) changedField else field
        })
    }

    private fun showComputed(changedField: InputField<*>?, fields: List<FormElement>) {
        launchWithErrorHandling {
            val updatedFields = updateFieldsVisibilityAndValue(changedField, fields)
            render(formFieldValidationMapper.resolveVariables(dynamicFieldsMapper.mapToUiModels(updatedFields)), updatedFields)
        }
    }

    private fun render(uiModels: List<FormItem>, fields: List<FormElement>) {
        val isFormValid = formFieldValidationMapper.areAllFieldsValid(uiModels)
        applyOnView {
            showUiModels(uiModels)
            showFields(fields.filterIsInstance<InputField<*>>())
            updateSubmitButton(isFormValid)
        }
    }
}
