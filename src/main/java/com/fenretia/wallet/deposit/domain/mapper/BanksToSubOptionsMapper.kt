/*
 * Turns a deposit option's banks into sub-options that each ask for a personal id. This happens
 * only when the helper's AstroPay offline check accepts the option type and the option does not
 * support a sub-option list. Every other option yields an empty list, because toSubOptions checks
 * requiresPersonalId first.
 */
package com.fenretia.wallet.deposit.domain.mapper

import com.fenretia.wallet.deposit.domain.repository.util.AdditionalPersonalIdHelper
import deposit6.DepositOption
import deposit6.DepositRequiredField
import deposit6.DepositSubOption
import deposit6.ExtraDataType
import deposit6.InputFieldType
import session.SessionStorage
import java.math.BigDecimal

class BanksToSubOptionsMapper(
	private val sessionStorage: SessionStorage,
	private val additionalPersonalIdHelper: AdditionalPersonalIdHelper
) {
	
	companion object {
		private const val PERSONAL_ID = "personalIdNumber"
	}
	
	fun requiresPersonalId(option: DepositOption): Boolean {
		return additionalPersonalIdHelper.isAstroPayOfflineType(option.type) && !option.subOptionsListSupported
	}
	
	/**
	 * Makes one sub-option per bank, in bank order. Each has id zero, the bank's code and name,
	 * and a single required field mapped to the personalIdNumber request key. An option with no
	 * banks also gives an empty list.
	 */
	fun toSubOptions(depositOption: DepositOption): List<DepositSubOption> = if (requiresPersonalId(depositOption)) {
		depositOption.banks.map { bank ->
			DepositSubOption(
				id = BigDecimal.ZERO,
				code = bank.code,
				name = bank.name,
				requiredFields = listOf(
					// The field model has no default value or length: the CPF field carries the
					// Brazilian id pattern and is typed as text.
					DepositRequiredField(
						labelId = ExtraDataType.CPF,
						mappedRequestField = PERSONAL_ID,
						valuePattern = additionalPersonalIdHelper.getValidationPattern("BRA"),
						orderNumber = BigDecimal.ZERO,
						fieldType = InputFieldType.TEXT
					)
				),
				language = ""
			)
		}
	} else {
		emptyList()
	}
}
