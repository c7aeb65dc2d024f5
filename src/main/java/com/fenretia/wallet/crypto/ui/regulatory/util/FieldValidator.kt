package com.fenretia.wallet.crypto.ui.regulatory.util

import com.fenretia.wallet.crypto.ui.regulatory.model.Checkbox
import app.model4.ConditionOperator
import app.model4.ValidationRule
import form.ui.Amount as AmountQuestion
import form.ui.DependencyField
import form.ui.DisclaimerLevel
import form.ui.DisclaimerUiModel
import form.ui.DividerUiModel
import form.ui.Input as InputQuestion
import form.ui.Question
import form.ui.RadioGroup
import form.ui.Select
import form.ui.TextArea
import form.ui.UiItem
import form.ui.ValidationUiModel
import app.ui.util2.matchesNonBlank

/**
 * The [FieldValidator] class is responsible for validating fields in a form.
 */
class FieldValidator {

    /**
     * Checks whether the answer for a specific field matches the expected value defined in a
     * [DependencyField] object.
     *
     * This is done by retrieving the value of the field from the provided [answers] map using the field's key
     * and comparing it with the expected value.
     *
     * @param answers A map of keys and values representing the current user responses.
     * @param dependencyField The field containing the key and the expected value to compare.
     * @return True if the current answer matches the expected value; false otherwise.
     */
    private fun matchesAnswer(
        answers: Map<String, String?>,
        dependencyField: DependencyField,
    ) = answers[dependencyField.key] == dependencyField.value

    /**
     * Returns true if the selected [property] of any displayed question equals [value].
     */
    private fun anyQuestionMatches(
        value: String?,
        displayedQuestions: List<Question>,
        property: (Question) -> String?
    ) = displayedQuestions.any {
        // A null value matches questions whose selected property is also null.
        property(it) == value
    }

    /**
     * Parses a textual value into a [Double], falling back to a default if parsing fails or the input is null.
     *
     * @param value The string value to parse.
     * @param default The fallback value to use if parsing fails or value is null.
     * @return The parsed [Double] value, or the default if parsing fails.
     */
    private fun parseDoubleOr(value: String?, default: Double): Double =
        value?.toDoubleOrNull() ?: default

    /**
     * Adds whether each [DividerUiModel] or [DisclaimerUiModel] should be visible based on
     * the visibility of displayed questions.
     *
     * - [DividerUiModel]: Visible if at least one question in the same category is visible.
     * - [DisclaimerUiModel] at [DisclaimerLevel.CATEGORY]:
     *   Visible if at least one question in the category specified by [DisclaimerUiModel.levelTarget] is visible.
     * - [DisclaimerUiModel] at [DisclaimerLevel.FIELD]:
     *   Visible if the question matching the [DisclaimerUiModel.levelTarget] key is visible.
     * - [DisclaimerUiModel] at [DisclaimerLevel.FORM]:
     *   Always visible.
     *
     * @param fields the form items to evaluate.
     * @param displayedQuestions the list of questions that are currently visible in the UI.
     * @return a [Map] where the key is the ID of each divider or disclaimer,
     * and the value indicates whether it should be displayed.
     */
    fun buildVisibilityMap(
        fields: List<UiItem>,
        displayedQuestions: List<Question>,
    ): Map<Int, Boolean> {
        // Items that are neither dividers nor disclaimers get no entry, so callers must treat a
        // missing id as unknown.
        val visibilityMap = mutableMapOf<Int, Boolean>()

        fields.forEach { item ->
            when {
                // Items that share an id overwrite each other, and the last one wins.
                item is DividerUiModel -> visibilityMap[item.id] =
                    anyQuestionMatches(item.category, displayedQuestions, Question::category)

                item is DisclaimerUiModel && item.level == DisclaimerLevel.CATEGORY -> {
                    visibilityMap[item.id] =
                        anyQuestionMatches(item.levelTarget, displayedQuestions, Question::category)
                }

                item is DisclaimerUiModel && item.level == DisclaimerLevel.FIELD -> {
                    visibilityMap[item.id] =
                        anyQuestionMatches(item.levelTarget, displayedQuestions, Question::key)
                }

                item is DisclaimerUiModel && item.level == DisclaimerLevel.FORM -> {
                    visibilityMap[item.id] = true
                }
            }
        }

        // Returns a read-only copy, so later changes to the working map are not visible to
        // callers.
        return visibilityMap.toMap()
    }

    /**
     * Validates a field value against its defined logic and returns the validation result.
     *
     * @param field The [Question] to validate.
     * @param value The string representation of the user's value.
     * @param answers The full map of user answers (used for uniqueness or conditional logic).
     * @return A [FieldValidation] containing the result and optional error message.
     */
    fun validateField(
        field: Question,
        value: String?,
        answers: Map<String, String?>,
    ): FieldValidation = when {
        // Only a null or empty value skips the checks. A whitespace-only value on an optional
        // field still goes through type validation.
        !field.isRequired && value.isNullOrEmpty() ->
            FieldValidation(true)

        field is RadioGroup -> validateRequired(value)
        field is Select -> validateValue(field.validations, value, answers)
        field is Checkbox -> validateRequiredTrue(field.validations, value)
        field is AmountQuestion -> validateValue(field.validations, value, answers)
        field is InputQuestion -> validateValue(field.validations, value, answers)
        field is TextArea -> validateValue(field.validations, value, answers)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Validates a normal value field by checking all associated validation rules.
     *
     * Applies logic based on the [ValidationUiModel.type], such as pattern matching,
     * length constraints, amount range checks, and uniqueness conditions.
     *
     * @param validations The list of [ValidationUiModel] rules to apply.
     * @param answer The current value to validate.
     * @param answers The full user answer map (used for uniqueness checks).
     * @return A [FieldValidation] result based on the first failed rule, if any.
     */
    private fun validateValue(
        validations: List<ValidationUiModel>,
        answer: String?,
        answers: Map<String, String?>,
    ): FieldValidation {
        // A blank required answer fails with no error label, before any rule runs.
        if (answer == null || answer.isBlank()) return FieldValidation(false)

        val failedValidation = validations.firstOrNull { validation ->
            when (validation.type) {
                // Without a parsable limit, the length bound is Double.MAX_VALUE and never fails.
                ValidationRule.MAX_LENGTH -> answer.length > parseDoubleOr(
                    validation.value, Double.MAX_VALUE
                )

                // Without a parsable limit, only length 0 fails, and blank answers are already
                // rejected above.
                ValidationRule.MIN_LENGTH -> answer.length < parseDoubleOr(
                    validation.value, Double.MIN_VALUE
                )

                // A non-numeric answer becomes Double.MAX_VALUE, so it is never reported as below
                // a minimum. A missing rule value becomes Double.MIN_VALUE, the smallest positive
                // double, so for example 0 fails.
                ValidationRule.MIN_AMOUNT -> parseDoubleOr(
                    answer, Double.MAX_VALUE
                ) < parseDoubleOr(
                    validation.value, Double.MIN_VALUE
                )

                // A non-numeric answer becomes Double.MIN_VALUE, which exceeds only a non-positive
                // maximum. A missing rule value becomes Double.MAX_VALUE, which sets no upper
                // bound.
                ValidationRule.MAX_AMOUNT -> parseDoubleOr(
                    answer, Double.MIN_VALUE
                ) > parseDoubleOr(
                    validation.value, Double.MAX_VALUE
                )

                // Regex.matches needs the whole answer to match. A rule with no pattern never
                // fails.
                ValidationRule.PATTERN -> validation.value?.toRegex()?.matches(answer) == false

                // The rule value names another answer key. The check fails when matchesNonBlank
                // returns true, and a rule with no key passes.
                ValidationRule.UNIQUE_BY ->
                    validation.value?.let { duplicate ->
                        matchesNonBlank(answer, answers[duplicate])
                    } ?: false

                // Checkbox rules are checked in validateRequiredTrue, so this branch never fails a
                // value field.
                ValidationRule.REQUIRED_TRUE -> false
            }
        }

        // Only the label of the first failing rule in list order is reported, so rule order
        // decides which message is shown.
        return FieldValidation(
            isValid = failedValidation == null,
            error = failedValidation?.label
        )
    }

    /**
     * Validates if a required field (such as a radio group) has a non-blank answer.
     *
     * @param answer The string value of the answer.
     * @return A [FieldValidation] indicating if the field is valid or not.
     */
    private fun validateRequired(answer: String?): FieldValidation =
        FieldValidation(!answer.isNullOrBlank())

    /**
     * Validates a checkbox that requires a value of "true" for the field to be considered valid.
     *
     * @param validations A list of validation rules, checked for `REQUIRED_TRUE`.
     * @param answer The string value of the answer ("true" or "false").
     * @return A [FieldValidation] indicating whether the checkbox is valid.
     */
    private fun validateRequiredTrue(
        validations: List<ValidationUiModel>,
        answer: String?,
    ): FieldValidation {
        // Without a REQUIRED_TRUE rule any answer passes, including null. With the rule, only the
        // exact string "true" is accepted.
        val isRequiredTrue = validations.any { it.type == ValidationRule.REQUIRED_TRUE }
        return FieldValidation(!isRequiredTrue || answer == "true")
    }

    /**
     * Evaluates if a [Question] should be visible based on its dependency condition and the current answers.
     *
     * @param question The question to evaluate.
     * @param answers Map of all current user answers (keys to string values).
     * @return True if the question should be visible; false otherwise.
     */
    fun evaluateCondition(
        question: Question,
        answers: Map<String, String?>,
    ): Boolean {
        // A question with no dependency is always visible.
        val condition = question.dependsOn ?: return true

        return when (condition.type) {
            // With an empty field list, ANY_OF gives false and the question is hidden.
            ConditionOperator.ANY_OF -> condition.fields.any { field ->
                matchesAnswer(answers, field)
            }

            // With an empty field list, EQUALS gives true and the question is visible.
            ConditionOperator.EQUALS -> condition.fields.all { field ->
                matchesAnswer(answers, field)
            }

            // Only presence counts here, so the expected value of each field is ignored.
            ConditionOperator.HAS_VALUE -> condition.fields.all { field -> !answers[field.key].isNullOrBlank() }
        }
    }

    /**
     * Returns an event updating the options of a select or radio group that depends on another field,
     * or null if there is nothing to update or the current answer is still among the allowed options.
     */
    fun findSelection(
        question: Question,
        answers: Map<String, String?>
    ): ValidationEvent? = when (question) {
        is Select -> {
            question.determinerField?.let { determinerField ->
                val answer = answers[question.key]
                // A missing determiner answer is null, so only options whose determinerFieldValue
                // is null stay allowed.
                val determinerValue = answers[determinerField]

                val options = question.options.filter { option ->
                    val isInList = determinerValue == option.determinerFieldValue
                    val isSelected = answer == option.key

                    // Because filter is inline, this return leaves findSelection itself. If the
                    // current answer is still allowed for the determiner value, no event is sent,
                    // even when other options would change.
                    if (isInList && isSelected) return null
                    isInList
                }

                ValidationEvent.UpdateSelectOptions(
                    id = question.id,
                    key = question.key,
                    options = options
                )
            }
        }

        is RadioGroup -> {
            question.determinerField?.let { determinerField ->
                val answer = answers[question.key]
                val determinerValue = answers[determinerField]

                // Options with the same id collapse to one entry, and the last one wins.
                val options = question.options.associate { option ->
                    val isInList = determinerValue == option.determinerFieldValue
                    val isSelected = answer == option.key

                    // This return leaves findSelection, not just the associate lambda. A
                    // still-valid answer means no radio update is emitted.
                    if (isInList && isSelected) return null

                    option.id to isInList
                }

                ValidationEvent.UpdateRadioButtons(
                    id = question.id,
                    key = question.key,
                    buttonsVisibility = options
                )
            }
        }

        else -> null
    }

    /**
     * The [FieldValidation] data class represents the result of a field validation.
     *
     * It contains a boolean value indicating whether the field is valid and an optional error message.
     *
     * @property isValid A boolean value indicating whether the field is valid.
     * @property error An optional error message if the field is not valid.
     */
    data class FieldValidation(
        val isValid: Boolean,
        val error: String? = null,
    )
}
