/*
 * Copies a form input field while changing its group, visibility, value or validation, without the
 * caller needing the field's concrete subtype. Each helper switches on the subtype and calls that
 * data class's own copy. Every parameter defaults to the receiver's current property, so a call
 * with no arguments returns an equal copy. copyWithValue accepts any InputField and returns the
 * wide InputField<*> type. Its branches cast value to the type that subtype stores: String for
 * text fields and TextArea, PickerValue for select fields, DateValue for Date, and Boolean for
 * Toggle and Checkbox. A value of another type throws ClassCastException. Each when is an
 * expression with no else branch, so adding a subtype means adding a branch here before the file
 * compiles.
 */
package app.attestation

/**
 * Copy helpers that dispatch to the copy function of the concrete [FormElement.InputField] type:
 *   1. [FormElement.InputField.copyWithValue]
 *   2. [FormElement.InputField.TextField.copyTextField]
 *   3. [FormElement.InputField.SelectField.copyDropdown]
 */

fun <V> FormElement.InputField<out V>.copyWithValue(
    group: FieldGroup? = this.group,
    isVisible: Boolean = this.isVisible,
    value: V = this.value,
    validation: ValidationResult = this.validation,
): FormElement.InputField<*> = when (this) {
    is FormElement.InputField.TextField.Email -> copy(
        group = group,
        isVisible = isVisible,
        value = value as String,
        validation = validation,
    )

    is FormElement.InputField.TextField.Password -> copy(
        group = group,
        isVisible = isVisible,
        value = value as String,
        validation = validation,
    )

    is FormElement.InputField.TextField.Otp -> copy(
        group = group,
        isVisible = isVisible,
        value = value as String,
        validation = validation,
    )

    is FormElement.InputField.TextField.Phone -> copy(
        group = group,
        isVisible = isVisible,
        value = value as String,
        validation = validation,
    )

    is FormElement.InputField.TextField.Standard -> copy(
        group = group,
        isVisible = isVisible,
        value = value as String,
        validation = validation,
    )

    is FormElement.InputField.SelectField.Country -> copy(
        group = group,
        isVisible = isVisible,
        value = value as PickerValue,
        validation = validation,
    )

    is FormElement.InputField.SelectField.Currency -> copy(
        group = group,
        isVisible = isVisible,
        value = value as PickerValue,
        validation = validation,
    )

    is FormElement.InputField.SelectField.Standard -> copy(
        group = group,
        isVisible = isVisible,
        value = value as PickerValue,
        validation = validation,
    )

    is FormElement.InputField.Date -> copy(
        group = group,
        isVisible = isVisible,
        value = value as DateValue,
        validation = validation,
    )

    is FormElement.InputField.Toggle -> copy(
        group = group,
        isVisible = isVisible,
        value = value as Boolean,
        validation = validation,
    )

    is FormElement.InputField.Checkbox -> copy(
        group = group,
        isVisible = isVisible,
        value = value as Boolean,
        validation = validation,
    )

    is FormElement.InputField.TextArea -> copy(
        group = group,
        isVisible = isVisible,
        value = value as String,
        validation = validation,
    )
}

/**
 * Needs no casts because every TextField subtype's copy takes a String value. It returns
 * TextField, so callers keep the narrower type instead of InputField<*>. For example,
 * copyTextField(validation = v) on an Email field yields an Email with the same group, visibility
 * and text but the new validation.
 */
fun FormElement.InputField.TextField.copyTextField(
    group: FieldGroup? = this.group,
    isVisible: Boolean = this.isVisible,
    value: String = this.value,
    validation: ValidationResult = this.validation,
): FormElement.InputField.TextField = when (this) {
    is FormElement.InputField.TextField.Email -> copy(
        group = group,
        isVisible = isVisible,
        value = value,
        validation = validation,
    )

    is FormElement.InputField.TextField.Password -> copy(
        group = group,
        isVisible = isVisible,
        value = value,
        validation = validation,
    )

    is FormElement.InputField.TextField.Otp -> copy(
        group = group,
        isVisible = isVisible,
        value = value,
        validation = validation,
    )

    is FormElement.InputField.TextField.Phone -> copy(
        group = group,
        isVisible = isVisible,
        value = value,
        validation = validation,
    )

    is FormElement.InputField.TextField.Standard -> copy(
        group = group,
        isVisible = isVisible,
        value = value,
        validation = validation,
    )
}

/**
 * Dispatches the same way for select fields, typed on PickerValue, and adds an options parameter
 * so the choice list can be replaced in the same copy. For example, copyDropdown(options =
 * newList) keeps the current value even if that value is absent from newList, since this function
 * does no check.
 */
fun FormElement.InputField.SelectField.copyDropdown(
    group: FieldGroup? = this.group,
    isVisible: Boolean = this.isVisible,
    value: PickerValue = this.value,
    validation: ValidationResult = this.validation,
    options: List<PickerOption> = this.options,
): FormElement.InputField.SelectField = when (this) {
    is FormElement.InputField.SelectField.Country -> copy(
        group = group,
        isVisible = isVisible,
        value = value,
        validation = validation,
        options = options,
    )

    is FormElement.InputField.SelectField.Currency -> copy(
        group = group,
        isVisible = isVisible,
        value = value,
        validation = validation,
        options = options,
    )

    is FormElement.InputField.SelectField.Standard -> copy(
        group = group,
        isVisible = isVisible,
        value = value,
        validation = validation,
        options = options,
    )
}
