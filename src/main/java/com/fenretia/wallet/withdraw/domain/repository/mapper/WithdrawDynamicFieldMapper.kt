/*
 * Turns withdraw field descriptions received from the network into form fields for the UI. Each
 * public entry point passes its WithdrawField items through toFormField, which picks a builder by
 * FieldType. The builders fill their captions from the companion lookup tables: they use the
 * Android Resources string when a key is listed, and otherwise the field's own defaultTranslation
 * or title. The two details variants also append a confirmation checkbox, and they differ only in
 * the string resource used for its sentence. A field of type UNKNOWN aborts the whole mapping with
 * an exception.
 */
package com.fenretia.wallet.withdraw.domain.repository.mapper

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.withdraw.data.network.model.Value
import com.fenretia.wallet.withdraw.data.network.model.WithdrawField
import withdrawcommon.FieldType
import app.form.CheckBoxField
import app.form.DatePickerField
import app.form.FormField
import app.form.InputField
import app.form.InputFilter2 as InputFilterType
import app.form.LabelField
import app.form.PhoneNumberField
import app.form.PickerField
import app.form.RadioButtonField
import app.form.ValueChoice
import strings.StringResources

class WithdrawDynamicFieldMapper(
    private val resources: Resources
) {

    /**
     * The date picker keeps the incoming value as its default and is mandatory only when that
     * value is non-empty; a null pattern becomes an empty string.
     */
    private fun toDateField(withdrawField: WithdrawField): FormField = DatePickerField(
        field = withdrawField.field,
        label = getHintText(withdrawField),
        defaultValue = withdrawField.value,
        valuePattern = withdrawField.valuePattern.orEmpty(),
        isMandatory = !withdrawField.value.isNullOrEmpty()
    )

    /**
     * Because this when is an expression with no else branch, it must stay exhaustive over
     * FieldType. An UNKNOWN type throws IllegalArgumentException, which propagates out of every
     * public mapping method, so a single such field fails the whole list.
     */
    private fun toFormField(withdrawField: WithdrawField): FormField =
        when (withdrawField.type) {
            FieldType.TEXT_FIELD -> toTextField(withdrawField)
            FieldType.PICKER -> toPickerField(withdrawField)
            FieldType.LABEL -> toLabelField(withdrawField)
            FieldType.PHONE_NUMBER -> toPhoneField(withdrawField)
            FieldType.RADIO_BUTTON -> toRadioField(withdrawField)
            FieldType.DATE_PICKER -> toDateField(withdrawField)
            FieldType.UNKNOWN -> throw IllegalArgumentException("Unknown field type")
        }

    /**
     * A text field that arrives with a non-empty value is both mandatory and disabled, so the user
     * sees a locked value. A null or empty value leaves the field editable and optional.
     */
    private fun toTextField(withdrawField: WithdrawField): InputField = InputField(
        field = withdrawField.field,
        label = getHintText(withdrawField),
        isMandatory = !withdrawField.value.isNullOrEmpty(),
        inputFilter = inputTypeFor(withdrawField.field),
        valuePattern = withdrawField.valuePattern.orEmpty(),
        defaultValue = withdrawField.value,
        isEnabled = withdrawField.value.isNullOrEmpty()
    )

    /**
     * Matching is exact and case-sensitive on the field name. For example, "iban" or "swift" gives
     * NO_WHITE_SPACE, while "IBAN" or any other name gets DEFAULT.
     */
    private fun inputTypeFor(field: String): InputFilterType = when(field) {
        "iban", "swift" -> InputFilterType.NO_WHITE_SPACE
        else -> InputFilterType.DEFAULT
    }

    /**
     * Labels read the label table rather than the hint table. They therefore fall back to
     * defaultTranslation unless the translation key is one of the three keys listed there.
     */
    private fun toLabelField(withdrawField: WithdrawField): LabelField = LabelField(
        field = withdrawField.field,
        label = getLabelText(withdrawField)
    )

    /**
     * The country code prefix text always comes from resources. The default prefix is the raw
     * title of the first choice, not its translated label, and it is null when there are no
     * choices. The helper text is null unless the key has an additional-details entry, such as BIC
     * or MOBILE_NUMBER.
     */
    private fun toPhoneField(withdrawField: WithdrawField): FormField = PhoneNumberField(
        prefixLabel = resources.getString(StringResources.phoneDefaultCountryCode),
        label = getHintText(withdrawField),
        valueChoiceList = withdrawField.valueChoice.toChoices(),
        defaultPrefixValue = withdrawField.valueChoice?.firstOrNull()?.title,
        helperText = getAdditionalDetails(withdrawField),
        valuePattern = withdrawField.valuePattern.orEmpty(),
        field = withdrawField.field,
        isMandatory = false
    )

    /**
     * Pickers start with no selection and are never mandatory, whatever value the network sent.
     */
    private fun toPickerField(withdrawField: WithdrawField): PickerField = PickerField(
        defaultValue = null,
        field = withdrawField.field,
        valueChoiceList = withdrawField.valueChoice.toChoices(),
        label = getHintText(withdrawField),
        isMandatory = false
    )

    /**
     * Like labels, radio buttons take their caption from the label table, and they are never
     * mandatory.
     */
    private fun toRadioField(withdrawField: WithdrawField): FormField = RadioButtonField(
        field = withdrawField.field,
        label = getLabelText(withdrawField),
        valueChoiceList = withdrawField.valueChoice.toChoices(),
        isMandatory = false
    )

    /**
     * Each choice keeps its raw value as the key and shows a translated caption. A null list
     * yields an empty list rather than null.
     */
    private fun List<Value>?.toChoices(): List<ValueChoice> =
        this?.map { value ->
            ValueChoice(
                key = value.value,
                value = getChoiceLabel(value)
            )
        } ?: listOf()

    /**
     * Returns null when the translation key has no entry, so the phone field gets no helper text
     * instead of a fallback string.
     */
    @VisibleForTesting
    internal fun getAdditionalDetails(field: WithdrawField): String? =
        ADDITIONAL_DETAILS_STRINGS[field.translationKey]?.let {
            resources.getString(it)
        }

    /**
     * For example, key "IBAN" resolves to the ibanHint string, while an unlisted key such as "FOO"
     * returns defaultTranslation unchanged.
     */
    @VisibleForTesting
    internal fun getHintText(field: WithdrawField): String =
        WITHDRAW_HINT_STRINGS[field.translationKey]?.let {
            resources.getString(it)
        } ?: field.defaultTranslation

    @VisibleForTesting
    internal fun getLabelText(field: WithdrawField): String =
        WITHDRAW_LABEL_STRINGS[field.translationKey]?.let {
            resources.getString(it)
        } ?: field.defaultTranslation

    /**
     * Choices are looked up by their value, not by a translation key. Value "CHECKING" gives the
     * checkingChoice string, and an unlisted value falls back to its title.
     */
    @VisibleForTesting
    internal fun getChoiceLabel(value: Value): String =
        WITHDRAW_CHOICES_STRINGS[value.value]?.let {
            resources.getString(it)
        } ?: value.title


    /**
     * Maps the list in order and appends one unchecked confirmation checkbox at the end. The
     * checkbox uses the link text both as its field key and as the argument formatted into the
     * confirmation sentence. A null input skips the mapping, and requireNotNull then throws
     * IllegalArgumentException. An empty list still yields a list that holds just the checkbox.
     */
    fun toDetailsFieldsWithFooter(detailsFields: List<WithdrawField>?): List<FormField> {
        val details = detailsFields
            ?.map { toFormField(it) }
            ?.toMutableList()
        val checkBoxHint = resources.getString(StringResources.confirmationLinkText)
        details?.add(
            CheckBoxField(
                field = checkBoxHint,
                checked = false,
                clickablePart = "",
                label = resources.getString(StringResources.detailsConfirmationText, checkBoxHint)
            )
        )
        return requireNotNull(details) { "Details fields cannot be null" }
    }

    /**
     * Follows the same steps as toDetailsFieldsWithFooter, including the failure on null input and
     * the checkbox-only result for an empty list; only the confirmation sentence resource differs.
     */
    fun toDetailsFieldsWithSecondaryFooter(detailsFields: List<WithdrawField>?): List<FormField> {
        val details = detailsFields
            ?.map { toFormField(it) }
            ?.toMutableList()
        val checkBoxHint = resources.getString(StringResources.confirmationLinkText)
        details?.add(
            CheckBoxField(
                field = checkBoxHint,
                checked = false,
                clickablePart = "",
                label = resources.getString(StringResources.detailsSecondaryConfirmationText, checkBoxHint)
            )
        )
        return requireNotNull(details) { "Details fields cannot be null" }
    }

    /**
     * Unlike the details variants, this takes a non-null list and adds no footer, so an empty list
     * gives an empty result.
     */
    fun toFormFields(detailsFields: List<WithdrawField>): List<FormField> =
        detailsFields.map { field ->
            toFormField(field)
        }

    /**
     * Wraps the single mapped field in a one-element list, matching the List return type of the
     * other entry points.
     */
    fun toProfileDeterminerFields(profileDeterminerField: WithdrawField): List<FormField> =
        listOf(toFormField(profileDeterminerField))

    companion object {
        // Keyed by the server translation key; any key missing here makes getHintText fall back to
        // defaultTranslation. NUBAN shares the account number hint with ACCOUNT_NUMBER.
        @VisibleForTesting
        val WITHDRAW_HINT_STRINGS = mapOf(
            "NATIONALITY" to StringResources.nationalityHint,
            "ID_DOCUMENT_NUMBER" to StringResources.idDocumentNumberHint,
            "BANK_CODE" to StringResources.bankCodeHint,
            "ACCOUNT_NUMBER" to StringResources.accountNumberHint,
            "ACCOUNT_TYPE" to StringResources.accountTypeHint,
            "IBAN" to StringResources.ibanHint,
            "SWIFT" to StringResources.swiftHint,
            "BIC" to StringResources.bicHint,
            "ID_DOCUMENT_EXPIRATION" to StringResources.idDocumentExpirationHint,
            "NUBAN" to StringResources.accountNumberHint,
            "PROVIDER_BANK_CODE" to StringResources.providerBankCodeHint,
            "BANK_PROFILE" to StringResources.bankProfileHint,
            "CYRILLIC_FIRST_NAME" to StringResources.cyrillicFirstNameHint,
            "CYRILLIC_LAST_NAME" to StringResources.cyrillicLastNameHint,
            "CYRILLIC_MIDDLE_NAME" to StringResources.cyrillicMiddleNameHint,
            "PROVIDER_BRANCH_CODE" to StringResources.providerBranchCodeHint,
            "PROVIDER_BRANCH_NAME" to StringResources.providerBranchNameHint,
            "LOCAL_FIRST_NAME" to StringResources.localFirstNameHint,
            "LOCAL_MIDDLE_NAME" to StringResources.localMiddleNameHint,
            "LOCAL_LAST_NAME" to StringResources.localLastNameHint,
            "TELEPHONE_NUMBER" to StringResources.telephoneNumberHint,
            "BANK_BRANCH_NAME" to StringResources.bankBranchNameHint,
            "TAX_IDENTIFICATION" to StringResources.taxIdentificationHint,
            "CHINESE_BANK_NAME" to StringResources.chineseBankNameHint,
            "CHINESE_BANK_CITY" to StringResources.chineseBankCityHint,
            "CHINESE_NAME" to StringResources.chineseNameHint,
            "CHINESE_BANK_PROVINCE" to StringResources.chineseBankProvinceHint,
            "CHINESE_BANK_BRANCH_NAME" to StringResources.chineseBankBranchNameHint,
            "BANK_STATE_BRANCH" to StringResources.bankStateBranchHint,
            "BIK" to StringResources.bikHint,
            "BRANCH_OFFICE" to StringResources.branchOfficeHint,
            "CLEARING_NUMBER" to StringResources.clearingNumberHint,
            "ID_DOCUMENT_TYPE" to StringResources.idDocumentTypeHint,
            "IFSC_CODE" to StringResources.ifscCodeHint,
            "MOBILE_NUMBER" to StringResources.mobileNumberHint,
            "MOBILE_OPERATOR" to StringResources.mobileOperatorHint
        )

        @VisibleForTesting
        val ADDITIONAL_DETAILS_STRINGS = mapOf(
            "BIC" to StringResources.bicAdditionalDetails,
            "MOBILE_NUMBER" to StringResources.mobileNumberAdditionalDetails
        )

        @VisibleForTesting
        val WITHDRAW_LABEL_STRINGS = mapOf(
            "ACCOUNT_IN_CURRENCY" to StringResources.accountInCurrencyLabel,
            "IS_ACCOUNT_IN_LOCAL_CURRENCY" to StringResources.isAccountInLocalCurrencyLabel,
            "ACCOUNT_IN_CURRENCY_NGR" to StringResources.accountInCurrencyNgrLabel
        )

        // Keyed by the choice value, not the translation key. SocialSecurityNumber and
        // SocialSecurity map to the same string, and the keys mix casing styles, so a lookup only
        // hits when the server value matches exactly.
        @VisibleForTesting
        val WITHDRAW_CHOICES_STRINGS = mapOf(
            "TaxIdentificationNumber" to StringResources.taxIdentificationNumberChoice,
            "STATE" to StringResources.stateChoice,
            "PLACE_OF_BIRTH" to StringResources.placeOfBirthChoice,
            "POSTAL_CODE" to StringResources.postalCodeChoice,
            "ID_DOCUMENT_ISSUER_COUNTRY" to StringResources.idDocumentIssuerCountryChoice,
            "ForeignerIdentityCard" to StringResources.foreignerIdentityCardChoice,
            "IdentityCard" to StringResources.identityCardChoice,
            "RUT" to StringResources.rutChoice,
            "CustomerNumber" to StringResources.customerNumberChoice,
            "DriversLicenseNumber" to StringResources.driversLicenseNumberChoice,
            "SocialSecurityNumber" to StringResources.socialSecurityNumberChoice,
            "PassportNumber" to StringResources.passportNumberChoice,
            "BusinessRegistrationNumber" to StringResources.businessRegistrationNumberChoice,
            "AlienRegistrationNumber" to StringResources.alienRegistrationNumberChoice,
            "IDCard" to StringResources.idCardChoice,
            "RegistrationNumber" to StringResources.registrationNumberChoice,
            "SocialSecurity" to StringResources.socialSecurityNumberChoice,
            "EmployerIdentificationNumber" to StringResources.employerIdentificationNumberChoice,
            "IdentityCardNumber" to StringResources.identityCardNumberChoice,
            "Passport" to StringResources.passportChoice,
            "TravelAgentLicenseNumber" to StringResources.travelAgentLicenseNumberChoice,
            "GovernmentNationalID" to StringResources.governmentNationalIdChoice,
            "LicenseNumber" to StringResources.licenseNumberChoice,
            "CHECKING" to StringResources.checkingChoice,
            "SAVINGS" to StringResources.savingsChoice
        )
    }
}
