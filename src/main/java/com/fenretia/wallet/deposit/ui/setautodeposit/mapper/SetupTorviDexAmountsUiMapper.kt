/*
 * Turns a SetupTorviDexAmountsState into the display model for the amounts screen. Min and max are
 * formatted as strings in the state's currency, and the fixed amount always starts from zero. The
 * balance and currency config come from the two injected mappers. The class keeps no state of its
 * own.
 */
package com.fenretia.wallet.deposit.ui.setautodeposit.mapper

import params.BalanceParams
import model.SetupTorviDexAmountsState
import model.SetupTorviDexAmountsUiModel
import formatter.AmountFormatter
import currency.EvraRelModelMapper
import balance.BalanceMapper
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

internal class SetupTorviDexAmountsUiMapper(
    private val evraRelModelMapper: EvraRelModelMapper,
    private val balanceMapper: BalanceMapper
) {

    fun map(amountsState: SetupTorviDexAmountsState): SetupTorviDexAmountsUiModel {
        return SetupTorviDexAmountsUiModel(
            maxAmount = formatAmount(amountsState.maxAmount, amountsState.currency),
            minAmount = formatAmount(amountsState.minAmount, amountsState.currency),
            fixedAmount = formatAmount(BigDecimal.ZERO, amountsState.currency),
            balance = balanceMapper.map(
                BalanceParams(
                    id = amountsState.balanceId,
                    accountName = amountsState.currency.name,
                    currency = amountsState.currency.code,
                )
            ),
            currencyConfig = evraRelModelMapper.map(amountsState.currency),
            precision = CURRENCY_PRECISION,
            currencyCode = amountsState.currency.code
        )
    }

    /**
     * A null amount gives an empty string rather than a formatted zero, so a missing min or max
     * shows blank.
     */
    private fun formatAmount(amount: BigDecimal?, currency: Currency): String {
        val formattedFixedAmount = amount?.let { AmountFormatter.format(it, currency.code) }.orEmpty()
        return formattedFixedAmount
    }

    companion object {
        /**
         * Passed to the UI model as precision unchanged; formatAmount does not use it and relies
         * on AmountFormatter alone.
         */
        private const val CURRENCY_PRECISION = 10
    }

}
