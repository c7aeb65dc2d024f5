/*
 * Converts a raw step response from the network into the domain step model used by the attestation
 * flow. mapObroVia is the entry point and hands each part to its own mapper: actions, navigations,
 * step context, image sections, form fields, progress and attestation details. Server strings that
 * name enum values are matched ignoring case and fall back to an UNKNOWN member instead of
 * failing. Each field response first becomes a FieldDefinition, and its FieldType picks a builder
 * that creates a concrete FormElement.InputField. The builders replace null values with defaults,
 * and every field starts visible and not yet validated. The class keeps no mutable state outside
 * locals, so its methods can be called in any order.
 */
package com.fenretia.wallet.obrovia.data.network.mapper

import androidx.annotation.VisibleForTesting
import app.attestation.Action as Action2
import app.attestation.ActionStatus
import app.attestation.ActionType
import app.attestation.AffectorField
import app.attestation.AssetImage
import app.attestation.AttestationDetails
import app.attestation.AttestationMode
import app.attestation.FieldDefinition
import app.attestation.FieldGroup
import app.attestation.FieldType
import app.attestation.FieldValidation
import app.attestation.FormElement
import app.attestation.MetadataObject
import app.attestation.Navigation2
import app.attestation.NavigationName
import app.attestation.Option2
import app.attestation.Options2
import app.attestation.PickerOption
import app.attestation.PickerValue
import app.attestation.ProcessProgressDetails
import app.attestation.StepContextObject as StepContextEntry
import app.attestation.ObroViaModel
import app.attestation.ValidationResult
import app.attestation.ValueType
import app.attestation.VisibilityCondition
import app.obrovia.di.FieldOptionsProvider
import app.obrovia.factory.ImageKeyMapper
import com.fenretia.wallet.obrovia.data.network.model.ActionResponse
import com.fenretia.wallet.obrovia.data.network.model.AffectorFieldResponse
import com.fenretia.wallet.obrovia.data.network.model.AssetDefinitionResponse
import com.fenretia.wallet.obrovia.data.network.model.AttestationDetailsResponse
import com.fenretia.wallet.obrovia.data.network.model.FieldDefinitionResponse
import com.fenretia.wallet.obrovia.data.network.model.FieldGroupResponse
import com.fenretia.wallet.obrovia.data.network.model.FieldValidationResponse
import com.fenretia.wallet.obrovia.data.network.model.MetadataObjectResponse
import com.fenretia.wallet.obrovia.data.network.model.NavigationResponse
import com.fenretia.wallet.obrovia.data.network.model.ObjectResponse
import com.fenretia.wallet.obrovia.data.network.model.OptionResponse
import com.fenretia.wallet.obrovia.data.network.model.OptionsResponse
import com.fenretia.wallet.obrovia.data.network.model.ProcessProgressDetailsResponse
import com.fenretia.wallet.obrovia.data.network.model.ObroViaResponse
import com.fenretia.wallet.obrovia.data.network.model.VisibilityConditionResponse
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import com.fenretia.wallet.obrovia.domain.repository.mapper.OptionsToPickerOptionsMapper
import localization.LocalizationKey
import obrovia.factories.DateFormatterMapper

/**
 * Each constructor dependency is a collaborator used while building fields or assets: picker
 * option mapping, picker display text, date formatting, localized text lookup and image key
 * resolution.
 */
class ObroViaMapper(
    private val mapOptionsToPickerOptions: OptionsToPickerOptionsMapper,
    private val createPickerDisplayValue: FieldOptionsProvider,
    private val createDateValue: DateFormatterMapper,
    private val localizations: LocalizationsProvider,
    private val mapImageKeyToAssetImage: ImageKeyMapper,
) {
    /**
     * Builds a checkbox whose checked state comes from Kotlin's String.toBoolean, so only "true"
     * in any letter case gives true; "1", "yes" or a null value all give false.
     */
    private fun createCheckboxField(fieldDefinition: FieldDefinition): FormElement.InputField.Checkbox =
        FormElement.InputField.Checkbox(
            key = fieldDefinition.key,
            variableName = fieldDefinition.variableName,
            isRequired = fieldDefinition.isRequired,
            isDisabled = fieldDefinition.isDisabled ?: false,
            visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
            hint = fieldDefinition.hint,
            validations = fieldDefinition.validations ?: emptyList(),
            group = fieldDefinition.group,
            isVisible = true,
            value = fieldDefinition.value?.toBoolean() ?: false,
            validation = ValidationResult.NotValidated,
            metadata = fieldDefinition.metadata ?: emptyList()
        )

    /**
     * Builds the country picker: options come from the picker option mapper keyed by variable
     * name, the stored value is resolved against them as a single selection, and the screen title
     * is the localized title for the field key.
     */
    private fun createCountryField(fieldDefinition: FieldDefinition): FormElement.InputField.SelectField.Country {
        val options = mapOptionsToPickerOptions.mapToPickerOptions(
            fieldDefinition.variableName,
            fieldDefinition.options
        )
        val selectedOption = resolveSelectedOptions(options, fieldDefinition.value, false)
        return FormElement.InputField.SelectField.Country(
            key = fieldDefinition.key,
            variableName = fieldDefinition.variableName,
            isRequired = fieldDefinition.isRequired,
            isDisabled = fieldDefinition.isDisabled ?: false,
            visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
            hint = fieldDefinition.hint,
            validations = fieldDefinition.validations ?: emptyList(),
            group = fieldDefinition.group,
            options = options,
            affection = fieldDefinition.affectorField ?: AffectorField(),
            screenTitle = localizeTitle(fieldDefinition.key),
            isVisible = true,
            value = selectedOption,
            validation = ValidationResult.NotValidated
        )
    }

    /**
     * Same shape as the country field but produces the Currency variant; createSelectField routes
     * here only when the variable name equals the currency code constant.
     */
    private fun createCurrencyField(fieldDefinition: FieldDefinition): FormElement.InputField.SelectField.Currency {
        val options = mapOptionsToPickerOptions.mapToPickerOptions(
            fieldDefinition.variableName,
            fieldDefinition.options
        )
        val selectedOption = resolveSelectedOptions(options, fieldDefinition.value, false)
        return FormElement.InputField.SelectField.Currency(
            key = fieldDefinition.key,
            variableName = fieldDefinition.variableName,
            isRequired = fieldDefinition.isRequired,
            isDisabled = fieldDefinition.isDisabled ?: false,
            visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
            hint = fieldDefinition.hint,
            validations = fieldDefinition.validations ?: emptyList(),
            group = fieldDefinition.group,
            options = options,
            affection = fieldDefinition.affectorField ?: AffectorField(),
            screenTitle = localizeTitle(fieldDefinition.key),
            isVisible = true,
            value = selectedOption,
            validation = ValidationResult.NotValidated
        )
    }

    /**
     * Looks up the key under the TITLE localization type and returns only its text; every select
     * field builder uses it for the picker screen title.
     */
    private fun localizeTitle(key: String): String {
        return localizations.localize(LocalizationKey.TITLE, key).text
    }

    /**
     * The declared format is normalized first, so the formatter call and the stored format use the
     * same canonical pattern; a null value stays null instead of being formatted.
     */
    private fun createDateField(fieldDefinition: FieldDefinition): FormElement.InputField.Date {
        val formatExpected = normalizeDateFormat(fieldDefinition.format)
        return FormElement.InputField.Date(
            key = fieldDefinition.key,
            variableName = fieldDefinition.variableName,
            isRequired = fieldDefinition.isRequired,
            isDisabled = fieldDefinition.isDisabled ?: false,
            visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
            hint = fieldDefinition.hint,
            validations = fieldDefinition.validations ?: emptyList(),
            group = fieldDefinition.group,
            isVisible = true,
            value = fieldDefinition.value?.let {
                createDateValue.formatDate(it, formatExpected)
            },
            validation = ValidationResult.NotValidated,
            format = formatExpected
        )
    }

    /**
     * Multi-select variant, reached only through FieldType.MULTISELECT; it resolves the
     * comma-separated stored value into several selections and sets isMultiselect to true, while
     * createDropdownField builds the same Standard type with false.
     */
    private fun createMultiSelectField(fieldDefinition: FieldDefinition): FormElement.InputField.SelectField.Standard {
        val options =
            mapOptionsToPickerOptions.mapToPickerOptions(
                fieldDefinition.variableName,
                fieldDefinition.options
            )
        val selectedOptions = resolveSelectedOptions(options, fieldDefinition.value, true)
        return FormElement.InputField.SelectField.Standard(
            key = fieldDefinition.key,
            variableName = fieldDefinition.variableName,
            isRequired = fieldDefinition.isRequired,
            isDisabled = fieldDefinition.isDisabled ?: false,
            visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
            hint = fieldDefinition.hint,
            validations = fieldDefinition.validations ?: emptyList(),
            group = fieldDefinition.group,
            options = options,
            affection = fieldDefinition.affectorField ?: AffectorField(),
            screenTitle = localizeTitle(fieldDefinition.key),
            isVisible = true,
            value = selectedOptions,
            validation = ValidationResult.NotValidated,
            isMultiselect = true
        )
    }

    /**
     * Splits the stored value on commas and keeps the options whose value appears among the
     * pieces, so the selection follows the order of the options list, not of the string. Matching
     * is exact and nothing is trimmed: for options a, b, c the value "c,a" selects [a, c], while
     * "a, c" selects only a because " c" matches nothing. A null value gives an empty selection.
     * The split happens whatever isMultiSelect is; the flag only reaches the display value
     * builder.
     */
    private fun resolveSelectedOptions(
        options: List<PickerOption>,
        selectedValue: String?,
        isMultiSelect: Boolean,
    ): PickerValue {
        val selectedValues = selectedValue?.split(",") ?: emptyList()
        val selectedOptions = options.filter { it.value in selectedValues }
        return PickerValue(
            selection = selectedOptions,
            displayValue = createPickerDisplayValue.createDisplayValue(selectedOptions, isMultiSelect)
        )
    }

    /**
     * A response name equal to an ActionType member name in any letter case maps to that member;
     * an unmatched name becomes ActionType.UNKNOWN. A null status stays null, while an unmatched
     * non-null status becomes ActionStatus.UNKNOWN.
     */
    private fun mapAction(response: ActionResponse): Action2 {
        return Action2(
            name = ActionType.values().firstOrNull { it.name.equals(response.name, ignoreCase = true) }
                ?: ActionType.UNKNOWN,
            localizationKey = response.localizationKey,
            status = response.status?.let { statusName ->
                ActionStatus.values().firstOrNull { it.name.equals(statusName, ignoreCase = true) }
                    ?: ActionStatus.UNKNOWN
            }
        )
    }

    /**
     * A missing affector response stays null here; the select field builders then substitute a
     * default AffectorField().
     */
    private fun mapAffector(response: AffectorFieldResponse?): AffectorField? {
        return response?.let {
            AffectorField(variableNames = it.variableNames, sourceUrl = it.sourceUrl)
        }
    }

    // Collects image, title and description assets into sections; a section without description gets an empty one.
    private fun mapAssets(assetDefinitions: List<AssetDefinitionResponse>?): List<FormElement.ImageSection> {
        // A null list gives no sections, and an empty list also gives none because nothing is
        // buffered.
        if (assetDefinitions == null) return emptyList()

        // The three variables act as a buffer that fills as assets arrive in list order; an asset
        // whose type matches none of the three constants is skipped.
        val sections = mutableListOf<FormElement.ImageSection>()
        var imageType: AssetImage? = null
        var title: String? = null
        var description: String? = null

        // A later asset of the same type overwrites the buffered value before its section is
        // complete, so only the last one of each type counts.
        assetDefinitions.forEach { asset ->
            when (asset.type) {
                ASSET_IMAGE_TYPE -> imageType = mapImageKeyToAssetImage.toImageType(asset.key)

                ASSET_TITLE_TYPE -> title =
                    localizations.localize(
                        type = LocalizationKey.ASSETS,
                        key = asset.key,
                        metadata = asset.metadata?.map { mapMetadataObject(it) }
                    ).text

                ASSET_DESCRIPTION_TYPE -> description =
                    localizations.localize(
                        type = LocalizationKey.ASSETS,
                        key = asset.key,
                        metadata = asset.metadata?.map { mapMetadataObject(it) }
                    ).text
            }

            // A section is emitted as soon as all three parts are present, whatever order they
            // arrived in, and the buffer is then cleared for the next section. Example: IMAGE,
            // TITLE, DESCRIPTION, IMAGE, TITLE emits one full section after the third asset and
            // leaves the second image and title buffered for the check after the loop.
            if (imageType != null && title != null && description != null) {
                sections.add(
                    FormElement.ImageSection.ImageWithDescription(
                        assetImage = imageType!!,
                        title = title!!,
                        description = description!!
                    )
                )
                imageType = null
                title = null
                description = null
            }
        }

        // A leftover image and title with no description still form a section. Description can
        // only be null here, because a full set would already have been emitted, so the section
        // gets an empty string. A buffered title or description with no image is dropped.
        if (imageType != null && title != null) {
            sections.add(
                FormElement.ImageSection.ImageWithDescription(
                    assetImage = imageType!!,
                    title = title!!,
                    description = description ?: ""
                )
            )
        }

        return sections
    }

    /**
     * A null response stays null; the mode string is matched ignoring case with
     * AttestationMode.UNKNOWN as fallback, and the nonce is passed through unchanged.
     */
    private fun mapAttestation(response: AttestationDetailsResponse?): AttestationDetails? {
        return response?.let {
            AttestationDetails(
                attestationMode = AttestationMode.values().firstOrNull { mode ->
                    mode.name.equals(it.attestationMode, ignoreCase = true)
                } ?: AttestationMode.UNKNOWN,
                nonce = it.nonce
            )
        }
    }

    /**
     * Builds an intermediate FieldDefinition, mapping the nested options, validations, visibility
     * conditions, affector, group and metadata, then dispatches on its FieldType to a builder. The
     * type and data type strings are matched ignoring case with an UNKNOWN fallback; an unknown
     * field type gives null, which leaves the field out of the step.
     */
    private fun mapFieldDefinition(fieldDefinitionResponse: FieldDefinitionResponse): FormElement.InputField<*>? {
        val fieldDefinition = FieldDefinition(
            key = fieldDefinitionResponse.key,
            type = FieldType.values().firstOrNull {
                it.name.equals(fieldDefinitionResponse.type, ignoreCase = true)
            } ?: FieldType.UNKNOWN,
            format = fieldDefinitionResponse.format,
            variableName = fieldDefinitionResponse.variableName,
            isRequired = fieldDefinitionResponse.isRequired,
            isDisabled = fieldDefinitionResponse.isDisabled,
            options = fieldDefinitionResponse.options?.map { option -> mapOption(option) },
            validations = fieldDefinitionResponse.validations?.map { mapValidation(it) },
            visibilityCondition = fieldDefinitionResponse.visibilityConditionResponse?.map { mapVisibilityCondition(it) },
            affectorField = mapAffector(fieldDefinitionResponse.affectorFieldResponse),
            group = mapFieldGroup(fieldDefinitionResponse.group),
            value = fieldDefinitionResponse.value,
            dataType = ValueType.values().firstOrNull {
                it.name.equals(fieldDefinitionResponse.dataType, ignoreCase = true)
            } ?: ValueType.UNKNOWN,
            hint = fieldDefinitionResponse.hint,
            metadata = fieldDefinitionResponse.metadata?.map { mapMetadataObject(it) }
        )
        // This when has no else branch, so adding a FieldType member stops compilation until a
        // builder or null is chosen for it here.
        return when (fieldDefinition.type) {
            FieldType.INPUT -> createEmailOrInputField(fieldDefinition)
            FieldType.PASSWORD -> createPasswordField(fieldDefinition)
            FieldType.PHONE -> createPhoneField(fieldDefinition)
            FieldType.OTP -> createOtpField(fieldDefinition)
            FieldType.INPUT_DOB -> createDateField(fieldDefinition)
            // SELECT is routed further by variable name in createSelectField, whereas MULTISELECT
            // always builds a standard multi-select picker.
            FieldType.SELECT -> createSelectField(fieldDefinition)
            FieldType.TOGGLE -> createToggleField(fieldDefinition)
            FieldType.CHECKBOX -> createCheckboxField(fieldDefinition)
            FieldType.TEXTAREA -> createTextAreaField(fieldDefinition)
            FieldType.MULTISELECT -> createMultiSelectField(fieldDefinition)
            FieldType.UNKNOWN -> null
        }
    }

    /**
     * A missing text area value becomes an empty string. Like the checkbox and toggle, it keeps
     * the metadata list, which the text, date and select builders here do not pass on.
     */
    private fun createTextAreaField(fieldDefinition: FieldDefinition): FormElement.InputField.TextArea =
        FormElement.InputField.TextArea(
            key = fieldDefinition.key,
            variableName = fieldDefinition.variableName,
            isRequired = fieldDefinition.isRequired,
            isDisabled = fieldDefinition.isDisabled ?: false,
            visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
            hint = fieldDefinition.hint,
            validations = fieldDefinition.validations ?: emptyList(),
            group = fieldDefinition.group,
            isVisible = true,
            value = fieldDefinition.value ?: "",
            validation = ValidationResult.NotValidated,
            metadata = fieldDefinition.metadata ?: emptyList(),

            )

    /**
     * mapNotNull drops fields whose type was unknown, so the result can be shorter than the input;
     * a null list gives an empty one.
     */
    private fun mapFieldDefinitions(fieldDefinitions: List<FieldDefinitionResponse>?): List<FormElement.InputField<*>> {
        return fieldDefinitions?.mapNotNull(::mapFieldDefinition) ?: emptyList()
    }

    /**
     * Only INPUT fields whose variable name is exactly "email", with matching case, become Email
     * fields; every other INPUT becomes a Standard text field. Both use an empty string for a
     * missing value.
     */
    private fun createEmailOrInputField(fieldDefinition: FieldDefinition): FormElement.InputField.TextField {
        val isEmail = fieldDefinition.variableName == "email"
        return if (isEmail) {
            FormElement.InputField.TextField.Email(
                key = fieldDefinition.key,
                variableName = fieldDefinition.variableName,
                isRequired = fieldDefinition.isRequired,
                isDisabled = fieldDefinition.isDisabled ?: false,
                visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
                hint = fieldDefinition.hint,
                validations = fieldDefinition.validations ?: emptyList(),
                group = fieldDefinition.group,
                isVisible = true,
                value = fieldDefinition.value ?: "",
                validation = ValidationResult.NotValidated

            )
        } else {
            FormElement.InputField.TextField.Standard(
                key = fieldDefinition.key,
                variableName = fieldDefinition.variableName,
                isRequired = fieldDefinition.isRequired,
                isDisabled = fieldDefinition.isDisabled ?: false,
                visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
                hint = fieldDefinition.hint,
                validations = fieldDefinition.validations ?: emptyList(),
                group = fieldDefinition.group,
                isVisible = true,
                value = fieldDefinition.value ?: "",
                validation = ValidationResult.NotValidated
            )
        }
    }

    /**
     * The toggle parses its value the same way as the checkbox: only "true" in any letter case
     * turns it on, and a null value leaves it off.
     */
    private fun createToggleField(fieldDefinition: FieldDefinition): FormElement.InputField.Toggle =
        FormElement.InputField.Toggle(
            key = fieldDefinition.key,
            variableName = fieldDefinition.variableName,
            isRequired = fieldDefinition.isRequired,
            isDisabled = fieldDefinition.isDisabled ?: false,
            visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
            hint = fieldDefinition.hint,
            validations = fieldDefinition.validations ?: emptyList(),
            group = fieldDefinition.group,
            isVisible = true,
            value = fieldDefinition.value?.toBoolean() ?: false,
            validation = ValidationResult.NotValidated,
            metadata = fieldDefinition.metadata ?: emptyList()

        )

    /**
     * The group name is copied into groupNameKey; a null response stays null.
     */
    private fun mapFieldGroup(response: FieldGroupResponse?): FieldGroup? {
        return response?.let { FieldGroup(groupNameKey = it.groupName) }
    }

    /**
     * The password, phone and OTP builders use the same defaults as the plain text field and
     * differ only in the subtype they create.
     */
    private fun createPasswordField(fieldDefinition: FieldDefinition): FormElement.InputField.TextField.Password =
        FormElement.InputField.TextField.Password(
            key = fieldDefinition.key,
            variableName = fieldDefinition.variableName,
            isRequired = fieldDefinition.isRequired,
            isDisabled = fieldDefinition.isDisabled ?: false,
            visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
            hint = fieldDefinition.hint,
            validations = fieldDefinition.validations ?: emptyList(),
            group = fieldDefinition.group,
            isVisible = true,
            value = fieldDefinition.value ?: "",
            validation = ValidationResult.NotValidated
        )

    private fun createPhoneField(fieldDefinition: FieldDefinition): FormElement.InputField.TextField.Phone =
        FormElement.InputField.TextField.Phone(
            key = fieldDefinition.key,
            variableName = fieldDefinition.variableName,
            isRequired = fieldDefinition.isRequired,
            isDisabled = fieldDefinition.isDisabled ?: false,
            visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
            hint = fieldDefinition.hint,
            validations = fieldDefinition.validations ?: emptyList(),
            group = fieldDefinition.group,
            isVisible = true,
            value = fieldDefinition.value ?: "",
            validation = ValidationResult.NotValidated
        )

    /**
     * Routes SELECT fields by exact variable name: countryOfResidence to Country, currencyCode to
     * Currency, and any other name to a single-select Standard picker.
     */
    private fun createSelectField(fieldDefinition: FieldDefinition): FormElement.InputField.SelectField {
        return when (fieldDefinition.variableName) {
            COUNTRY_OF_RESIDENCE_VARIABLE_NAME -> createCountryField(fieldDefinition)
            CURRENCY_CODE_VARIABLE_NAME -> createCurrencyField(fieldDefinition)
            else -> createDropdownField(fieldDefinition)
        }
    }

    /**
     * Single-select Standard picker; passing false to resolveSelectedOptions only changes how the
     * display value is built, not which options are matched.
     */
    private fun createDropdownField(fieldDefinition: FieldDefinition): FormElement.InputField.SelectField.Standard {
        val options = mapOptionsToPickerOptions.mapToPickerOptions(
            fieldDefinition.variableName,
            fieldDefinition.options
        )
        val selectedOption = resolveSelectedOptions(options, fieldDefinition.value, false)
        return FormElement.InputField.SelectField.Standard(
            key = fieldDefinition.key,
            variableName = fieldDefinition.variableName,
            isRequired = fieldDefinition.isRequired,
            isDisabled = fieldDefinition.isDisabled ?: false,
            visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
            hint = fieldDefinition.hint,
            validations = fieldDefinition.validations ?: emptyList(),
            group = fieldDefinition.group,
            options = options,
            affection = fieldDefinition.affectorField ?: AffectorField(),
            screenTitle = localizeTitle(fieldDefinition.key),
            isVisible = true,
            value = selectedOption,
            validation = ValidationResult.NotValidated,
            isMultiselect = false
        )
    }

    private fun createOtpField(fieldDefinition: FieldDefinition): FormElement.InputField.TextField.Otp =
        FormElement.InputField.TextField.Otp(
            key = fieldDefinition.key,
            variableName = fieldDefinition.variableName,
            isRequired = fieldDefinition.isRequired,
            isDisabled = fieldDefinition.isDisabled ?: false,
            visibilityConditions = fieldDefinition.visibilityCondition ?: emptyList(),
            hint = fieldDefinition.hint,
            validations = fieldDefinition.validations ?: emptyList(),
            group = fieldDefinition.group,
            isVisible = true,
            value = fieldDefinition.value ?: "",
            validation = ValidationResult.NotValidated
        )

    /**
     * Public mapper for a standalone options response: each option becomes an Option2 with its key
     * and value, and the default value is passed through unchanged.
     */
    fun mapOptions(optionsResponse: OptionsResponse): Options2 {
        return Options2(
            options = optionsResponse.options.map { mapOption(it) },
            defaultValue = optionsResponse.defaultValue
        )
    }

    /**
     * The step name becomes stepId. Missing navigations become an empty list, but a missing step
     * context stays null. Progress details are always present, with an empty step list when the
     * response has none, while attestation details can be null.
     */
    fun mapObroVia(response: ObroViaResponse): ObroViaModel {
        return ObroViaModel(
            stepId = response.stepName,
            registrationId = response.registrationId,
            availableActions = response.availableActionsResponse.map { mapAction(it) },
            availableNavigations = response.availableNavigationsResponse?.map { mapNavigation(it) }
                ?: emptyList(),
            stepContext = response.stepContext?.map { mapObject(it) },
            dynamicAssets = mapAssets(response.assetDefinitions),
            dynamicFields = mapFieldDefinitions(response.fieldDefinitions),
            progressDetails = mapProcessProgress(response.progressDetails),
            attestationDetails = mapAttestation(response.attestationDetails)
        )
    }

    /**
     * Navigation names use the same case-insensitive enum match, with NavigationName.UNKNOWN as
     * fallback. Missing metadata becomes an empty list, and the target is passed through.
     */
    private fun mapNavigation(response: NavigationResponse): Navigation2 {
        return Navigation2(
            name = NavigationName.values().firstOrNull {
                it.name.equals(response.name, ignoreCase = true)
            } ?: NavigationName.UNKNOWN,
            localizationKey = response.localizationKey,
            metadata = response.metadata?.map { mapMetadataObject(it) } ?: emptyList(),
            target = response.target
        )
    }

    /**
     * Each step context entry keeps the key and value exactly as received.
     */
    private fun mapObject(response: ObjectResponse): StepContextEntry {
        return StepContextEntry(response.key, response.value)
    }

    private fun mapOption(response: OptionResponse): Option2 {
        return Option2(
            key = response.key,
            value = response.value
        )
    }

    /**
     * Unlike the attestation mapping, this never returns null: a null response or a missing step
     * list gives an empty allStepIds.
     */
    private fun mapProcessProgress(response: ProcessProgressDetailsResponse?): ProcessProgressDetails {
        return ProcessProgressDetails(allStepIds = response?.allSteps ?: emptyList())
    }

    private fun mapVisibilityCondition(response: VisibilityConditionResponse): VisibilityCondition {
        return VisibilityCondition(response.key, response.regexPattern)
    }

    /**
     * The regex pattern and its message are passed positionally, pattern first.
     */
    private fun mapValidation(response: FieldValidationResponse): FieldValidation {
        return FieldValidation(response.regexPattern, response.regexMessage)
    }

    /**
     * Reduces the declared date format to one of two patterns, and a null format gives an empty
     * string. A case-insensitive match for MM-dd-yyyy returns the constant's own spelling, so
     * "mm-DD-YYYY" becomes "MM-dd-yyyy". Any other non-null format, such as "dd/MM/yyyy", becomes
     * "yyyy-MM-dd".
     */
    private fun normalizeDateFormat(format: String?): String {
        if (format == null) return ""

        return when {
            format.equals(DOB_DATA_FORMAT, ignoreCase = true) -> DOB_DATA_FORMAT
            else -> ISO_LOCAL_DATE_FORMAT
        }
    }

    private fun mapMetadataObject(response: MetadataObjectResponse): MetadataObject {
        return MetadataObject(
            key = response.key,
            value = response.value
        )
    }

    /**
     * The two variable names drive select field routing. The two format constants are the only
     * non-empty patterns normalizeDateFormat can return. The asset type constants are compared
     * with matching case against each asset's type in mapAssets.
     */
    companion object {
        /**
         * Exposed for test access so tests can build country and currency select fields with the
         * exact names the routing expects.
         */
        @VisibleForTesting
        const val COUNTRY_OF_RESIDENCE_VARIABLE_NAME = "countryOfResidence"

        @VisibleForTesting
        const val CURRENCY_CODE_VARIABLE_NAME = "currencyCode"

        const val DOB_DATA_FORMAT = "MM-dd-yyyy"
        const val ISO_LOCAL_DATE_FORMAT = "yyyy-MM-dd"
        const val ASSET_IMAGE_TYPE = "IMAGE"
        const val ASSET_TITLE_TYPE = "TITLE"
        const val ASSET_DESCRIPTION_TYPE = "DESCRIPTION"
    }
}
