/*
 * Lists the checkbox states, including the case where there is no checkbox at all.
 */
package app.checkbox

enum class CheckboxState {
    NO_CHECKBOX,
    CHECKED,
    UNCHECKED,
    UNCHECKED_DISABLED,
}
