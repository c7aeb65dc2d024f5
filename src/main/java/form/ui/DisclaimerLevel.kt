/*
 * Scopes a disclaimer to the whole form, a category, or one field.
 */
package form.ui

enum class DisclaimerLevel {
    FORM,
    CATEGORY,
    FIELD
}
