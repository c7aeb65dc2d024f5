/*
 * Recomputes the validation result stored on each field of a dynamic form and checks whether the
 * form can be submitted. resolveVariables first gathers a name-to-value map from the whole item
 * list through DynamicFieldsMapper. It then rebuilds every field item with a fresh result from
 * validationResultFor, which runs the regex validator and localizes any failure. areAllFieldsValid
 * only reads those stored results, so its answer reflects the last resolveVariables pass.
 */
package app.signup.fields

import app.attestation.FormElement.InputField
import app.attestation.ValidationResult
import app.form2.FormItem
import app.form2.FormItem.ButtonItem.ResendButton
import app.form2.FormItem.ImageItem.ImageWithDescription
import app.form2.FormItem.VisibleFormItem
import app.form2.FormItem.VisibleFormItem.Checkbox as Checkbox2
import app.form2.FormItem.VisibleFormItem.Date as Date2
import app.form2.FormItem.VisibleFormItem.Group as Group2
import app.form2.FormItem.VisibleFormItem.InputItem
import app.form2.FormItem.VisibleFormItem.InputItem.Email as Email2
import app.form2.FormItem.VisibleFormItem.InputItem.Otp
import app.form2.FormItem.VisibleFormItem.InputItem.Password
import app.form2.FormItem.VisibleFormItem.InputItem.Standard as StandardInput
import app.form2.FormItem.VisibleFormItem.OptionItem
import app.form2.FormItem.VisibleFormItem.OptionItem.Country as Country2
import app.form2.FormItem.VisibleFormItem.OptionItem.Currency as Currency2
import app.form2.FormItem.VisibleFormItem.OptionItem.Standard as StandardOption
import app.form2.FormItem.VisibleFormItem.Phone
import app.form2.FormItem.VisibleFormItem.TextArea
import app.form2.FormItem.VisibleFormItem.Toggle
import localization.LocalizationKey
import app.validation.RegexValidationResult
import com.fenretia.wallet.obrovia.domain.RegexFieldValidator
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import com.fenretia.wallet.obrovia.ui.dynamicfields.mapper.DynamicFieldsMapper

/**
 * Holds no mutable state of its own, only its three collaborators, so repeated passes over a form
 * do not affect each other.
 */
class FormFieldValidationMapper(
    private val regexFieldValidator: RegexFieldValidator,
    private val localizations: LocalizationsProvider,
    private val dynamicFieldsMapper: DynamicFieldsMapper,
) {
    /**
     * Each resolveVariablesFor helper returns a copy of its item whose field carries a freshly
     * computed validation, with every other property kept as it was. Because data class copy
     * builds a new object, the items in the caller's list are left untouched.
     */
    private fun resolveVariablesForCheckbox(
        uiModel: Checkbox2,
        variableNamesToValues: Map<String, String>,
    ): Checkbox2 =
        uiModel.copy(
            field = uiModel.field.copy(validation = validationResultFor(uiModel.field, variableNamesToValues)),
        )

    private fun resolveVariablesForDate(
        uiModel: Date2,
        variableNamesToValues: Map<String, String>,
    ): Date2 =
        uiModel.copy(
            field = uiModel.field.copy(validation = validationResultFor(uiModel.field, variableNamesToValues)),
        )

    private fun resolveVariablesForEmail(
        uiModel: Email2,
        variableNamesToValues: Map<String, String>,
    ): Email2 =
        uiModel.copy(
            field = uiModel.field.copy(validation = validationResultFor(uiModel.field, variableNamesToValues)),
        )

    private fun resolveVariablesForOtp(
        uiModel: Otp,
        variableNamesToValues: Map<String, String>,
    ): Otp =
        uiModel.copy(
            field = uiModel.field.copy(validation = validationResultFor(uiModel.field, variableNamesToValues)),
        )

    private fun resolveVariablesForPassword(
        uiModel: Password,
        variableNamesToValues: Map<String, String>,
    ): Password =
        uiModel.copy(
            field = uiModel.field.copy(validation = validationResultFor(uiModel.field, variableNamesToValues)),
        )

    private fun resolveVariablesForStandardInput(
        uiModel: StandardInput,
        variableNamesToValues: Map<String, String>,
    ): StandardInput =
        uiModel.copy(
            field = uiModel.field.copy(validation = validationResultFor(uiModel.field, variableNamesToValues)),
        )

    /**
     * The country code and the number are validated separately against the same map, so one can be
     * Empty while the other is Valid. areAllFieldsValid needs both to be Valid.
     */
    private fun resolveVariablesForPhone(
        uiModel: Phone,
        variableNamesToValues: Map<String, String>,
    ): Phone =
        uiModel.copy(
            fieldCountryCode = uiModel.fieldCountryCode.copy(
                validation = validationResultFor(uiModel.fieldCountryCode, variableNamesToValues),
            ),
            fieldPhone = uiModel.fieldPhone.copy(
                validation = validationResultFor(uiModel.fieldPhone, variableNamesToValues),
            ),
        )

    private fun resolveVariablesForCountry(
        uiModel: Country2,
        variableNamesToValues: Map<String, String>,
    ): Country2 =
        uiModel.copy(
            field = uiModel.field.copy(validation = validationResultFor(uiModel.field, variableNamesToValues)),
        )

    private fun resolveVariablesForCurrency(
        uiModel: Currency2,
        variableNamesToValues: Map<String, String>,
    ): Currency2 =
        uiModel.copy(
            field = uiModel.field.copy(validation = validationResultFor(uiModel.field, variableNamesToValues)),
        )

    private fun resolveVariablesForStandardOption(
        uiModel: StandardOption,
        variableNamesToValues: Map<String, String>,
    ): StandardOption =
        uiModel.copy(
            field = uiModel.field.copy(validation = validationResultFor(uiModel.field, variableNamesToValues)),
        )

    private fun resolveVariablesForTextArea(
        uiModel: TextArea,
        variableNamesToValues: Map<String, String>,
    ): TextArea =
        uiModel.copy(
            field = uiModel.field.copy(validation = validationResultFor(uiModel.field, variableNamesToValues)),
        )

    private fun resolveVariablesForToggle(
        uiModel: Toggle,
        variableNamesToValues: Map<String, String>,
    ): Toggle =
        uiModel.copy(
            field = uiModel.field.copy(validation = validationResultFor(uiModel.field, variableNamesToValues)),
        )

    /**
     * Passes the field's text, its rule list and the shared variable map to the regex validator.
     * An Invalid result's errorKey is looked up in the VALIDATIONS localization group, and its
     * text becomes a Local error, so the stored message is the localized string rather than the
     * key.
     */
    private fun validationErrorFor(
        field: InputField<*>,
        variableNamesToValues: Map<String, String>,
    ): ValidationResult =
        when (val validationResult = regexFieldValidator.validate(field.stringValue, field.validations, variableNamesToValues)) {
            is RegexValidationResult.Valid -> ValidationResult.Valid
            is RegexValidationResult.Invalid -> ValidationResult.Error.Local(
                localizations.localize(LocalizationKey.VALIDATIONS, validationResult.errorKey).text,
            )
        }

    // Hidden fields count as valid; remote errors are kept as they are.
    private fun validationResultFor(
        field: InputField<*>,
        variableNamesToValues: Map<String, String>,
    ): ValidationResult =
        when {
            // Checked first, so a hidden field is Valid even when it holds a remote error or a
            // value that breaks its rules.
            !field.isVisible -> ValidationResult.Valid
            // This class never clears a Remote error, whatever the current value, so only outside
            // code can replace it.
            field.validation is ValidationResult.Error.Remote -> field.validation
            // Any non-empty value goes through the regex rules, required or not: an optional field
            // holding "abc" whose rule fails still gets a Local error.
            field.stringValue.isNotEmpty() -> validationErrorFor(field, variableNamesToValues)
            // Only empty values reach this line. A required blank field gives Empty, which fails
            // areAllFieldsValid, while an optional blank field falls through to Valid.
            field.isRequired && field.stringValue.isEmpty() -> ValidationResult.Empty
            else -> ValidationResult.Valid
        }

    /**
     * Ignores items that are not VisibleFormItem, and Groups always pass. Every other item needs
     * exactly Valid, so Empty, Local or Remote makes the result false. An empty list gives true.
     */
    fun areAllFieldsValid(fields: List<FormItem>): Boolean =
        fields.filterIsInstance<VisibleFormItem>().all { item ->
            when (item) {
                is Group2 -> true
                is InputItem<*> -> item.field.validation is ValidationResult.Valid
                is OptionItem<*> -> item.field.validation is ValidationResult.Valid
                is Phone ->
                    item.fieldCountryCode.validation is ValidationResult.Valid &&
                        item.fieldPhone.validation is ValidationResult.Valid
                is Date2 -> item.field.validation is ValidationResult.Valid
                is Toggle -> item.field.validation is ValidationResult.Valid
                is Checkbox2 -> item.field.validation is ValidationResult.Valid
                is TextArea -> item.field.validation is ValidationResult.Valid
            }
        }

    /**
     * Returns a new list of the same length and order. ResendButton, ImageWithDescription and
     * Group items are passed through as the same instances, and every other item is replaced by a
     * revalidated copy.
     */
    fun resolveVariables(uiModels: List<FormItem>): List<FormItem> {
        // Built once from the incoming list before any item is revalidated, so every field in this
        // pass is checked against the same values.
        val variableNamesToValues = dynamicFieldsMapper.collectOptionalValues(uiModels)
        return uiModels.map { uiModel ->
            when (uiModel) {
                is ResendButton, is ImageWithDescription, is Group2 -> uiModel
                is Email2 -> resolveVariablesForEmail(uiModel, variableNamesToValues)
                is Password -> resolveVariablesForPassword(uiModel, variableNamesToValues)
                is Otp -> resolveVariablesForOtp(uiModel, variableNamesToValues)
                is StandardInput -> resolveVariablesForStandardInput(uiModel, variableNamesToValues)
                is Country2 -> resolveVariablesForCountry(uiModel, variableNamesToValues)
                is Currency2 -> resolveVariablesForCurrency(uiModel, variableNamesToValues)
                is StandardOption -> resolveVariablesForStandardOption(uiModel, variableNamesToValues)
                is Phone -> resolveVariablesForPhone(uiModel, variableNamesToValues)
                is Date2 -> resolveVariablesForDate(uiModel, variableNamesToValues)
                is Toggle -> resolveVariablesForToggle(uiModel, variableNamesToValues)
                is Checkbox2 -> resolveVariablesForCheckbox(uiModel, variableNamesToValues)
                is TextArea -> resolveVariablesForTextArea(uiModel, variableNamesToValues)
            }
        }
    }
}
