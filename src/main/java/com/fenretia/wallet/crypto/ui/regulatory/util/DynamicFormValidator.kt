/*
 * Validates a dynamic form reactively. getValidationFlow seeds the stored answers with each
 * question's default, and updateAnswer pushes later edits. Each change to the stored answers
 * restarts a debounced pass that walks the questions in list order, decides visibility, validates
 * the visible ones and emits per-field and whole-form events. Both methods share the stored
 * answers, so calling getValidationFlow overwrites any earlier answers.
 */
package com.fenretia.wallet.crypto.ui.regulatory.util

import androidx.annotation.VisibleForTesting
import form.ui.Question
import form.ui.UiItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

/**
 * Dynamic form validator
 * FieldValidator is used to validate fields and conditions
 * */
class DynamicFormValidator(
    private val dynamicFormHelper: FieldValidator
) {
    /** private part and it's functions */
    private val answersFlow = MutableStateFlow<Map<String, String?>>(emptyMap())

    private suspend fun FlowCollector<ValidationEvent>.validateField(
        field: Question,
        answer: String?,
        answers: Map<String, String?>,
    ): Boolean {
        val validationResult = dynamicFormHelper.validateField(field, answer, answers)
        // Emits even when the error is null, so a previously shown error is cleared once the
        // answer is valid.
        emit(ValidationEvent.FieldError(field.id, validationResult.error))
        return validationResult.isValid
    }

    /** public part */

    fun getValidationFlow(fields: List<UiItem>): Flow<ValidationEvent> {
        val questions = fields.filterIsInstance<Question>()
        answersFlow.value = questions.associate { it.key to it.defaultValue }
        // transformLatest cancels a running pass when new answers arrive, so only answers left
        // unchanged for the whole delay are fully evaluated.
        return answersFlow.transformLatest { answers ->
            emit(ValidationEvent.FormValidation(isValid = false)) // form is invalid until validation completes
            delay(DEBOUNCE_TIMEOUT)
            var isFormValid = true
            val validAnswersMap = mutableMapOf<String, String?>()
            val visibleFields = mutableListOf<Question>()
            questions.forEach { field ->
                val key = field.key
                // Conditions see only answers of earlier visible questions, so neither a hidden
                // question nor a later one can affect this visibility.
                val visible = dynamicFormHelper.evaluateCondition(field, validAnswersMap)
                emit(ValidationEvent.FieldVisibility(field.id, visible, key))
                if (visible.not()) return@forEach // skip hidden fields
                validAnswersMap[key] = answers[key]
                val isValid = validateField(field, answers[key], answers)
                if (isValid.not()) isFormValid = false
                dynamicFormHelper.findSelection(field, validAnswersMap)?.let { emit(it) }
                visibleFields.add(field)
            }
            dynamicFormHelper.buildVisibilityMap(fields, visibleFields).forEach { (uiItemId, isUiItemVisible) ->
                emit(ValidationEvent.FieldVisibility(uiItemId, isUiItemVisible))
            }
            emit(ValidationEvent.ValidAnswers(validAnswersMap))
            emit(ValidationEvent.FormValidation(isValid = isFormValid))
        }.distinctUntilChanged()
    }

    fun updateAnswer(field: String, value: String?) {
        // Builds a new map so the StateFlow value changes; setting a value equal to the current
        // one emits nothing and starts no pass.
        answersFlow.value = answersFlow.value + (field to value)
    }

    companion object {
        @VisibleForTesting
        const val DEBOUNCE_TIMEOUT = 700L
    }
}
