/*
 * Turns network personal info fields into UI field states, choosing each state type from the
 * field's FormFieldType and keeping input order. Dropdown and redirect dropdown fields are dropped
 * when they have no options, and UNKNOWN fields are dropped too. Phone inputs receive the given
 * country code with a plus prefix. A null field list gives an empty result.
 */
package app.prepaid.mapper

import app.cards3.FormFieldType
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardPersonalInfoField
import com.fenretia.wallet.prepaid.ui.model.PrepaidCardFieldState

class PrepaidCardFieldMapper {

    /**
     * No lookup is done on countryCode; it is only prefixed, so the caller passes the digits: 44
     * becomes +44.
     */
    fun toFieldStates(
        fields: List<PrepaidCardPersonalInfoField>?,
        countryCode: String
    ): List<PrepaidCardFieldState> =
        buildList {
            // A field whose branch adds nothing simply leaves no entry in the built list.
            fields?.forEach {
                when (it.fieldType) {
                    FormFieldType.TEXT -> {
                        add(
                            PrepaidCardFieldState.Input.create(
                                fieldName = it.fieldName,
                                pattern = it.pattern,
                                range = it.range,
                                value = it.value
                            )
                        )
                    }
                    FormFieldType.PHONE_NUMBER_INPUT -> {
                        add(
                            PrepaidCardFieldState.PhoneNumberInput.create(
                                fieldName = it.fieldName,
                                pattern = it.pattern,
                                range = it.range,
                                value = it.value,
                                countryCode = countryCode.toDialCode()
                            )
                        )
                    }
                    FormFieldType.DROPDOWN -> {
                        // A dropdown with a null or empty range has no options to choose from and
                        // is skipped. The explicit else is needed because the when is used as an
                        // expression, and there an if must have both branches.
                        if (!it.range.isNullOrEmpty()) {
                            add(
                                PrepaidCardFieldState.DropDown.create(
                                    fieldName = it.fieldName,
                                    pattern = it.pattern,
                                    range = it.range,
                                    value = it.value
                                )
                            )
                        } else Unit
                    }
                    // Follows the same rule as DROPDOWN: no options means no field.
                    FormFieldType.REDIRECT_DROPDOWN -> {
                        if (!it.range.isNullOrEmpty()) {
                            add(
                                PrepaidCardFieldState.RedirectDropDown.create(
                                    fieldName = it.fieldName,
                                    pattern = it.pattern,
                                    range = it.range,
                                    value = it.value
                                )
                            )
                        } else Unit
                    }
                    // Unlike the dropdowns, a radio group is added even when its range is null or
                    // empty.
                    FormFieldType.RADIO_BUTTON -> {
                        add(
                            PrepaidCardFieldState.RadioGroup.create(
                                fieldName = it.fieldName,
                                pattern = it.pattern,
                                range = it.range,
                                value = it.value
                            )
                        )
                    }
                    // UNKNOWN fields produce no state.
                    FormFieldType.UNKNOWN -> Unit
                // Using the when as an expression makes it exhaustive over all field types
                }.let {}
            }
        }

    /**
     * Prepends a plus sign without checking the text: 1 becomes +1.
     */
    private fun String.toDialCode() = "+${this}"
}
