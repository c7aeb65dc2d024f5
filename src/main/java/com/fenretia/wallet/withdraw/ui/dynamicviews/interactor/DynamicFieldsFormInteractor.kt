/*
 * Validates a list of dynamic form fields by registering each one with a FlowFormValidator and
 * exposing a single merged stream of validation states. observeValidation must run first, because
 * it builds the validator that setValue writes to; before that, the lateinit property is unset and
 * setValue throws. Text, date and phone fields report their own result through the shared
 * validationState flow. Whole-form validity comes from the validator's own Boolean stream, wrapped
 * as FormValidated. reset pushes Reset into the same shared flow.
 */
package com.fenretia.wallet.withdraw.ui.dynamicviews.interactor

import activityresult.ResultProvider
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.utils.FlowFormValidator
import app.form.CheckBoxField
import app.form.CountryPickerField
import app.form.DatePickerField
import app.form.FormField
import app.form.InputField
import app.form.LabelField
import app.form.PatternField
import app.form.PhoneNumberField
import app.form.PickerField
import app.form.RadioButtonField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge
import mapper.DynamicViewsErrorMapper

class DynamicFieldsFormInteractor(
    private val dispatchersProvider: ResultProvider,
    private val dynamicViewsErrorMapper: DynamicViewsErrorMapper
) {

    /**
     * Used to expose observeValidation information with respect to dynamic field id
     */
    data class DynamicFieldModel(
        val id: Int,
        val dynamicField: FormField
    )

    sealed class ValidationState {
        object Reset : ValidationState()
        data class FormValidated(val isValid: Boolean) : ValidationState()
        data class TextFieldValidated(
            val id: Int,
            val isValid: Boolean,
            val errorMessage: String
        ) : ValidationState()
    }

    /**
     * Starts as FormValidated(false), so a collector sees an invalid form before any input. Being
     * a StateFlow, it drops a value equal to the current one, so an identical TextFieldValidated
     * pushed twice is emitted once.
     */
    private val validationState = MutableStateFlow<ValidationState>(ValidationState.FormValidated(false))
    /**
     * Reassigned on every observeValidation call, so setValue always targets the most recently
     * built validator.
     */
    private lateinit var formValidator: FlowFormValidator

    /**
     * Adapts the validator's Flow<Boolean> into Flow<FormValidated> by wrapping each emitted
     * Boolean, e.g. true becomes FormValidated(true).
     */
    private class ValidationFlow(
        private val flow: Flow<Boolean>
    ) : Flow<ValidationState.FormValidated> {
        private class ValidationFlowCollector(
            private val collector: FlowCollector<ValidationState.FormValidated>
        ) : FlowCollector<Boolean> {

            override suspend fun emit(value: Boolean) {
                collector.emit(ValidationState.FormValidated(value))
            }
        }

        override suspend fun collect(collector: FlowCollector<ValidationState.FormValidated>) {
            flow.collect(ValidationFlowCollector(collector))
        }
    }

    companion object {
        @VisibleForTesting
        const val TYPE_DELAY = 300L
    }

    /**
     * The value type must match the registered validator's parameter: String for input, picker,
     * date and phone fields, and Boolean for check boxes and radio buttons.
     */
    fun <T> setValue(id: Int, value: T?) {
        formValidator.setValue(id, value)
    }

    fun observeValidation(dynamicFieldModels: List<DynamicFieldModel>): Flow<ValidationState> {
        val builder = FlowFormValidator.Builder(
            dispatchersProvider.getResponse(),
            TYPE_DELAY
        )
        dynamicFieldModels.forEach { dynamicField ->
            builder.addField(
                fieldId = dynamicField.id,
                formField = dynamicField.dynamicField
            )
        }
        formValidator = builder.build()
        // merge collects both flows concurrently, so per-field results, Reset and whole-form
        // results interleave in the order they occur.
        return merge(
            validationState,
            ValidationFlow(formValidator.validationState)
        )
    }

    private fun FlowFormValidator.Builder.addField(
        fieldId: Int,
        formField: FormField
    ) {
        // A field matching no branch, like LabelField, is never registered and cannot affect form
        // validity.
        when (formField) {
            is InputField -> {
                addTextField(fieldId, formField)
            }
            is LabelField -> {
                // Nothing to validate
            }
            is PickerField,
            is CountryPickerField -> {
                addPickerField(fieldId, formField)
            }
            is DatePickerField -> {
                addDatePickerField(fieldId, formField)
            }
            is PhoneNumberField -> {
                addPhoneNumberField(fieldId, formField)
            }
            is CheckBoxField -> {
                addCheckBoxField(fieldId)
            }
            is RadioButtonField -> {
                addRadioButtonField(fieldId)
            }
        }
    }

    private fun FlowFormValidator.Builder.addTextField(
        fieldId: Int,
        inputField: InputField
    ) {
        // A disabled input is not registered, so its content never blocks the form.
        if (inputField.isEnabled) {
            // The callback ignores its first argument and runs for valid and invalid results
            // alike. It always carries the mapped error message, so the UI must use isValid to
            // decide whether to show it.
            addValidatedField(fieldId, { text: String ->
                return@addValidatedField isPatternValid(text, inputField)
            }, { _, isValid ->
                validationState.value = ValidationState.TextFieldValidated(
                    id = fieldId,
                    isValid = isValid,
                    errorMessage = errorMessage(inputField.errorKey)
                )
            })
        }
    }

    private fun FlowFormValidator.Builder.addPickerField(
        fieldId: Int,
        pickerField: FormField
    ) {
        // Passing null as the callback means pickers only affect whole-form validity and never
        // push a per-field error.
        addValidatedField(fieldId, { text: String ->
            isTextValid(text, pickerField)
        }, null)
    }

    private fun FlowFormValidator.Builder.addDatePickerField(
        fieldId: Int,
        datePickerField: DatePickerField
    ) {
        addValidatedField(
            fieldIdRes = fieldId,
            validator = { text: String -> isPatternValid(text, datePickerField) },
            validationCallback = { _, isFieldValid ->
                validationState.value = ValidationState.TextFieldValidated(
                    id = fieldId,
                    isValid = isFieldValid,
                    errorMessage = errorMessage(datePickerField.errorKey)
                )
            }
        )
    }

    private fun FlowFormValidator.Builder.addPhoneNumberField(
        fieldId: Int,
        phoneNumber: PhoneNumberField
    ) {
        addValidatedField(
            fieldIdRes = fieldId,
            validator = { text: String -> isPatternValid(text, phoneNumber) },
            validationCallback = { _, isFieldValid ->
                validationState.value = ValidationState.TextFieldValidated(
                    id = fieldId,
                    isValid = isFieldValid,
                    errorMessage = errorMessage(phoneNumber.errorKey)
                )
            }
        )
    }

    private fun FlowFormValidator.Builder.addCheckBoxField(
        fieldId: Int
    ) {
        addValidatedField(
            fieldIdRes = fieldId,
            validator = { isChecked: Boolean -> isChecked == true },
            validationCallback = null
        )
    }

    private fun FlowFormValidator.Builder.addRadioButtonField(
        fieldId: Int
    ) {
        addValidatedField(
            fieldIdRes = fieldId,
            validator = { isChecked: Boolean -> isChecked == true },
            validationCallback = null
        )
    }

    private fun isTextValid(
        text: String?,
        inputField: FormField
    ): Boolean {
        // Empty or null text is valid only for a non-mandatory field; any non-empty text passes.
        // For example, "" with isMandatory true gives false.
        return if (text.isNullOrEmpty()) !inputField.isMandatory else true
    }

    private fun isPatternValid(text: String?, patternField: PatternField): Boolean {
        return if (text.isNullOrEmpty()) {
            !patternField.isMandatory
        } else {
            // matches requires the whole text to fit the pattern: with pattern "\d{3}", "123"
            // passes but "1234" fails. Empty text skips the pattern and depends only on
            // isMandatory.
            text.matches(patternField.valuePattern.toRegex())
        }
    }

    private fun errorMessage(errorKey: String?): String {
        // The key may be null; the mapper decides what message a null key yields.
        return dynamicViewsErrorMapper.map(errorKey)
    }

    fun reset() {
        validationState.value = ValidationState.Reset
    }
}
