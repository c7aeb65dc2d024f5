/*
 * Validates the enabled fields of a prepaid-card address form and exposes the results as one flow.
 * collectValidations builds a FlowFormValidator for the fields and merges two sources: its overall
 * Boolean validity, wrapped as FormValidated, and the per-field InputFieldValidated events pushed
 * into stateFlow. It then hands the optional fields' current values to the validator. setFieldText
 * forwards later edits and may be called only after collectValidations, which sets formValidator.
 */
package app.payment2

import activityresult.ResultProvider
import activityresult.isNonBlank
import activityresult.isNullOrBlank
import activityresult.runIfFalse
import activityresult.runIfTrue
import androidx.annotation.IdRes
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import com.fenretia.wallet.utils.FlowFormValidator
import java.util.regex.Pattern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge

class PrepaidCardFieldValidator(private val dispatchersProvider: ResultProvider) {

    /**
     * Adapts the validator's Boolean flow, wrapping each value as FormValidated as it is
     * collected.
     */
    class ValidationStateFlow(private val flow: Flow<Boolean>) :
        Flow<ValidationState.FormValidated> {

        class ValidationStateCollector(
            private val collector: FlowCollector<ValidationState.FormValidated>
        ) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                collector.emit(ValidationState.FormValidated(isValid = value))
            }
        }

        override suspend fun collect(collector: FlowCollector<ValidationState.FormValidated>) {
            flow.collect(ValidationStateCollector(collector))
        }
    }

    sealed class ValidationState {
        data class FormValidated(val isValid: Boolean) : ValidationState()
        data class InputFieldValidated(
            val isValid: Boolean,
            @param:IdRes val id: Int,
            private val errorMessage: String?
        ) : ValidationState() {
            /**
             * Hides the message while the field is valid.
             */
            fun getErrorMessage(): String? {
                return if (isValid) null else errorMessage
            }
        }
    }

    /**
     * Starts as an invalid form, so new collectors see FormValidated(false) first. As a StateFlow
     * it keeps only the latest value and skips a value equal to the current one, so a repeated
     * identical field result is not re-emitted.
     */
    private val stateFlow: MutableStateFlow<ValidationState> =
        MutableStateFlow(ValidationState.FormValidated(isValid = false))

    /**
     * Set by collectValidations; calling setFieldText before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    fun setFieldText(@IdRes id: Int, text: String?) = formValidator.setValue(id, text)

    fun collectValidations(fields: List<PrepaidCardAddressFieldUiModel>) =
        FlowFormValidator.Builder(dispatchersProvider.getResponse())
            .apply {
                // Disabled fields get no validator binding.
                fields.forEach { field ->
                    field.isEnabled.runIfTrue {
                        bindFieldValidation(this@apply, field)
                    }
                }
            }.build()
            .also {
                formValidator = it
            }
            .validationState.let {
                merge(
                    stateFlow,
                    ValidationStateFlow(it)
                )
            }
            .also {
                // Only optional fields are passed their current value here; required ones wait for
                // setFieldText.
                fields.forEach { field ->
                    field.isRequired.runIfFalse { setFieldText(field.id, field.value) }
                }
            }

    private fun bindFieldValidation(
        builder: FlowFormValidator.Builder,
        field: PrepaidCardAddressFieldUiModel
    ) {
        builder.addValidatedField<String>(
            field.id,
            { isFieldValid(it, field) },
            { text, isValid ->
                stateFlow.value = ValidationState.InputFieldValidated(
                    isValid,
                    field.id,
                    field.errorMessage
                )
            }
        )
    }

    /**
     * Required fields must be non-blank, within the length limits and match the pattern; optional
     * ones also pass when null or blank. For example, with an optional field of min 5 and max 10,
     * "" passes and "abc" fails on length.
     */
    private fun isFieldValid(text: String?, field: PrepaidCardAddressFieldUiModel): Boolean =
        if (field.isRequired) {
            text != null && text.isNonBlank() &&
                isLengthInRange(text, field.minLength, field.maxLength) &&
                matchesRegex(field.pattern, text)
        } else {
            text == null ||
                text.isNullOrBlank() || (
                isLengthInRange(text, field.minLength, field.maxLength) &&
                    matchesRegex(field.pattern, text)
                )
        }

    private fun isLengthInRange(text: String, minLength: Int, maxLength: Int): Boolean {
        val length = text.length
        return length >= minLength && length <= maxLength
    }

    /**
     * A null pattern accepts any text; the pattern is compiled again on each call.
     */
    private fun matchesRegex(pattern: String?, text: String): Boolean =
        pattern?.let { Pattern.compile(it).matcher(text).matches() } ?: true
}
