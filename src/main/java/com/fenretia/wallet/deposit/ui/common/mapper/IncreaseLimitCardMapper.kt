package com.fenretia.wallet.deposit.ui.common.mapper

import androidx.annotation.VisibleForTesting
import activityresult.formatCurrency
import app.consent2.getDepositOptionIcon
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
     * passed to the icon mapper. The remaining limit (of one day) is formatted with
     * displayInstrumentMaxAmount.currency and DECIMAL_PLACES_AMOUNT.
     */
    fun mapInstrument(depositInstrument: DepositInstrument): IncreaseLimitCardUiModel {
        return IncreaseLimitCardUiModel(
            title = instrumentIdentifierMapper.buildIdentifier(depositInstrument),
            drawableId = getDepositOptionIcon(
                depositOptionType = depositOptionTypeMapper.resolveOptionType(
                    depositInstrument.brand.name
                ),
                countryId = sessionStorage.getPhoneNumber()
            ),
            limit = depositInstrument.remainingLimits.one.formatCurrency(
                depositInstrument.displayInstrumentMaxAmount.currency,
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
