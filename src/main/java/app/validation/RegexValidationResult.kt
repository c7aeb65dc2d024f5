package app.validation

/**
 * Outcome of running a field's regex rules (RegexFieldValidator). Invalid carries the errorKey of
 * the first rule that failed, localized by the caller under VALIDATIONS.
 */
sealed class RegexValidationResult {
    object Valid : RegexValidationResult()

    data class Invalid(val errorKey: String) : RegexValidationResult()
}
