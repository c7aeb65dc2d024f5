/*
 * Lists the kinds of validation rule, covering patterns, lengths, amounts and uniqueness.
 */
package app.model4

enum class ValidationRule {
    PATTERN,
    MAX_LENGTH,
    MIN_LENGTH,
    REQUIRED_TRUE,
    MIN_AMOUNT,
    MAX_AMOUNT,
    UNIQUE_BY
}
