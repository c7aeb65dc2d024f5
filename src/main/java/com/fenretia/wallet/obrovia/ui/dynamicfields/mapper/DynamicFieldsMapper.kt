/*
 * Turns a flat list of form elements into form UI items, and reads fields and values back out of
 * those items. mapToUiModels walks the list once. Grouped input fields collapse into one group
 * item at the index of the group's first member. A country calling code picker that has a paired
 * phone field merges with it into one phone item, and every other element goes through a per-type
 * mapping. Each item keeps its element's original list index as its position, so positions can
 * skip numbers where elements were merged or dropped. Labels, hints, titles and links are fetched
 * from the localization provider while mapping.
 */
package com.fenretia.wallet.obrovia.ui.dynamicfields.mapper

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import app.form2.ClickableTextUiModel
import app.form2.FormItem
import localization.Link2 as Link
import localization.LocalizationKey
import app.attestation.FormElement
import app.attestation.FormElement.InputField.Checkbox as CheckboxField
import app.attestation.FormElement.InputField.Date as DateField
import app.attestation.FormElement.InputField.TextField.Email as EmailField
import app.attestation.FormElement.InputField.TextField.Otp as OtpField
import app.attestation.FormElement.InputField.TextField.Password as PasswordField
import app.attestation.FormElement.InputField.TextField.Standard as StandardField
import app.attestation.FormElement.InputField.SelectField.Country as CountryField
import app.attestation.FormElement.InputField.SelectField.Currency as CurrencyField
import app.attestation.FormElement.InputField.TextArea as TextAreaField
import app.attestation.FormElement.InputField.Toggle as ToggleField
import app.attestation.FormElement.ButtonElement.ResendButton
import app.attestation.FormElement.ImageSection.ImageWithDescription
import app.attestation.FieldGroup

/**
 * Holds no state between calls apart from the localization provider; the set of emitted groups is
 * created inside each mapToUiModels call, so one instance can map several lists.
 */
class DynamicFieldsMapper(
    private val localizationsProvider: LocalizationsProvider
) {
    /**
     * Example: for [countryCallingCode picker, email, phone] the pair map is {0=2}. Index 0 yields
     * a phone item at position 0 and index 1 an email item at position 1. Index 2 is skipped as an
     * already paired phone, so two items come back.
     */
    fun mapToUiModels(domainFields: List<FormElement>): List<FormItem> {
        val phoneIndexMap = buildPhoneIndexMap(domainFields)
        // Tracks groups already emitted; FieldGroup equality decides which fields count as the
        // same group.
        val processedGroups = mutableSetOf<FieldGroup>()

        return buildList {
            domainFields.forEachIndexed { index, field ->
                val phoneSelectedFieldIndex = phoneIndexMap[index]
                // Only input fields carry a group; other elements always fall to the later
                // branches.
                val group = (field as? FormElement.InputField<*>)?.group
                val uiModel = when {
                    // The group check comes first, so a grouped picker or phone field is shown
                    // inside its group and is never merged into a phone item.
                    group != null -> {
                        // add returns false for a group seen before, so only the first member of
                        // each group emits the group item, placed at that member's index.
                        if (processedGroups.add(group)) {
                            mapGroup(index, group, domainFields)
                        } else {
                            null
                        }
                    }

                    phoneSelectedFieldIndex != null -> {
                        // These casts hold because buildPhoneIndexMap only uses calling code
                        // Standard pickers as keys and only Phone fields as values.
                        val selectField = field as FormElement.InputField.SelectField.Standard
                        val textField = domainFields[phoneSelectedFieldIndex] as FormElement.InputField.TextField.Phone
                        mapPhoneField(
                            position = index,
                            countryCode = selectField,
                            phoneNumber = textField
                        )
                    }

                    // Phone fields already merged at their picker's index are skipped here.
                    // Unpaired phone fields reach mapDynamicField, which returns null for them, so
                    // they are dropped as well.
                    index !in phoneIndexMap.values -> mapDynamicField(index, field)

                    else -> null
                }
                // Null results are left out, so the output can be shorter than the input.
                if (uiModel != null) add(uiModel)
            }
        }
    }

    /**
     * Flattens each item's fields list back into one list, so a phone item or group contributes
     * whatever its fields list holds.
     */
    fun extractDomainFields(uiModels: List<FormItem>): List<FormElement> = uiModels.flatMap { it.fields }

    /**
     * Keys values by variableName for visible input fields only, whatever their required flag; if
     * two fields share a variableName, associate keeps the later one.
     */
    fun collectOptionalValues(uiModels: List<FormItem>): Map<String, String> = uiModels
        .flatMap { it.fields }
        .filterIsInstance<FormElement.InputField<*>>()
        .filter { field -> field.isVisible }
        .associate { field -> field.variableName to field.stringValue }

    /**
     * The when has no else branch, so any new FormElement subtype needs a branch here before this
     * compiles. Phone maps to null because phone fields are only shown merged with their calling
     * code picker.
     */
    private fun mapDynamicField(position: Int, field: FormElement): FormItem? {
        return when (field) {
            is FormElement.InputField.SelectField.Standard -> mapCountryPicker(position, field)
            is CheckboxField -> mapLinkedLabelField(position, field)
            is StandardField -> mapSwitchField(position, field)
            is TextAreaField -> mapTextLinkField(position, field)
            is ToggleField -> mapTitledField(position, field)
            is OtpField -> mapCheckboxField(position, field)
            is EmailField -> mapOptionalField(position, field)
            is CountryField -> mapPicker(position, field)
            is CurrencyField -> mapSearchPicker(position, field)
            is ResendButton -> mapHeader(position, field)
            is FormElement.InputField.TextField.Phone -> null
            is PasswordField -> mapRadioField(position, field)
            is DateField -> mapTextField(position, field)
            is ImageWithDescription -> mapInfoField(position, field)
        }
    }

    private fun mapInfoField(position: Int, field: ImageWithDescription): FormItem.ImageItem<ImageWithDescription> =
        FormItem.ImageItem.ImageWithDescription(position, field)

    /**
     * One LABEL lookup with the field's metadata supplies both the label text and its links, which
     * become clickable texts.
     */
    private fun mapLinkedLabelField(position: Int, field: CheckboxField): FormItem.VisibleFormItem.Checkbox =
        localizationsProvider.localize(
            type = LocalizationKey.LABEL,
            key = field.key,
            metadata = field.metadata
        ).let { localization ->
            FormItem.VisibleFormItem.Checkbox(
                position = position,
                isVisible = field.isVisible,
                field = field,
                label = localization.text,
                clickableTexts = mapLinks(localization.links)
            )
        }

    /**
     * No optional wording is added to the date label, even when the field is not required; a
     * missing hint becomes an empty helper text.
     */
    private fun mapTextField(position: Int, field: DateField): FormItem.VisibleFormItem.Date =
        FormItem.VisibleFormItem.Date(
            position = position,
            isVisible = field.isVisible,
            field = field,
            displayHint = resolveLabel(field.key),
            helperText = resolveHint(field.hint)
        )

    /**
     * When isRequired is false, resolveLabel wraps the label in the localized OPTIONAL text.
     */
    private fun mapOptionalField(position: Int, field: EmailField): FormItem.VisibleFormItem.InputItem.Email =
        FormItem.VisibleFormItem.InputItem.Email(
            position = position,
            isVisible = field.isVisible,
            field = field,
            displayHint = resolveLabel(field.key, !field.isRequired),
            helperText = resolveHint(field.hint)
        )

    /**
     * The group item is always visible. It collects every input field of that group from the whole
     * list, in list order, not only the fields next to the first member.
     */
    private fun mapGroup(position: Int, group: FieldGroup, dynamicFields: List<FormElement>): FormItem.VisibleFormItem.Group {
        // The same group key is looked up twice: once for the review button label and once for the
        // screen title.
        val groupReviewLabel = localizationsProvider.localize(
            type = LocalizationKey.GROUP_REVIEW,
            key = group.groupNameKey
        ).text
        val groupTitle = localizationsProvider.localize(
            type = LocalizationKey.GROUP_TITLE,
            key = group.groupNameKey
        ).text

        return FormItem.VisibleFormItem.Group(
            position = position,
            isVisible = true,
            groupKey = group.groupNameKey,
            buttonTitle = groupReviewLabel,
            screenTitle = groupTitle,
            fields = dynamicFields
                .filterIsInstance<FormElement.InputField<*>>()
                .filter { field -> field.group == group }
        )
    }

    /**
     * Follows the same label rule as the email mapping, adding the optional wording only when
     * isRequired is false.
     */
    private fun mapSwitchField(position: Int, field: StandardField): FormItem.VisibleFormItem.InputItem.Standard =
        FormItem.VisibleFormItem.InputItem.Standard(
            position = position,
            isVisible = field.isVisible,
            field = field,
            displayHint = resolveLabel(field.key, !field.isRequired),
            helperText = resolveHint(field.hint)
        )

    private fun mapCheckboxField(position: Int, field: OtpField): FormItem.VisibleFormItem.InputItem.Otp =
        FormItem.VisibleFormItem.InputItem.Otp(
            position = position,
            isVisible = field.isVisible,
            field = field,
            displayHint = resolveLabel(field.key, !field.isRequired),
            helperText = resolveHint(field.hint)
        )

    private fun mapRadioField(position: Int, field: PasswordField): FormItem.VisibleFormItem.InputItem.Password =
        FormItem.VisibleFormItem.InputItem.Password(
            position = position,
            isVisible = field.isVisible,
            field = field,
            displayHint = resolveLabel(field.key, !field.isRequired),
            helperText = resolveHint(field.hint)
        )

    /**
     * Visible only when both underlying fields are visible; neither label gets the optional
     * wording, and no helper text is set.
     */
    private fun mapPhoneField(
        position: Int,
        countryCode: FormElement.InputField.SelectField.Standard,
        phoneNumber: FormElement.InputField.TextField.Phone
    ): FormItem.VisibleFormItem.Phone =
        FormItem.VisibleFormItem.Phone(
            position = position,
            isVisible = countryCode.isVisible && phoneNumber.isVisible,
            fieldCountryCode = countryCode,
            fieldPhone = phoneNumber,
            displayHintCountryCode = resolveLabel(countryCode.key),
            displayHintPhoneNumber = resolveLabel(phoneNumber.key)
        )

    private fun mapPicker(position: Int, field: CountryField): FormItem.VisibleFormItem.OptionItem.Country =
        FormItem.VisibleFormItem.OptionItem.Country(
            position = position,
            isVisible = field.isVisible,
            field = field,
            displayHint = resolveLabel(field.key)
        )

    private fun mapSearchPicker(position: Int, field: CurrencyField): FormItem.VisibleFormItem.OptionItem.Currency =
        FormItem.VisibleFormItem.OptionItem.Currency(
            position = position,
            isVisible = field.isVisible,
            field = field,
            displayHint = resolveLabel(field.key)
        )

    /**
     * Handles Standard pickers that have no phone pairing, including a calling code picker left
     * over when there are fewer phone fields than calling code pickers.
     */
    private fun mapCountryPicker(position: Int, field: FormElement.InputField.SelectField.Standard): FormItem.VisibleFormItem.OptionItem.Standard =
        FormItem.VisibleFormItem.OptionItem.Standard(
            position = position,
            isVisible = field.isVisible,
            field = field,
            displayHint = resolveLabel(field.key)
        )

    /**
     * The resend button item carries the element as it is, with no localized text.
     */
    private fun mapHeader(position: Int, field: ResendButton): FormItem.ButtonItem.ResendButton =
        FormItem.ButtonItem.ResendButton(position, field)

    /**
     * Like the checkbox mapping, one LABEL lookup with metadata yields both the text and the
     * clickable links.
     */
    private fun mapTextLinkField(position: Int, field: TextAreaField): FormItem.VisibleFormItem.TextArea =
        localizationsProvider.localize(
            type = LocalizationKey.LABEL,
            key = field.key,
            metadata = field.metadata
        ).let { localization ->
            FormItem.VisibleFormItem.TextArea(
                position = position,
                isVisible = field.isVisible,
                field = field,
                label = localization.text,
                clickableTexts = mapLinks(localization.links)
            )
        }

    /**
     * Makes two lookups on the same key: TITLE gives the title, and LABEL with metadata gives the
     * description and its links.
     */
    private fun mapTitledField(position: Int, field: ToggleField): FormItem.VisibleFormItem.Toggle {
        val title = localizationsProvider.localize(
            type = LocalizationKey.TITLE,
            key = field.key
        )
        return localizationsProvider.localize(
            type = LocalizationKey.LABEL,
            key = field.key,
            metadata = field.metadata
        ).let { localization ->
            FormItem.VisibleFormItem.Toggle(
                position = position,
                isVisible = field.isVisible,
                field = field,
                title = title.text,
                description = localization.text,
                clickableTexts = mapLinks(localization.links)
            )
        }
    }

    /**
     * Keeps link order and pairs each link's text with its url.
     */
    private fun mapLinks(links: List<Link>): List<ClickableTextUiModel> = links.map { link ->
        ClickableTextUiModel(link.text, link.url)
    }

    /**
     * With shouldAddOptional true, the LABEL text for hintKey is passed as fieldName into the
     * FIELDS OPTIONAL string, and that combined text is returned. With false, the plain label
     * comes back after a single lookup.
     */
    private fun resolveLabel(hintKey: String, shouldAddOptional: Boolean = false): String {
        val baseLabel = localizationsProvider.localize(
            type = LocalizationKey.LABEL,
            key = hintKey
        ).text

        return if (shouldAddOptional) {
            localizationsProvider.localize(
                type = LocalizationKey.FIELDS,
                key = "OPTIONAL",
                context = mapOf("fieldName" to baseLabel)
            ).text
        } else {
            baseLabel
        }
    }

    /**
     * A null hint key skips the lookup and yields an empty string.
     */
    private fun resolveHint(hintKey: String?): String = hintKey?.let {
        localizationsProvider.localize(type = LocalizationKey.HINT, key = it).text
    }.orEmpty()

    // Pairs each country calling code picker index with a phone input index, in order of appearance.
    private fun buildPhoneIndexMap(domainFields: List<FormElement>): Map<Int, Int> {
        // Calling code pickers are identified by variableName, so other Standard pickers never
        // take part in pairing.
        val countryCodeIndexes = domainFields.withIndex()
            .filter { (_, field) ->
                field is FormElement.InputField.SelectField.Standard && field.variableName == COUNTRY_CALLING_CODE_VARIABLE_NAME }
            .map { it.index }

        val phoneNumberIndexes = domainFields.withIndex()
            .filter { (_, field) -> field is FormElement.InputField.TextField.Phone }
            .map { it.index }

        // zip pairs the nth calling code picker with the nth phone field, whatever lies between
        // them, and drops extras. For example, pickers at [1, 5] and phones at [3] give {1=3},
        // leaving the picker at 5 to be mapped as a plain picker.
        return countryCodeIndexes.zip(phoneNumberIndexes).toMap()
    }

    companion object {
        /**
         * SearchScreenUiModelMapper compares against the same literal; changing only one of the
         * two would make the mappers treat calling code pickers differently.
         */
        @VisibleForTesting
        const val COUNTRY_CALLING_CODE_VARIABLE_NAME = "countryCallingCode"
    }
}
