/*
 * Recomputes a form's field visibility and the option lists of dependent pickers after one field
 * changes, returning a new element list in the original order. invoke pairs each element with its
 * position, collects the pickers that depend directly or transitively on the changed field, and
 * marks every element's visibility as unknown. It then alternates updateVisibilities and
 * updatePickersForKnownVisibilities until a pass settles nothing; both replace entries in the
 * shared indexed result list and remove indices from the two pending lists. A picker fetches new
 * options through the repository only once its visibility is settled and true.
 */
package com.fenretia.wallet.obrovia.domain.interactor

import com.fenretia.wallet.obrovia.domain.repository.mapper.OptionsToPickerOptionsMapper
import app.attestation.FormElement
import app.attestation.FormElement.InputField
import app.attestation.FormElement.InputField.Checkbox as CheckboxField
import app.attestation.FormElement.InputField.Date as DateField
import app.attestation.FormElement.InputField.SelectField
import app.attestation.FormElement.InputField.SelectField.Country as CountryField
import app.attestation.FormElement.InputField.SelectField.Currency as CurrencyField
import app.attestation.FormElement.InputField.SelectField.Standard as OptionSelectField
import app.attestation.FormElement.InputField.TextArea as TextAreaField
import app.attestation.FormElement.InputField.TextField.Email as EmailField
import app.attestation.FormElement.InputField.TextField.Otp as OtpField
import app.attestation.FormElement.InputField.TextField.Password as PasswordField
import app.attestation.FormElement.InputField.TextField.Phone as PhoneField
import app.attestation.FormElement.InputField.TextField.Standard as StandardField
import app.attestation.FormElement.InputField.Toggle as ToggleField
import app.attestation.Options2 as Options
import app.attestation.PickerValue
import app.attestation.copyDropdown
import repository.ObroViaRepository
import app.obrovia.di.FieldOptionsProvider

/**
 * Holds no state between calls; all working lists are created per invoke call and passed down to
 * the helpers.
 */
class UpdateFieldsVisibilityAndValueInteractor(
    private val obroViaRepository: ObroViaRepository,
    private val mapOptionsToPickerOptions: OptionsToPickerOptionsMapper,
    private val createPickerDisplayValue: FieldOptionsProvider,
) {

    private fun buildOptionsPath(
        sourceUrl: String,
        requestValues: List<String>,
    ): String {
        // Keeps everything after the first "mobile/" in the source URL; a URL without that segment
        // throws IllegalStateException.
        val pathWithPlaceholders = Regex("mobile/(.+)").find(sourceUrl)?.groupValues?.get(1)
            ?: error("Options path incorrect: $sourceUrl")
        // Each $-number placeholder becomes %s, so values are inserted by position, not by the
        // number written: "regions/$1/cities/$2" with ["DE", "BY"] becomes "regions/DE/cities/BY".
        val pathWithFormatSpecifiers = pathWithPlaceholders.replace(Regex("\\$\\d+")) { "%s" }
        // Fewer values than placeholders makes String.format throw; extra values are ignored.
        return String.format(pathWithFormatSpecifiers, *requestValues.toTypedArray())
    }

    private fun applyOptions(
        options: Options,
        picker: SelectField,
    ): SelectField {
        val pickerOptions =
            mapOptionsToPickerOptions.mapToPickerOptions(picker.variableName, options.options)
        // The default may list several comma-separated values; a null default selects nothing
        // here.
        val defaultValues =
            options.defaultValue?.split(",")
                ?: emptyList()
        val defaultValue = pickerOptions.filter { it.value in defaultValues }
        // When no option matches a default, the first option is selected; an empty option list
        // makes first() throw NoSuchElementException.
        val value = defaultValue.ifEmpty { listOf(pickerOptions.first()) }
        // Only the standard select can be multiselect; country and currency pickers are always
        // treated as single-select.
        val isMultiSelect = (picker as? OptionSelectField)?.isMultiselect ?: false
        val displayValue = createPickerDisplayValue.createDisplayValue(value, isMultiSelect)
        return picker.copyDropdown(
            value = PickerValue(value, displayValue),
            options = pickerOptions,
        )
    }

    private fun findDependentPickers(
        changedField: InputField<*>?,
        pickers: List<IndexedValue<SelectField>>,
    ): List<Int> {
        // With no changed field no picker is refreshed, and invoke only recomputes visibility.
        if (changedField == null) return emptyList()
        val result = mutableListOf<Int>()
        pickers
            .filter { it.value != changedField && isDependentOn(it.value, changedField) }
            .forEach {
                result.add(it.index)
            }
        // Grows the list to the transitive closure: each pass adds pickers that depend on one
        // already collected and stops when a pass adds none. If A changed, B depends on A and C on
        // B, the first step gives [B] and this loop adds C, returning [B, C].
        do {
            val count = result.size
            pickers
                .filter { it.value != changedField && it.index !in result } // avoid revisiting resolved pickers
                .forEach {
                    if (result
                            .mapNotNull { index -> pickers.find { picker -> picker.index == index } }
                            .map { indexed -> indexed.value }
                            .any { dependentPicker -> isDependentOn(it.value, dependentPicker) }
                    ) {
                        result.add(it.index)
                    }
                }
        } while (count != result.size)
        return result
    }

    private fun isDependentOn(
        picker: SelectField,
        field: InputField<*>,
    ): Boolean {
        // Dependency is decided by variable name only, as listed in the picker's affection.
        return field.variableName in picker.affection.variableNames
    }

    /**
     * True when no condition names a picker still waiting for new options, so the field is not
     * judged against a value about to change.
     */
    private fun hasNoUpdatedVisibilityCondition(
        field: InputField<*>,
        variableNamesToUpdate: List<String>,
    ) = field.visibilityConditions.none { it.key in variableNamesToUpdate }

    private fun updateVisibility(
        index: Int,
        field: InputField<*>,
        affectedVisibilities: MutableList<Int>,
        result: MutableList<IndexedValue<FormElement>>,
    ) {
        // all over an empty condition list is true, so a field without conditions becomes visible.
        // A condition holds only if the named field exists, is an input, has settled visibility,
        // is visible, and its whole string value matches the regex; a condition on a field still
        // pending counts as failing.
        val visibilitiesHold =
            field.visibilityConditions.all { visibilityCondition ->
                val regex = visibilityCondition.regexPattern.toRegex()
                val conditionedField =
                    result.find { indexedValue ->
                        val field = indexedValue.value
                        (field as? InputField<*>)?.variableName == visibilityCondition.key
                    }
                val conditionedInputField = conditionedField?.value as? InputField<*>
                conditionedField != null &&
                    conditionedInputField != null &&
                    conditionedField.index !in affectedVisibilities && // avoid reading from stale state
                    conditionedInputField.isVisible &&
                    regex.matches(
                        conditionedInputField.stringValue,
                    )
            }
        // Because the when is used as a value, each InputField subtype needs its own branch here.
        val updatedInputField =
            when (field) {
                is EmailField -> field.copy(isVisible = visibilitiesHold)
                is PasswordField -> field.copy(isVisible = visibilitiesHold)
                is OtpField -> field.copy(isVisible = visibilitiesHold)
                is PhoneField -> field.copy(isVisible = visibilitiesHold)
                is StandardField -> field.copy(isVisible = visibilitiesHold)
                is CountryField -> field.copy(isVisible = visibilitiesHold)
                is CurrencyField -> field.copy(isVisible = visibilitiesHold)
                is OptionSelectField -> field.copy(isVisible = visibilitiesHold)
                is DateField -> field.copy(isVisible = visibilitiesHold)
                is ToggleField -> field.copy(isVisible = visibilitiesHold)
                is CheckboxField -> field.copy(isVisible = visibilitiesHold)
                is TextAreaField -> field.copy(isVisible = visibilitiesHold)
            }
        // Removing the index marks this field's visibility as settled, so conditions and pickers
        // processed later may read it.
        affectedVisibilities.remove(index)
        val indexInResult = result.indexOfFirst { it.index == index }
        result[indexInResult] = IndexedValue(index, updatedInputField)
    }

    private suspend fun updatePicker(
        index: Int,
        picker: SelectField,
        affectedPickers: MutableList<Int>,
        result: MutableList<IndexedValue<FormElement>>,
    ) {
        // String values of every field this picker depends on, in form order; they fill the URL
        // placeholders by position.
        val dependedHolders =
            result
                .map { it.value }
                .filterIsInstance<InputField<*>>()
                .filter { isDependentOn(picker, it) }
                .map { it.stringValue }
        val options =
            obroViaRepository.getOptions(
                buildOptionsPath(picker.affection.sourceUrl, dependedHolders),
            )
        val resultField = applyOptions(options, picker)
        // Removing the index stops this picker from being fetched again in later passes.
        affectedPickers.remove(index)
        val indexInResult = result.indexOfFirst { it.index == index }
        result[indexInResult] = IndexedValue(index, resultField)
    }

    private suspend fun updatePickersForKnownVisibilities(
        affectedPickers: MutableList<Int>,
        affectedVisibilities: List<Int>,
        result: MutableList<IndexedValue<FormElement>>,
    ) {
        // Pickers are updated only when their visibility is already determined and they are visible.
        // Other pickers remain in affectedPickers:
        // - Fields not seen, because their visibility wasn't updated yet
        // - Updated fields that aren't visible
        affectedPickers
            .mapNotNull { pickerIndex -> result.find { it.index == pickerIndex } }
            .mapNotNull { indexedField ->
                indexedField.value.let { field ->
                    (field as? SelectField)?.let { IndexedValue(indexedField.index, it) }
                }
            }.forEach {
                // The loop runs over a mapped copy, so updatePicker can remove from
                // affectedPickers while it iterates.
                val field = it.value
                if (it.index !in affectedVisibilities && field.isVisible) {
                    // Update field if visibility is known and true
                    updatePicker(it.index, field, affectedPickers, result)
                }
            }
    }

    private fun updateVisibilities(
        affectedVisibilities: MutableList<Int>,
        affectedPickers: List<Int>,
        result: MutableList<IndexedValue<FormElement>>,
    ) {
        // Variable names of pickers still pending; fields whose conditions name one of them are
        // left for a later pass.
        val pickersVariableNames =
            affectedPickers
                .mapNotNull { pickerIndex -> result.find { it.index == pickerIndex } }
                .mapNotNull { indexedValue -> indexedValue.value as? InputField<*> }
                .map { field -> field.variableName }
        affectedVisibilities
            .mapNotNull { index -> result.find { it.index == index } }
            .forEach {
                when (val field = it.value) {
                    // buttons and image sections do not have visibility conditions
                    is FormElement.ButtonElement -> Unit
                    is FormElement.ImageSection -> Unit
                    is InputField<*> -> {
                        // A field that is skipped here keeps its index in affectedVisibilities and
                        // is retried after the picker it waits on is updated.
                        if (hasNoUpdatedVisibilityCondition(
                                field,
                                pickersVariableNames,
                            )
                        ) {
                            updateVisibility(
                                it.index,
                                field,
                                affectedVisibilities,
                                result,
                            )
                        }
                    }
                }
            }
    }

    suspend operator fun invoke(
        changedField: InputField<*>?,
        fields: List<FormElement>,
    ): List<FormElement> {
        // Indices record original positions so entries can be replaced in place and the output
        // keeps the input order.
        val result = fields.withIndex().toMutableList()
        val pickers =
            result.mapNotNull { indexedValue ->
                indexedValue.value.let { field ->
                    (field as? SelectField)?.let { IndexedValue(indexedValue.index, it) }
                }
            }
        val affectedPickers = findDependentPickers(changedField, pickers).toMutableList()
        // Every element starts with unknown visibility, even when no field changed.
        val affectedVisibilities = result.map { it.index }.toMutableList()
        // The loop ends when a full pass settles no visibility and updates no picker; a picker
        // that stays hidden remains pending and is never fetched.
        do {
            val pickerCount = affectedPickers.size
            val visibilityCount = affectedVisibilities.size
            // Visibility conditions are processed first
            // When visibilities are determined, pickers can be updated based on those conditions
            updateVisibilities(affectedVisibilities, affectedPickers, result)
            updatePickersForKnownVisibilities(affectedPickers, affectedVisibilities, result)
        } while (pickerCount != affectedPickers.size || visibilityCount != affectedVisibilities.size)
        // Drops the indices, returning elements in their original order with updated copies in
        // place.
        return result.map { it.value }
    }

    companion object
}
