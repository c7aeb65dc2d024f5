/*
 * Exposes a value pattern string alongside the field's mandatory flag.
 */
package app.form

interface PatternField {
    val valuePattern: String
    val isMandatory: Boolean
}
