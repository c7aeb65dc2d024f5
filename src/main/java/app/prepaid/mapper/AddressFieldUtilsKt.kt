package app.prepaid.mapper

import app.cards3.AddressField
import app.prepaidcard.PrepaidCardAddressFieldUiModel

/**
 * Extension function to find the value of a specific field in a list of PrepaidCardAddressFieldUiModel objects.
 *
 * @param fieldName The field name to search for.
 * @return The value of the field if found, null otherwise.
 */
internal fun List<PrepaidCardAddressFieldUiModel>.findFieldValue(
    fieldName: AddressField,
): String? = firstOrNull { it.fieldName == fieldName }?.value
