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
		// Personal id is asked for per bank only when the option type needs it and the option
		// cannot list sub-options itself.
		return additionalPersonalIdHelper.isPersonalIdRequired(option.type) && !option.isSubOptionsListSupported
	}
	
	/**
	 * Each bank becomes a sub-option with a single CPF field, prefilled from the stored phone
	 * number. Otherwise the list is empty.
	 */
	fun toSubOptions(depositOption: DepositOption): List<DepositSubOption> = if (requiresPersonalId(depositOption)) {
		depositOption.banks.map { bank ->
			DepositSubOption(
				minDepositAmount = BigDecimal.ZERO,
				code = bank.code,
				name = bank.name,
				requiredFields = listOf(
					DepositRequiredField(
						type = ExtraDataType.CPF,
						name = PERSONAL_ID,
						defaultValue = additionalPersonalIdHelper.getDefaultPersonalId(sessionStorage.getPhoneNumber()),
						maxLength = BigDecimal.ZERO,
						inputType = InputFieldType.TEXT,
						validations = listOf()
					)
				),
				description = ""
			)
		}
	} else {
		emptyList()
	}
}
