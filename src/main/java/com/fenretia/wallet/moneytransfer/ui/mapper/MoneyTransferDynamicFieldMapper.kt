/*
 * Turns a server-described list of payment instrument fields into form field models. It picks the
 * model from each field's type string and drops types it does not recognise. mapFields walks the
 * list once, in order, and hands each field to a builder for picker, text, phone or date input.
 * The builders share the extension helpers below: labels come from TransferFieldLabels with an
 * optional suffix, choice lists go through the injected CountryItemMapper and are sorted by value,
 * and the two country fields named in the companion resolve their default through CountryResolver.
 * Pickers also search the whole list for a field that depends on them.
 */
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
import app.form.InputFilter2 as InputFilterType
import app.form.PhoneNumberField
import app.form.PickerField
import app.form.TimeFrame
import app.form.Tooltip
import app.p2p.model.PaymentInstrumentField
import app.transfer.labels.TransferFieldLabels
import session.CountryResolver
import strings.StringIds

internal class MoneyTransferDynamicFieldMapper(
    private val resources: Resources,
    private val moneyTransferValueChoiceMapper: CountryItemMapper,
    private val countryNameRepository: CountryResolver
) {
    /**
     * Returns fields in input order. A type matching none of the four values yields null, which
     * the ?.apply skips, so an empty or all-unknown input gives an empty list. The whole input
     * list goes to the picker builder so it can find dependents.
     */
    fun mapFields(
        fields: List<PaymentInstrumentField>,
        moneyTransferData: MoneyTransferData
    ): List<FormField> {
        val formFieldList = arrayListOf<FormField>()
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

    private fun createDatePickerField(paymentInstrumentField: PaymentInstrumentField): DatePickerField {
        // Null or blank defaults, and ones for which ISO parsing returns null, leave the date
        // picker with no default.
        val dateValue = formatDefaultValue(paymentInstrumentField.defaultValue)
        return DatePickerField(
            defaultValue = dateValue,
            timeFrame = paymentInstrumentField.getDateRestriction(),
            valuePattern = paymentInstrumentField.valuePattern.orEmpty(),
            field = paymentInstrumentField.field,
            label = paymentInstrumentField.getFieldLabel(),
            isMandatory = paymentInstrumentField.isMandatory,
            errorKey = paymentInstrumentField.errorKey
        )
    }

    /**
     * Always enabled and uses the default filter; the tooltip is null when no placeholder exists
     * for the field name.
     */
    private fun createTextField(paymentInstrumentField: PaymentInstrumentField) =
        InputField(
            defaultValue = paymentInstrumentField.defaultValue,
            isEnabled = true,
            inputFilter = InputFilterType.DEFAULT,
            tooltip = paymentInstrumentField.buildFieldPlaceholder(),
            valuePattern = paymentInstrumentField.valuePattern.orEmpty(),
            field = paymentInstrumentField.field,
            label = paymentInstrumentField.getFieldLabel(),
            isMandatory = paymentInstrumentField.isMandatory,
            errorKey = paymentInstrumentField.errorKey
        )

    /**
     * The fixed phone label goes in prefixLabel, and the per-field label goes in label. For example,
     * dialCode 44 gives the prefix "+44".
     */
    private fun createPhoneNumberField(
        paymentInstrumentField: PaymentInstrumentField,
        moneyTransferData: MoneyTransferData
    ) = PhoneNumberField(
        prefixLabel = resources.getString(StringIds.phoneNumberLabel),
        defaultPrefixValue = formatDialCode(moneyTransferData),
        defaultNumberValue = paymentInstrumentField.resolveDisplayValue(),
        valuePattern = paymentInstrumentField.valuePattern.orEmpty(),
        valueChoiceList = paymentInstrumentField.valueChoiceList?.let { valueChoiceList ->
            moneyTransferValueChoiceMapper.toItems(valueChoiceList, paymentInstrumentField.isCountryField())
                .sortedBy { it.value }
        }.orEmpty(),
        field = paymentInstrumentField.field,
        label = paymentInstrumentField.getFieldLabel(),
        isMandatory = paymentInstrumentField.isMandatory,
        errorKey = paymentInstrumentField.errorKey
    )

    /**
     * Country fields get a CountryPickerField and all others a PickerField, built from the same
     * values. childId is null when no field in the list depends on this one.
     */
    private fun createPickerField(
        paymentInstrumentField: PaymentInstrumentField,
        paymentInstrumentFields: List<PaymentInstrumentField>
    ): FormField = if (paymentInstrumentField.isCountryField()) {
        CountryPickerField(
            defaultValue = paymentInstrumentField.resolveDisplayValue(),
            valueChoiceList = paymentInstrumentField.buildOptions(),
            field = paymentInstrumentField.field,
            label = paymentInstrumentField.getFieldLabel(),
            isMandatory = paymentInstrumentField.isMandatory,
            errorKey = paymentInstrumentField.errorKey,
            childId = paymentInstrumentFields.findOptionLabel(paymentInstrumentField)
        )
    } else {
        PickerField(
            defaultValue = paymentInstrumentField.resolveDisplayValue(),
            valueChoiceList = paymentInstrumentField.buildOptions(),
            field = paymentInstrumentField.field,
            label = paymentInstrumentField.getFieldLabel(),
            isMandatory = paymentInstrumentField.isMandatory,
            errorKey = paymentInstrumentField.errorKey,
            childId = paymentInstrumentFields.findOptionLabel(paymentInstrumentField)
        )
    }

    /**
     * Rebuilds the pair list on every call and returns the childId of the first pair whose
     * parentField equals this field's name.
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

    private fun formatDialCode(moneyTransferData: MoneyTransferData) = "+${moneyTransferData.getDialPrefix()}"

    /**
     * Mandatory fields get the plain label; optional ones get the label with a suffix.
     */
    private fun PaymentInstrumentField.getFieldLabel() =
        if (isMandatory) TransferFieldLabels.getFieldLabel(resources, field)
        else TransferFieldLabels.getLabelWithSuffix(resources, field)

    /**
     * isFutureDate is nullable: true limits the picker to future dates, false to past dates, and
     * null allows any date.
     */
    private fun PaymentInstrumentField.getDateRestriction() =
        when (isFutureDate) {
            true -> TimeFrame.FUTURE_DATE
            false -> TimeFrame.PAST_DATE
            null -> TimeFrame.ANY_DATE
        }

    /**
     * Country fields treat the default as a country code and show its resolved name, falling back
     * to the code itself, with a null default becoming an empty string. Other fields show the
     * title of the choice whose value equals the default, or else the raw default, which may be
     * null. For example, default "A" with a choice of value "A" and title "Alpha" shows "Alpha".
     */
    private fun PaymentInstrumentField.resolveDisplayValue() =
        when {
            isCountryField() -> {
                val countryCode = defaultValue.orEmpty()
                resolveCountryName(countryCode, defaultValue.orEmpty())
            }

            else -> findSelectedValueTitle() ?: defaultValue
        }

    /**
     * A missing choice list gives an empty list; the mapper is told whether this is a country
     * field.
     */
    private fun PaymentInstrumentField.buildOptions() =
        valueChoiceList?.let { valueChoiceList ->
            moneyTransferValueChoiceMapper.toItems(valueChoiceList, isCountryField())
                .sortedBy { it.value }
        }.orEmpty()

    private fun PaymentInstrumentField.findSelectedValueTitle() =
        valueChoiceList?.firstOrNull { valueChoice -> valueChoice.value == defaultValue }?.title

    /**
     * Uses the resolved name only when it is non-blank; otherwise it returns the fallback.
     */
    private fun resolveCountryName(countryCode: String, fallback: String) =
        if (countryNameRepository.getCountryName(countryCode).isNonBlank()) {
            countryNameRepository.getCountryName(countryCode)
        } else {
            fallback
        }

    /**
     * Builds a Tooltip only when a placeholder string exists, using it as the title and the
     * tooltip text, or an empty string, as the description.
     */
    private fun PaymentInstrumentField.buildFieldPlaceholder() =
        TransferFieldLabels.getFieldPlaceholder(resources, field)?.let { placeholder ->
            Tooltip(
                description = TransferFieldLabels.getFieldTooltip(resources, field).orEmpty(),
                title = placeholder
            )
        }

    /**
     * Matches by exact field name against the two companion constants.
     */
    private fun PaymentInstrumentField.isCountryField() =
        FIELD_NATIONALITY == field ||
            FIELD_BENEFICIARY_ADDRESS_COUNTRY == field

    private fun formatDefaultValue(rawDate: String?) =
        rawDate.takeIf { it.isNonBlank() }
            ?.parseLocalIsoCalendar()
            ?.let(::formatIsoDate)

    companion object {
        private const val FIELD_NATIONALITY = "nationality"
        private const val FIELD_BENEFICIARY_ADDRESS_COUNTRY = "beneficiaryAddressCountry"
    }
}
