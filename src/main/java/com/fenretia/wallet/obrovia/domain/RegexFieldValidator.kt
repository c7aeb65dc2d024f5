package com.fenretia.wallet.obrovia.domain

import app.attestation.FieldValidation
import app.validation.RegexValidationResult

/**
 * Checks a field value against the field's regex rules, in order. A rule may name other fields of
 * the form as {{variableName}}; each is replaced by that field's current value (matched literally)
 * before the rule runs. The first rule the value does not match gives Invalid with the rule's
 * regexMessage as error key; no rules, or all matched, give Valid.
 */
class RegexFieldValidator {

    fun validate(
        value: String,
        validations: List<FieldValidation>,
        variableNamesToValues: Map<String, String>,
    ): RegexValidationResult {
        val failed = validations.firstOrNull { validation ->
            !resolveVariables(validation.regexPattern, variableNamesToValues).toRegex().matches(value)
        }
        return if (failed == null) RegexValidationResult.Valid else RegexValidationResult.Invalid(failed.regexMessage)
    }

    private fun resolveVariables(pattern: String, variableNamesToValues: Map<String, String>): String =
        variablePattern.replace(pattern) { match ->
            variableNamesToValues[match.groupValues[1]]?.let { Regex.escape(it) } ?: match.value
        }

    private companion object {
        val variablePattern = Regex("\\{\\{(\\w+)\\}\\}")
    }
}
