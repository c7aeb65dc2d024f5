package com.fenretia.wallet.risk.data.network.mapper.complianceform

import app.compliance.model.FormField
import app.compliance.model.MutableValue
import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkComplianceField
import compliance.mapping.ComplianceConditionMapper
import compliance.mapping.InputTypeMapper
import compliance.mapping.LabelTypeMapper
import compliance.mapping.SelectionTypeMapper
import compliance.mapping.TextOptionMapper
import compliance.mapping.TextStyleMapper

/**
 * The constructor is internal, so instances can only be built inside this module, typically by
 * whatever wires the six mappers together.
 */
class ComplianceFieldMapper internal constructor(
    private val conditionMapper: ComplianceConditionMapper,
    private val textOptionMapper: TextOptionMapper,
    private val selectionTypeMapper: SelectionTypeMapper,
    private val labelTypeMapper: LabelTypeMapper,
    private val inputTypeMapper: InputTypeMapper,
    private val textPropertyMapper: TextStyleMapper,
) {

    /**
     * Returns an empty list for an empty input, and each element is mapped on its own.
     */
    fun mapFields(
        fields: List<NetworkComplianceField>,
    ): List<FormField> {
        return fields.map { toDomainField(it) }
    }

    /**
     * Builds one domain field and passes every field's conditions through conditionMapper.
     */
    private fun toDomainField(field: NetworkComplianceField): FormField {
        // This when is used as an expression with no else branch, so each NetworkComplianceField
        // subtype needs its own branch here. TextArea and TextInput fall back to a 240-character
        // limit, and TextInput to one line and input type "text". TextArea always uses "text".
        // Null placeholder and supporting text become empty strings, while errorText passes
        // through unchanged. A radio group keeps only the first selected id, or null if there are
        // none. Dropdown selections are filtered from the raw network options, not the mapped
        // ones.
        return when (field) {
            is NetworkComplianceField.LabelField -> FormField.Label(
                id = field.id,
                labelText = field.labelText,
                labelType = labelTypeMapper.mapLabelType(field.type),
                textAppearance = textPropertyMapper.mapTextStyle(field.textStyle),
                textAlignment = textPropertyMapper.mapTextAlignment(field.textAlignment),
                conditions = conditionMapper.mapConditions(field.conditions)
            )

            is NetworkComplianceField.DropdownField -> FormField.Dropdown(
                id = field.id,
                isRequired = field.isRequired,
                label = field.label,
                selectionType = selectionTypeMapper.mapSelectionType(field.selectionType),
                options = textOptionMapper.mapOptions(field.options),
                selectedOptions = textOptionMapper.filterOptions(
                    selectedOptionIds = field.selectedIds,
                    options = field.options
                ),
                conditions = conditionMapper.mapConditions(field.conditions)
            )

            is NetworkComplianceField.TextAreaField -> FormField.TextArea(
                id = field.id,
                mutableText = MutableValue(field.areaText),
                areaContainerHint = field.placeholder.orEmpty(),
                areaHelperText = field.supportingText.orEmpty(),
                textLimit = field.textLimit ?: 240,
                inputType = inputTypeMapper.mapInputType("text"),
                isRequired = field.isRequired,
                areaErrorMsg = field.errorText,
                conditions = conditionMapper.mapConditions(field.conditions)
            )

            is NetworkComplianceField.TextInputField -> FormField.TextInput(
                id = field.id,
                isRequired = field.isRequired,
                mutableText = MutableValue(field.text),
                hint = field.placeholder.orEmpty(),
                textLimit = field.textLimit ?: 240,
                inputType = inputTypeMapper.mapInputType(
                    inputType = field.inputType ?: "text"
                ),
                textMaxLines = field.textLines ?: 1,
                errorText = field.errorText,
                conditions = conditionMapper.mapConditions(field.conditions)
            )

            is NetworkComplianceField.FileUploadField -> FormField.FileUpload(
                id = field.id,
                isRequired = field.isRequired,
                errorText = field.errorText,
                conditions = conditionMapper.mapConditions(field.conditions),
                maxFilesCount = field.maxFilesCount,
                maxFilesSizeMb = field.maxFilesSizeMb,
                maxTotalSizeMb = field.maxTotalSizeMb,
                supportedMime = field.supportedMime,
            )

            is NetworkComplianceField.RadioButtonGroupField -> FormField.RadioButtonGroup(
                id = field.id,
                isRequired = field.isRequired,
                label = field.label,
                selectedOptionId = field.selectedIds.firstOrNull(),
                options = textOptionMapper.mapOptions(field.options),
                conditions = conditionMapper.mapConditions(field.conditions)
            )
        }
    }

    companion object
}
