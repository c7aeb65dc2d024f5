/*
 * Turns a form network response into a flat list of UI items to render. mapForm builds a
 * key-to-value map of prefilled answers, then walks each field set, emitting a divider followed by
 * that set's fields. Each field is converted by its type into a question model that carries shared
 * data such as label, default value and dependency. Disclaimers wrap items at three levels: each
 * field, each field set's fields, and the whole form, with "above" text placed before and "below"
 * text after. Every created item takes a fresh id from the view id generator, so ids follow
 * mapping order, and HTML in labels, questions, options and disclaimers is turned into plain text.
 */
package crypto.form.mapper

import app.model4.FormFieldType
import app.ui.util2.ViewIdGenerator

import com.fenretia.wallet.crypto.data.network.model.Disclaimers
import com.fenretia.wallet.crypto.data.network.model.Field
import com.fenretia.wallet.crypto.data.network.model.FieldSet
import com.fenretia.wallet.crypto.data.network.model.FormResponse
import com.fenretia.wallet.crypto.data.network.model.Option
import com.fenretia.wallet.crypto.data.network.model.Validation
import com.fenretia.wallet.crypto.ui.regulatory.model.Checkbox

import form.ui.Amount as AmountQuestion
import form.ui.DependencyField
import form.ui.DependsOnUiModel
import form.ui.DisclaimerLevel
import form.ui.DisclaimerPosition
import form.ui.DisclaimerUiModel
import form.ui.DividerUiModel
import form.ui.Input as InputQuestion
import form.ui.QuestionFieldsUiModel
import form.ui.RadioButtonUiModel
import form.ui.RadioGroup
import form.ui.Select
import form.ui.SelectOption
import form.ui.TextArea
import form.ui.UiItem
import form.ui.ValidationUiModel

import session.HtmlFormatter

class FormResponseMapper(
    private val viewIdAndroidHelper: ViewIdGenerator,
    private val decodeHtmlHelper: HtmlFormatter
) {

    /**
     * Example: one field set "A" with fields x and y and a set-level above disclaimer maps to
     * [divider A, disclaimer, divider A, x, y], and a form-level above disclaimer would be placed
     * before all of that.
     */
    fun mapForm(formResponse: FormResponse): List<UiItem> {
        // With duplicate keys the last value wins, since associate overwrites earlier entries; a
        // null values list gives every field a null default.
        val fieldValues = formResponse.values?.associate {
            it.key to it.value
        } ?: emptyMap()
        // A divider is emitted for every field set, even one with no fields.
        val formFields = formResponse.fieldSets.flatMap { fieldSet ->
            listOf(
                DividerUiModel(
                    id = viewIdAndroidHelper.newViewId(),
                    category = fieldSet.category
                )
            ) + fieldSet.mapFieldSet(fieldValues = fieldValues)
        }

        return formFields.appendDisclaimers(
            disclaimers = formResponse.disclaimers,
            level = DisclaimerLevel.FORM
        )
    }

    /**
     * A field can yield several items (its question plus its own disclaimers), so the lists are
     * flattened before the category disclaimers wrap the whole set.
     */
    private fun FieldSet.mapFieldSet(
        fieldValues: Map<String, String?>
    ): List<UiItem> = fields.map { field ->
        field.toUiItems(fieldSetCategory = category, fieldValues = fieldValues)
    }.flatten().appendDisclaimers(disclaimers = disclaimers, level = DisclaimerLevel.CATEGORY, levelTarget = category)

    private fun Field.toUiItems(
        fieldSetCategory: String,
        fieldValues: Map<String, String?>
    ): List<UiItem> {

        // A key missing from the values map gives a null default, and a null label or question
        // becomes an empty string before conversion.
        val questionFieldsUiModel = QuestionFieldsUiModel(
            id = viewIdAndroidHelper.newViewId(),
            key = key,
            defaultValue = fieldValues[key],
            label = decodeHtmlHelper.toPlainText(label.orEmpty()),
            question = decodeHtmlHelper.toPlainText(question.orEmpty()),
            isMandatory = mandatory,
            dependsOn = mapDependsOn(),
            isEnabled = disabled.not(),
            category = fieldSetCategory
        )

        // This when has no else branch and is used as a value, so a new FormFieldType value needs
        // a matching branch here for the code to compile.
        val uiItem = when (type) {
            FormFieldType.RADIO -> mapRadioQuestion(
                questionFields = questionFieldsUiModel,
                field = this
            )
            FormFieldType.SELECT -> mapSelectQuestion(
                questionFields = questionFieldsUiModel,
                field = this
            )
            FormFieldType.AMOUNT -> mapAmountQuestion(
                questionFields = questionFieldsUiModel,
                field = this
            )
            FormFieldType.INPUT -> mapInputQuestion(
                questionFields = questionFieldsUiModel,
                field = this
            )
            FormFieldType.TEXTAREA -> mapTextAreaQuestion(
                questionFields = questionFieldsUiModel,
                field = this
            )
            FormFieldType.CHECKBOX -> mapCheckboxQuestion(
                questionFields = questionFieldsUiModel,
                field = this
            )
        }

        // Field-level disclaimers are targeted at the field key.
        return listOf(uiItem).appendDisclaimers(
            disclaimers = disclaimers,
            level = DisclaimerLevel.FIELD,
            levelTarget = key
        )
    }

    /**
     * Result order is above-disclaimer items, then the list, then below-disclaimer items; with
     * null disclaimers the list comes back with the same items. Form-level calls leave levelTarget
     * null.
     */
    private fun List<UiItem>.appendDisclaimers(
        disclaimers: Disclaimers?,
        level: DisclaimerLevel,
        levelTarget: String? = null
    ) = buildDisclaimers(
        disclaimer = disclaimers?.above,
        level = level,
        levelTarget = levelTarget,
        position = DisclaimerPosition.ABOVE
    ) + this + buildDisclaimers(
        disclaimer = disclaimers?.below,
        level = level,
        levelTarget = levelTarget,
        position = DisclaimerPosition.BELOW
    )

    /**
     * A null or blank text yields nothing, so no view id is taken for it.
     */
    private fun buildDisclaimers(
        disclaimer: String?,
        position: DisclaimerPosition,
        level: DisclaimerLevel,
        levelTarget: String?
    ): List<UiItem> = if (disclaimer.isNullOrBlank()) {
        emptyList()
    } else {
        val disclaimerElement = DisclaimerUiModel(
            id = viewIdAndroidHelper.newViewId(),
            text = decodeHtmlHelper.toPlainText(disclaimer),
            level = level,
            levelTarget = levelTarget,
            position = position
        )
        // Only a category disclaimer placed above repeats the set's divider after itself, so the
        // set's fields are again headed by a divider.
        if (level == DisclaimerLevel.CATEGORY && position == DisclaimerPosition.ABOVE &&
            levelTarget != null
        ) {
            val dividerElement = DividerUiModel(
                id = viewIdAndroidHelper.newViewId(),
                category = levelTarget
            )
            listOf(
                disclaimerElement,
                dividerElement
            )
        } else listOf(disclaimerElement)
    }

    /**
     * Returns null when the field has no dependency; otherwise each key/value pair is copied over
     * along with the check type.
     */
    private fun Field.mapDependsOn(): DependsOnUiModel? =
        dependsOn?.let {
            DependsOnUiModel(
                type = it.checkType,
                fields = it.fields.map { value ->
                    DependencyField(key = value.key, value = value.value)
                }
            )
        }

    /**
     * A null validation list maps to an empty one, so question models never hold null validations.
     */
    private fun mapValidations(validations: List<Validation>?): List<ValidationUiModel> {
        return validations?.map {
            ValidationUiModel(
                type = it.type,
                value = it.value,
                label = it.label
            )
        } ?: emptyList()
    }

    /**
     * Each missing restriction falls back to Int.MIN_VALUE or Int.MAX_VALUE, so an absent limit
     * leaves the amount bounded only by the Int range.
     */
    private fun mapAmountQuestion(
        questionFields: QuestionFieldsUiModel,
        field: Field
    ) = AmountQuestion(
        validations = mapValidations(field.validations),
        integerLimit = field.restrictions?.integerLimit ?: Int.MAX_VALUE,
        decimalLimit = field.restrictions?.decimalLimit ?: Int.MAX_VALUE,
        min = field.restrictions?.min ?: Int.MIN_VALUE,
        max = field.restrictions?.max ?: Int.MAX_VALUE,
        hint = field.hint,
        questionFields = questionFields
    )

    private fun mapSelectQuestion(
        questionFields: QuestionFieldsUiModel,
        field: Field
    ): Select {
        val conditionalOptions = field.conditionalOptions

        // Two modes: without conditional groups, the plain options are used and may be preselected
        // from the default value; with groups, options from every group are merged, each tagged
        // with its group and tied to the determiner field, and none is preselected.
        return if (conditionalOptions?.groups.isNullOrEmpty()) {
            val options = field.options?.map {
                SelectOption(
                    key = it.key,
                    label = decodeHtmlHelper.toPlainText(it.label).toString(),
                    determinerFieldValue = null
                )
            } ?: emptyList()
            // Example: option keys [a, b, c] with default "b" give index 1; a missing or unmatched
            // default gives -1, which takeIf turns into null.
            Select(
                options = options,
                validations = mapValidations(field.validations),
                determinerField = null,
                hint = field.hint,
                selectedValueIndex = options.indexOfFirst { it.key == questionFields.defaultValue }
                    .takeIf { it != -1 },
                questionFields = questionFields
            )
        } else {
            // Groups and their options keep their order in the flattened list.
            val options = conditionalOptions?.groups?.flatMap { group ->
                group.options.map { option ->
                    SelectOption(
                        key = option.key,
                        label = decodeHtmlHelper.toPlainText(option.label).toString(),
                        determinerFieldValue = group.group
                    )
                }
            } ?: emptyList()
            Select(
                options = options,
                validations = mapValidations(field.validations),
                determinerField = conditionalOptions?.determinerField,
                hint = field.hint,
                selectedValueIndex = null,
                questionFields = questionFields
            )
        }
    }

    private fun mapInputQuestion(
        questionFields: QuestionFieldsUiModel,
        field: Field
    ) = InputQuestion(
        hint = field.hint,
        validations = mapValidations(field.validations),
        minLength = field.restrictions?.minLength ?: Int.MIN_VALUE,
        maxLength = field.restrictions?.maxLength ?: Int.MAX_VALUE,
        tooltip = field.tooltip,
        questionFields = questionFields
    )

    private fun mapTextAreaQuestion(
        questionFields: QuestionFieldsUiModel,
        field: Field
    ) = TextArea(
        hint = field.hint,
        validations = mapValidations(field.validations),
        minLength = field.restrictions?.minLength ?: Int.MIN_VALUE,
        maxLength = field.restrictions?.maxLength ?: Int.MAX_VALUE,
        questionFields = questionFields
    )

    private fun mapCheckboxQuestion(
        questionFields: QuestionFieldsUiModel,
        field: Field
    ): Checkbox {
        // Only the exact string "true" checks the box; a null default is stored as "false" in the
        // copied fields, so the checkbox always carries a default value.
        val isChecked = questionFields.defaultValue == "true"
        return Checkbox(
            validations = mapValidations(field.validations),
            isChecked = isChecked,
            questionFields = questionFields.copy(
                defaultValue = questionFields.defaultValue ?: "false"
            )
        )
    }

    private fun mapRadioQuestion(
        questionFields: QuestionFieldsUiModel,
        field: Field
    ): RadioGroup {
        val conditionalOptions = field.conditionalOptions
        // Same split as for selects: plain options mark the one whose key equals the default
        // value, while grouped options are all non-default and carry their group value.
        val radioButtonList = if (conditionalOptions?.groups.isNullOrEmpty()) {
            val selectOptions = field.options
            buildList {
                selectOptions?.forEach { option ->
                    add(
                        element = mapRadioOption(
                            option = option,
                            determinerFieldValue = null,
                            isDefaultOption = questionFields.defaultValue == option.key
                        )
                    )
                }
            }
        } else {
            buildList {
                conditionalOptions?.groups?.forEach { group ->
                    addAll(
                        group.options.map { rawOption ->
                            mapRadioOption(
                                option = rawOption,
                                determinerFieldValue = group.group,
                                isDefaultOption = false
                            )
                        }
                    )
                }
            }
        }
        // The determiner field is null whenever conditionalOptions is null.
        return RadioGroup(
            options = radioButtonList,
            determinerField = conditionalOptions?.determinerField,
            questionFields = questionFields
        )
    }

    /**
     * Each radio button takes its own view id, in addition to the group's id in the question
     * fields.
     */
    private fun mapRadioOption(
        option: Option,
        determinerFieldValue: String?,
        isDefaultOption: Boolean
    ) = RadioButtonUiModel(
        id = viewIdAndroidHelper.newViewId(),
        key = option.key,
        label = decodeHtmlHelper.toPlainText(option.label).toString(),
        isDefaultOption = isDefaultOption,
        determinerFieldValue = determinerFieldValue
    )
}
