package com.fenretia.wallet.deposit.ui.common.mapper

import androidx.annotation.VisibleForTesting
import activityresult.formatCurrency
import app.consent2.DepositIconMapper
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.deposit.ui.instruments.mapper.DepositInstrumentIdentifierMapper
import deposit.disclaimer.IncreaseLimitCardUiModel
import deposit4.DepositOptionTypeResolver
import session.SessionStorage

/**
 * Builds the increase-limit card for one deposit instrument: identifier, brand icon and remaining
 * limit.
 */
class IncreaseLimitCardMapper(
    private val depositOptionTypeMapper: DepositOptionTypeResolver,
    private val sessionStorage: SessionStorage,
    private val instrumentIdentifierMapper: DepositInstrumentIdentifierMapper
) {

    /**
     * The icon is resolved from the brand name's option type, with the session phone number also
     * passed to the icon mapper. The remaining limit's minor value is formatted with
     * displayInstrumentMaxAmount.major and DECIMAL_PLACES_AMOUNT.
     */
    fun mapInstrument(depositInstrument: DepositInstrument): IncreaseLimitCardUiModel {
        return IncreaseLimitCardUiModel(
            instrumentIdentifier = instrumentIdentifierMapper(depositInstrument),
            icon = DepositIconMapper.getDepositOptionIcon(
                depositOptionType = depositOptionTypeMapper.resolveOptionType(
                    depositInstrument.brand.name
                ),
                phoneNumber = sessionStorage.getPhoneNumber()
            ),
            remainingAmount = depositInstrument.remainingLimits.minor.formatCurrency(
                depositInstrument.displayInstrumentMaxAmount.major,
                DECIMAL_PLACES_AMOUNT
            )
        )
    }

    companion object {
        /**
         * Fixed at two decimal places for every instrument, whatever its currency.
         */
        @VisibleForTesting
        const val DECIMAL_PLACES_AMOUNT = 2
    }
}
