/*
 * Outcome of a validation: valid, or invalid carrying an error key.
 */
package app.result

sealed class ValidationResult {
    data object Valid : ValidationResult()
    data class Invalid(val errorKey: String) : ValidationResult()
}
