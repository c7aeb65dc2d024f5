/*
 * Converts withdrawal destination field descriptions from the network into a map of validation
 * rules keyed by AddressType. Each field's list of typed validations is reduced to one rule, and
 * any missing or unparsable entry falls back to a permissive default.
 */
package app.crypto.withdraw2

import app.withdrawal.AddressType
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.DestinationFieldResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.DestinationFieldValidation
import crypto.withdrawal.EvmeBexFieldValidation

class DestinationFieldMapper {

    private fun findValidation(
        validations: List<DestinationFieldValidation>,
        type: DestinationFieldValidation.ValidationType
    ): String? {
        // If the same validation type appears more than once, the first entry wins.
        return validations.firstOrNull { it.type == type }?.value
    }

    private fun buildFieldRule(validations: List<DestinationFieldValidation>): EvmeBexFieldValidation {
        val regex = findValidation(validations, DestinationFieldValidation.ValidationType.REGEX) ?: ""
        // A missing or non-numeric length such as "abc" becomes 0, and so does the max length.
        val minLength = findValidation(validations, DestinationFieldValidation.ValidationType.MIN_LENGTH_SIZE)?.toIntOrNull() ?: 0
        val maxLength = findValidation(validations, DestinationFieldValidation.ValidationType.MAX_LENGTH_SIZE)?.toIntOrNull() ?: 0
        // Only a value equal to "true", ignoring case, sets the field as required. Any other text,
        // or no entry at all, leaves it optional.
        val isRequired = findValidation(validations, DestinationFieldValidation.ValidationType.REQUIRED)?.toBoolean() ?: false

        return EvmeBexFieldValidation(regex, minLength, maxLength, isRequired)
    }

    fun mapFieldRules(fields: List<DestinationFieldResponse>): Map<AddressType, EvmeBexFieldValidation> {
        // If two fields share the same AddressType, the later one overwrites the earlier one in
        // the map.
        return fields.associate { it.field to buildFieldRule(it.validations) }
    }
}
