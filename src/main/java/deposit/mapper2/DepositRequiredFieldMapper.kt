/*
 * Maps required-field responses to domain fields. The label and field type strings are parsed into
 * enums, and allowed values go to the injected allowed-values mapper.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.DepositRequiredFieldResponse
import deposit6.DepositRequiredField
import deposit6.ExtraDataType
import deposit6.InputFieldType
import java.math.BigDecimal

class DepositRequiredFieldMapper(private val allowedValuesResponseMapper: AllowedValuesMapper) {
    /**
     * Upper-cases the text and looks up the enum constant with that name, so "abc" and "ABC"
     * resolve alike; null or an unmatched name gives UNKNOWN.
     */
    private fun parseFieldType(fieldType: String?): InputFieldType {
        return try {
            fieldType?.uppercase()?.let { InputFieldType.valueOf(it) } ?: InputFieldType.UNKNOWN
        } catch (e: Exception) {
            InputFieldType.UNKNOWN
        }
    }

    /**
     * Does the same case-insensitive lookup as parseFieldType, against ExtraDataType.
     */
    private fun parseLabelId(labelId: String?): ExtraDataType {
        return try {
            labelId?.uppercase()?.let { ExtraDataType.valueOf(it) } ?: ExtraDataType.UNKNOWN
        } catch (e: Exception) {
            ExtraDataType.UNKNOWN
        }
    }

    /**
     * A missing pattern or mapped field becomes empty, a missing order number becomes zero, and
     * the hint is passed through even when null.
     */
    private fun mapField(response: DepositRequiredFieldResponse): DepositRequiredField {
        return DepositRequiredField(
            labelId = parseLabelId(response.labelId),
            mappedRequestField = response.mappedRequestField.orEmpty(),
            valuePattern = response.valuePattern.orEmpty(),
            orderNumber = response.orderNumber ?: BigDecimal.ZERO,
            fieldType = parseFieldType(response.fieldType),
            allowedValues = allowedValuesResponseMapper.map(response.allowedValues),
            hint = response.hint
        )
    }

    /**
     * A null list returns an empty list; entries keep their input order.
     */
    fun map(depositRequiredFieldsResponse: List<DepositRequiredFieldResponse>?): List<DepositRequiredField> {
        return depositRequiredFieldsResponse?.map { fieldResponse ->
            mapField(fieldResponse)
        }.orEmpty()
    }
}
