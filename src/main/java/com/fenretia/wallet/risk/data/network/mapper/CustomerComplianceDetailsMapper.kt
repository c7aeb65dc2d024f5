/*
 * Converts a compliance details response into domain ComplianceItem values, one per required
 * field, keyed by the field id. The three selector fields (source of wealth, occupation and intent
 * of use) carry their response values as SelectorItem lists. Any unexpected input stops the whole
 * mapping with an exception instead of returning a partial list: an unknown id, a missing or empty
 * value list, or an empty field list.
 */
package com.fenretia.wallet.risk.data.network.mapper

import app.purpose.SelectorItem
import com.fenretia.wallet.risk.data.network.model.customercmpldetails.response.ComplianceValueResponse
import com.fenretia.wallet.risk.data.network.model.customercmpldetails.response.CustomerComplianceDetailsResponse
import compliance2.ComplianceException
import compliance2.ComplianceItem
import compliance2.ComplianceValidationException

internal class CustomerComplianceDetailsMapper {
    private fun ComplianceValueResponse.toDomainValue(): SelectorItem = SelectorItem(
        id = id,
        title = value
    )

    /**
     * Null and empty lists both become null, so the checkNotNull calls below treat a field with no
     * values like a missing one and throw IllegalStateException with their message.
     */
    private fun List<ComplianceValueResponse>?.toDomainValues(): List<SelectorItem>? =
        this?.takeIf { it.isNotEmpty() }?.map { it.toDomainValue() }

    /**
     * Keeps the order of requiredFields. An id outside the four constants throws
     * ComplianceValidationException. An empty requiredFields list throws ComplianceException. For
     * example, fields [occupation, nationality] map to [Occupation(values), Unspecified].
     */
    fun toComplianceItems(complianceDetailsResponse: CustomerComplianceDetailsResponse): List<ComplianceItem> =
        complianceDetailsResponse.requiredFields.map {
            when (it.id) {
                SOURCE_OF_WEALTH -> {
                    ComplianceItem.SourceOfWealth(
                        checkNotNull(it.values.toDomainValues()) { "Source of wealth values cannot be empty" }
                    )
                }

                OCCUPATION -> {
                    ComplianceItem.Occupation(
                        checkNotNull(it.values.toDomainValues()) { "Occupation values cannot be empty" }
                    )
                }

                INTENT_OF_USE -> {
                    ComplianceItem.IntentOfUse(
                        checkNotNull(it.values.toDomainValues()) { "Intent of use values cannot be empty" }
                    )
                }

                // NATIONALITY is mapped to Unspecified compliance item, without any data.
                NATIONALITY -> ComplianceItem.Unspecified
                else -> throw ComplianceValidationException()
            }
        }.takeIf { it.isNotEmpty() } ?: throw ComplianceException()

    companion object {
        private const val INTENT_OF_USE = "intentOfUse"
        private const val SOURCE_OF_WEALTH = "sourceOfWealth"
        private const val NATIONALITY = "nationality"
        private const val OCCUPATION = "occupation"
    }
}
