/*
 * Describes how each KYC field appears in the personal-info form: optionsForField gives the picker
 * entries, validateFieldState gives a repeat limit parsed from the field pattern, and
 * fieldLabelRes gives the label. Each when covers every KycField with no else branch, so a new
 * KycField value fails to compile until all three handle it.
 */
package app.prepaid.mapper

import android.content.res.Resources
import androidx.annotation.StringRes
import app.cards3.KycField
import app.payment2.RepeatCountParser
import com.fenretia.wallet.prepaid.ui.model.PrepaidCardFieldState
import res.ResourceIds

/**
 * Null means the field has no fixed choices. NATIONALITY keeps the server values, while income and
 * status options are rewritten for display.
 */
fun optionsForField(fieldName: KycField, range: List<String>, resources: Resources): List<String>? =
    when (fieldName) {
        KycField.NATIONALITY -> range
        KycField.MONTHLY_INCOME -> decorateRangeLabels(range, resources)
        KycField.OCCUPATION, KycField.MARITAL_STATUS -> localizeStatusOptions(range, resources)
        KycField.CPF,
        KycField.DNI,
        KycField.MOTHERS_NAME,
        KycField.PEP,
        KycField.PHONE_NUMBER,
        KycField.SO,
        KycField.UNKNOWN -> null
    }

/**
 * Only DNI and PHONE_NUMBER get a value, and a null pattern is parsed as an empty string.
 */
fun validateFieldState(fieldName: PrepaidCardFieldState): Int? =
    when (fieldName.fieldName) {
        KycField.DNI, KycField.PHONE_NUMBER ->
            RepeatCountParser.parseMaxRepeat(fieldName.pattern.orEmpty())

        KycField.MONTHLY_INCOME,
        KycField.OCCUPATION,
        KycField.MARITAL_STATUS,
        KycField.PEP,
        KycField.CPF,
        KycField.MOTHERS_NAME,
        KycField.NATIONALITY,
        KycField.SO,
        KycField.UNKNOWN -> null
    }

@StringRes
fun fieldLabelRes(fieldName: KycField): Int? {
    return when (fieldName) {
        KycField.NATIONALITY -> ResourceIds.NATIONALITY
        KycField.CPF -> ResourceIds.CPF
        KycField.DNI -> ResourceIds.DNI
        KycField.MARITAL_STATUS -> ResourceIds.MARITAL_STATUS
        KycField.MONTHLY_INCOME -> ResourceIds.MONTHLY_INCOME
        KycField.MOTHERS_NAME -> ResourceIds.MOTHERS_NAME
        KycField.OCCUPATION -> ResourceIds.OCCUPATION
        KycField.PEP -> ResourceIds.PEP
        KycField.PHONE_NUMBER -> ResourceIds.PHONE_NUMBER
        // SO still returns a resource, the generic UNKNOWN_STRING, while UNKNOWN returns null.
        KycField.SO -> ResourceIds.UNKNOWN_STRING
        KycField.UNKNOWN -> null
    }
}

/**
 * Only the ends are wrapped: for ["1000", "2000", "3000"] the first takes INCOME_OUT_OF_LABEL, the
 * last takes INCOME_ABOVE_LABEL, and the middle stays as is. Index 0 is checked first, so a
 * one-item list gets only the first label.
 */
private fun decorateRangeLabels(range: List<String>, resources: Resources): List<String> {
    return range.mapIndexed { index, option ->
        when (index) {
            0 -> resources.getString(ResourceIds.INCOME_OUT_OF_LABEL, option)
            range.lastIndex -> resources.getString(ResourceIds.INCOME_ABOVE_LABEL, option)
            else -> option
        }
    }
}

/**
 * Codes are matched exactly and case-sensitively, and an unlisted code is shown as its raw value.
 */
private fun localizeStatusOptions(range: List<String>, resources: Resources): List<String> {
    return range.map { option ->
        when (option) {
            "SINGLE" -> resources.getString(ResourceIds.SINGLE)
            "MARRIED" -> resources.getString(ResourceIds.MARRIED)
            "WIDOWED" -> resources.getString(ResourceIds.WIDOWED)
            "DIVORCED" -> resources.getString(ResourceIds.DIVORCED)
            "CONVIVIAL_UNION" -> resources.getString(ResourceIds.CONVIVIAL_UNION)
            "MONOTRIBUTIST" -> resources.getString(ResourceIds.MONOTRIBUTIST)
            "AUTONOMOUS" -> resources.getString(ResourceIds.AUTONOMOUS)
            "UNEMPLOYED" -> resources.getString(ResourceIds.UNEMPLOYED)
            "RETIRED" -> resources.getString(ResourceIds.RETIRED)
            "EMPLOYED" -> resources.getString(ResourceIds.EMPLOYED)
            else -> option
        }
    }
}
