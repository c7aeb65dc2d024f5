package com.fenretia.wallet.moneytransfer.ui.mapper

import activityresult.formatIsoDate
import activityresult.isNonBlank
import activityresult.parseLocalIsoCalendar
import android.content.res.Resources
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.api.model.PaymentInstrumentFieldType
import countries.CountryItemMapper
import countries.ParentChildFields
import app.form.CountryPickerField
import app.form.DatePickerField
import app.form.FormField
import app.form.InputField
import form.InputFilterType
import app.form.PhoneNumberField
import app.form.PickerField
import app.form.TimeFrame
import app.form.Tooltip
import app.p2p.model.PaymentInstrumentField
import app.transfer.labels.TransferFieldLabels
import session.CountryResolver
import strings.StringIds

/**
 * Turns server-described payment instrument fields into form fields.
 */
internal class MoneyTransferDynamicFieldMapper(
    private val resources: Resources,
    private val moneyTransferValueChoiceMapper: CountryItemMapper,
    private val countryNameRepository: CountryResolver
) {
    fun mapFields(
        fields: List<PaymentInstrumentField>,
        moneyTransferData: MoneyTransferData
    ): List<FormField> {
        val formFieldList = arrayListOf<FormField>()
        // Output keeps input order. Types not matched below map to null and are dropped.
        fields.forEach { paymentInstrumentField ->
            when (paymentInstrumentField.type) {
                PaymentInstrumentFieldType.PICKER.value -> {
                    createPickerField(paymentInstrumentField, fields)
                }
                PaymentInstrumentFieldType.TEXT_FIELD.value -> {
                    createTextField(paymentInstrumentField)
                }
                PaymentInstrumentFieldType.PHONE_NUMBER.value -> {
                    createPhoneNumberField(paymentInstrumentField, moneyTransferData)
                }
                PaymentInstrumentFieldType.DATE_PICKER.value -> {
                    createDatePickerField(paymentInstrumentField)
                }
                else -> null
            }?.apply { formFieldList.add(this) }
        }
        return formFieldList
    }

    /**
     * A null or blank default leaves the picker without a value.
     */
    private fun createDatePickerField(paymentInstrumentField: PaymentInstrumentField): DatePickerField {
        val dateValue = formatDefaultValue(paymentInstrumentField.defaultValue)
        return DatePickerField(
            value = dateValue,
            dateRestriction = paymentInstrumentField.getDateRestriction(),
            dateFormat = paymentInstrumentField.valuePattern.orEmpty(),
            fieldName = paymentInstrumentField.field,
            label = paymentInstrumentField.getFieldLabel(),
            isRequired = paymentInstrumentField.isMandatory,
            errorKey = paymentInstrumentField.errorKey
        )
    }

    private fun createTextField(paymentInstrumentField: PaymentInstrumentField) =
        InputField(
            value = paymentInstrumentField.defaultValue,
            isEnabled = true,
            inputFilter = InputFilterType.DEFAULT,
            tooltip = paymentInstrumentField.buildFieldPlaceholder(),
            regexPattern = paymentInstrumentField.valuePattern.orEmpty(),
            fieldName = paymentInstrumentField.field,
            label = paymentInstrumentField.getFieldLabel(),
            isRequired = paymentInstrumentField.isMandatory,
            errorKey = paymentInstrumentField.errorKey
        )

    /**
     * The fixed phone label goes in label, and the per-field label goes in label2. For example,
     * dialCode 44 gives the prefix "+44".
     */
    private fun createPhoneNumberField(
        paymentInstrumentField: PaymentInstrumentField,
        moneyTransferData: MoneyTransferData
    ) = PhoneNumberField(
        label = resources.getString(StringIds.phoneNumberLabel),
        prefix = formatDialCode(moneyTransferData),
        value = paymentInstrumentField.resolveDisplayValue(),
        regexPattern = paymentInstrumentField.valuePattern.orEmpty(),
        options = paymentInstrumentField.valueChoiceList?.let { valueChoiceList ->
            moneyTransferValueChoiceMapper.toItems(valueChoiceList, paymentInstrumentField.isCountryField())
                .sortedBy { it.value }
        }.orEmpty(),
        fieldName = paymentInstrumentField.field,
        label2 = paymentInstrumentField.getFieldLabel(),
        hasRequired = paymentInstrumentField.isMandatory,
        errorKey = paymentInstrumentField.errorKey
    )

    private fun createPickerField(
        paymentInstrumentField: PaymentInstrumentField,
        paymentInstrumentFields: List<PaymentInstrumentField>
    ) = if (paymentInstrumentField.isCountryField()) {
        CountryPickerField(
            title = paymentInstrumentField.resolveDisplayValue(),
            options = paymentInstrumentField.buildOptions(),
            fieldName = paymentInstrumentField.field,
            label2 = paymentInstrumentField.getFieldLabel(),
            hasRequired = paymentInstrumentField.isMandatory,
            errorKey = paymentInstrumentField.errorKey,
            childId = paymentInstrumentFields.findOptionLabel(paymentInstrumentField)
        )
    } else {
        PickerField(
            title = paymentInstrumentField.resolveDisplayValue(),
            options = paymentInstrumentField.buildOptions(),
            fieldName = paymentInstrumentField.field,
            label2 = paymentInstrumentField.getFieldLabel(),
            hasRequired = paymentInstrumentField.isMandatory,
            errorKey = paymentInstrumentField.errorKey,
            childId = paymentInstrumentFields.findOptionLabel(paymentInstrumentField)
        )
    }

    /**
     * Returns the name of the first field whose dependsOn equals this field's name, or null if no
     * field depends on it. The pairs are rebuilt on every call.
     */
    private fun List<PaymentInstrumentField>.findOptionLabel(paymentInstrumentField: PaymentInstrumentField) =
        collectFieldPairs()
            .firstOrNull { it.parentField == paymentInstrumentField.field }?.childId

    // Pairs every dependent field with the field it depends on.
    private fun List<PaymentInstrumentField>.collectFieldPairs() = mapNotNull { child ->
        child.dependsOn?.let { parent ->
            ParentChildFields(child.field, parent)
        }
    }

    private fun formatDialCode(moneyTransferData: MoneyTransferData) = "+${moneyTransferData.dialCode}"

    /**
     * Mandatory fields get the plain label, and optional ones get the label with a suffix.
     */
    private fun PaymentInstrumentField.getFieldLabel() =
        if (isMandatory) TransferFieldLabels.getFieldLabel(resources, field)
        else TransferFieldLabels.getLabelWithSuffix(resources, field)

    private fun PaymentInstrumentField.getDateRestriction() =
        when (futureDate) {
            true -> TimeFrame.FUTURE_DATE
            false -> TimeFrame.PAST_DATE
            null -> TimeFrame.ANY_DATE
        }

    /**
     * For country fields defaultValue is a country code. For other fields it is shown as the title
     * of the matching choice, or as itself if no choice matches.
     */
    private fun PaymentInstrumentField.resolveDisplayValue() =
        when {
            isCountryField() -> {
                val countryCode = defaultValue.orEmpty()
                // The code is also the fallback, so "DE" with no resolvable name is shown as "DE".
                resolveCountryName(countryCode, defaultValue.orEmpty())
            }

            else -> findSelectedValueTitle() ?: defaultValue
        }

    private fun PaymentInstrumentField.buildOptions() =
        valueChoiceList?.let { valueChoiceList ->
            moneyTransferValueChoiceMapper.toItems(valueChoiceList, isCountryField())
                .sortedBy { it.value }
        }.orEmpty()

    private fun PaymentInstrumentField.findSelectedValueTitle() =
        valueChoiceList?.firstOrNull { valueChoice -> valueChoice.value == defaultValue }?.title

    private fun resolveCountryName(countryCode: String, fallback: String) =
        if (countryNameRepository.getCountryName(countryCode).isNonBlank()) {
            countryNameRepository.getCountryName(countryCode)
        } else {
            fallback
        }

    private fun PaymentInstrumentField.buildFieldPlaceholder() =
        TransferFieldLabels.getFieldPlaceholder(resources, field)?.let { placeholder ->
            Tooltip(
                description = TransferFieldLabels.getFieldTooltip(resources, field),
                label = placeholder
            )
        }

    private fun PaymentInstrumentField.isCountryField() =
        FIELD_NATIONALITY == field ||
            FIELD_BENEFICIARY_ADDRESS_COUNTRY == field

    private fun formatDefaultValue(rawDate: String?) =
        rawDate.takeIf { it.isNonBlank() }
            ?.parseLocalIsoCalendar()
            ?.formatIsoDate()

    companion object {
        private const val FIELD_NATIONALITY = "nationality"
        private const val FIELD_BENEFICIARY_ADDRESS_COUNTRY = "beneficiaryAddressCountry"
    }
}
