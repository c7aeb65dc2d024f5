/*
 * Turns a form field's option list into picker entries sorted for display. mapToPickerOptions
 * picks a label function and a value function by the field's variable name. Country, currency and
 * calling-code fields get names and flags from the supported-list objects. Any other name gets a
 * localized label and a null value. Each option keeps its key and value, and the result is sorted
 * by display value.
 */
package com.fenretia.wallet.obrovia.domain.repository.mapper

import androidx.annotation.VisibleForTesting
import app.attestation.Option2 as Option
import app.attestation.PickerOption
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import com.fenretia.wallet.obrovia.utils.SupportedCallingCodes
import com.fenretia.wallet.obrovia.utils.SupportedCountries
import com.fenretia.wallet.obrovia.utils.SupportedCurrencies
import localization.LocalizationKey

class OptionsToPickerOptionsMapper(
    private val localizations: LocalizationsProvider,
    private val supportedCountries: SupportedCountries,
    private val supportedCurrencies: SupportedCurrencies,
    private val supportedCallingCodes: SupportedCallingCodes
) {
    /**
     * Matching uses exact string literals, so an unlisted or differently cased name, such as
     * "Nationality", falls through to the localized label.
     */
    private fun createLabelMapper(variableName: String): (Option) -> String {
        return when (variableName) {
            "nationality", "secondNationality", "countryOfResidence" -> {
                ::countryLabel
            }

            "currencyCode" -> {
                ::currencyLabel
            }

            "countryCallingCode" -> {
                ::callingCodeLabel
            }

            else -> {
                ::optionLabel
            }
        }
    }

    private fun countryLabel(option: Option): String {
        return supportedCountries.getCountryName(option.key)
    }

    private fun currencyLabel(option: Option): String {
        return supportedCurrencies.getCurrencyName(option.key)
    }

    private fun callingCodeLabel(option: Option): String {
        return supportedCallingCodes.getCallingCodeName(option.key)
    }

    /**
     * Looks the key up under the OPTIONS group; this is the fallback for every name not listed
     * above.
     */
    private fun optionLabel(option: Option): String {
        return localizations.localize(LocalizationKey.OPTIONS, option.key).text
    }

    /**
     * Must list the same names as createLabelMapper, or a field could get a country label with a
     * null flag, or the reverse.
     */
    private fun createValueMapper(variableName: String): (Option) -> Int? {
        return when (variableName) {
            "nationality", "secondNationality", "countryOfResidence" -> {
                ::countryValue
            }

            "currencyCode" -> {
                ::currencyValue
            }

            "countryCallingCode" -> {
                ::callingCodeValue
            }

            else -> {
                // Nothing? is a subtype of Int?, so this reference fits the (Option) -> Int?
                // return type.
                NullValueMapper::map
            }
        }
    }

    private fun countryValue(option: Option) = supportedCountries.getCountryFlag(option.key)
    private fun currencyValue(option: Option) = supportedCurrencies.getCurrencyFlag(option.key)
    private fun callingCodeValue(option: Option) = supportedCallingCodes.getCallingCodeFlag(option.key)


    public fun mapToPickerOptions(
        variableName: String,
        options: List<Option>?
    ): List<PickerOption> {
        // A null option list yields an empty list rather than an error; an empty list also maps to
        // empty.
        if (options == null)
            return emptyList()

        val labelMapper = createLabelMapper(variableName)
        val valueMapper = createValueMapper(variableName)
        val mapped =
            options.map { option -> PickerOption(option.key, option.value, labelMapper(option), valueMapper(option)) }
        // compareValues puts a null display value before any non-null one, and sortedWith is
        // stable, so equal values keep their input order.
        return mapped.sortedWith(LabelComparator())
    }

    private object NullValueMapper {
        public fun map(@Suppress("UNUSED_PARAMETER") option: Option): Nothing? {
            return null
        }
    }

    private class LabelComparator : Comparator<PickerOption> {

        override fun compare(item1: PickerOption, item2: PickerOption): Int {
            return compareValues(item1.displayValue, item2.displayValue)
        }
    }

    /**
     * The when blocks use these strings as literals, so renaming a constant alone does not change
     * which mapper a field gets.
     */
    companion object {
        @VisibleForTesting
        const val COUNTRY_CALLING_CODE_VARIABLE_NAME = "countryCallingCode"

        @VisibleForTesting
        const val COUNTRY_OF_RESIDENCE_VARIABLE_NAME = "countryOfResidence"

        @VisibleForTesting
        const val CURRENCY_CODE_VARIABLE_NAME = "currencyCode"

        @VisibleForTesting
        const val NATIONALITY_VARIABLE_NAME = "nationality"

        @VisibleForTesting
        const val SECOND_NATIONALITY_VARIABLE_NAME = "secondNationality"
    }
}
