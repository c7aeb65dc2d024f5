/*
 * Converts a list of sub-option responses into DepositSubOption values, one per entry and in the
 * same order, and a null list gives an empty list. Missing scalar fields fall back to a zero id or
 * empty strings instead of failing. Required fields go through the injected mapper, and the type
 * is picked from the code string.
 */
package com.fenretia.wallet.deposit.data.network.mapper

import com.fenretia.wallet.deposit.data.network.model.DepositSubOptionResponse
import deposit6.DepositSubOption
import deposit6.DepositSubOption.DepositSubOptionType
import java.math.BigDecimal
import deposit.mapper2.DepositRequiredFieldMapper

class SuboptionsResponseMapper(
    private val requiredFieldsResponseMapper: DepositRequiredFieldMapper
) {

    fun mapSubOptions(subOptionResponse: List<DepositSubOptionResponse>?): List<DepositSubOption> {
        // Entries are mapped eagerly, so an exception from the required-field mapper aborts the
        // whole list.
        return subOptionResponse?.map {
            mapSubOption(it)
        } ?: emptyList()
    }

    private fun mapSubOption(depositSubOptionResponse: DepositSubOptionResponse): DepositSubOption {
        return DepositSubOption(
            id = depositSubOptionResponse.id ?: BigDecimal.ZERO,
            code = depositSubOptionResponse.code.orEmpty(),
            name = depositSubOptionResponse.name.orEmpty(),
            requiredFields = requiredFieldsResponseMapper.map(depositSubOptionResponse.requiredFields),
            type = mapProvider(depositSubOptionResponse),
            language = depositSubOptionResponse.language.orEmpty()
        )
    }

    /**
     * Code matching is exact, so a null code or one not listed, such as lowercase "gcash", yields
     * DepositSubOptionDefault.
     */
    private fun mapProvider(depositSubOptionResponse: DepositSubOptionResponse): DepositSubOptionType =
        when (depositSubOptionResponse.code) {
            "PAYCO_PAY" -> DepositSubOptionType.DepositSubOptionCategory.ReadOnly
            "SAMSUNG_PAY" -> DepositSubOptionType.DepositSubOptionCategory.Locked
            "DANA" -> DepositSubOptionType.DepositSubOptionCategory.Optional
            "COINS" -> DepositSubOptionType.DepositSubOptionCategory.Unspecified
            "GCASH" -> DepositSubOptionType.DepositSubOptionCategory.Mandatory
            "LINKAJA" -> DepositSubOptionType.DepositSubOptionCategory.Disabled
            "GRABPAY" -> DepositSubOptionType.DepositSubOptionCategory.Conditional
            "KAKAOPAY" -> DepositSubOptionType.DepositSubOptionCategory.Hidden
            else -> DepositSubOptionType.DepositSubOptionDefault
        }
}
