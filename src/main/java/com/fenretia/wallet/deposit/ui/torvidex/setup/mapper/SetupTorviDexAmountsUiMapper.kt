/*
 * Converts a SetupTorviDexAmountsState into display strings and settings for the UI. The deposit
 * and threshold amounts are formatted to the currency's decimal places. The hint uses the same
 * formatting on zero, and the balance text comes from BalanceTextMapper. The currency display item
 * comes from CurrencyDisplayFactory.
 */
package com.fenretia.wallet.deposit.ui.torvidex.setup.mapper

import app.balance.SetupTorviDexAmountsState
import app.balance.SetupTorviDexAmountsUiModel
import app.deposit.model.Balance2
import com.fenretia.wallet.commons.api.model.Currency
import currency.CurrencyDisplayFactory
import deposit.mapper.BalanceTextMapper
import java.math.BigDecimal

class SetupTorviDexAmountsUiMapper(
    private val evraRelModelMapper: CurrencyDisplayFactory,
    private val balanceMapper: BalanceTextMapper,
) {

    /**
     * The deposit amount, threshold and hint share one formatter, so all three use the currency's
     * decimalPlaces. afterDecimal repeats that same count.
     */
    fun map(amountsState: SetupTorviDexAmountsState): SetupTorviDexAmountsUiModel = SetupTorviDexAmountsUiModel(
        depositAmount = formatAmount(amountsState.depositAmount, amountsState.currency),
        thresholdAmount = formatAmount(amountsState.thresholdAmount, amountsState.currency),
        amountHint = formatAmount(BigDecimal.ZERO, amountsState.currency),
        balanceInfo = balanceMapper.formatBalance(
            Balance2(
                available = amountsState.balance,
                currencyId = amountsState.currency.id,
                decimalPlaces = amountsState.currency.decimalPlaces
            )
        ),
        evraRelModel = evraRelModelMapper.toDisplayItem(amountsState.currency),
        beforeDecimal = DEFAULT_CURRENT_BALANCE_VISIBILITY,
        afterDecimal = amountsState.currency.decimalPlaces
    )

    /**
     * A null amount becomes an empty string before any formatting, and a null result from the
     * formatter also becomes an empty string.
     */
    private fun formatAmount(amount: BigDecimal?, currency: Currency): String {
        if (amount == null) return ""
        return app.util.format.formatAmount(amount, currency.decimalPlaces).orEmpty()
    }

    companion object {

        /**
         * This fixed value is used as beforeDecimal for every mapping, whatever the currency.
         */
        private const val DEFAULT_CURRENT_BALANCE_VISIBILITY = 10
    }
}
