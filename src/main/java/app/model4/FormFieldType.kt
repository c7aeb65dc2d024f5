/*
 * Lists the kinds of input field that a form can contain.
 */
package app.model4

enum class FormFieldType {
    INPUT,
    TEXTAREA,
    AMOUNT,
    RADIO,
    CHECKBOX,
    SELECT
}
