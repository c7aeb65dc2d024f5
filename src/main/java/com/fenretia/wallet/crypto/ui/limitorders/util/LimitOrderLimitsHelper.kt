/*
 * Checks a limit order's computed spend and receive amounts against the exchange rate's min/max
 * bounds, and builds the limits text, error flags and continue-button state for the UI. validate
 * is the entry point. It reads the rate and option from the state, caps the spending side's max by
 * the fee-adjusted balance, then runs one validator per side and ANDs their results. Both
 * validators return an InputValidation. Its text comes from the formatMin, formatMax and
 * formatRange helpers, which read localized strings from Resources.
 */
package com.fenretia.wallet.crypto.ui.limitorders.util

import android.content.res.Resources
import app.crypto.exchange.Limits2 as Limits
import app.crypto.model.TradeSide
import app.fxrate.StringIds
import com.fenretia.wallet.crypto.ui.common.util.BigDecimalFormatter
import com.fenretia.wallet.crypto.ui.exchange.util.ExchangeAmountsHelper
import java.math.BigDecimal
import java.math.RoundingMode
import limitorder.LimitOrderLimitsUiModel
import limitorder.LimitOrderState

class LimitOrderLimitsHelper(
    private val resources: Resources,
    private val exchangeAmountsHelper: ExchangeAmountsHelper,
    private val bigDecimalFormatter: BigDecimalFormatter
) {
    fun validate(
        state: LimitOrderState,
        calculatedFromAmount: BigDecimal?,
        calculatedToAmount: BigDecimal?
    ): LimitOrderLimitsUiModel {
        // Without a rate or an option there are no bounds to show. An empty model with every flag
        // false, so continue is disabled, is returned before any balance lookup.
        val rate = state.exchangeRate ?: return LimitOrderLimitsUiModel("", false, "", false, false)
        val option = state.exchangeOption ?: return LimitOrderLimitsUiModel("", false, "", false, false)

        // The fee-adjusted balance only feeds the "from" upper bound below; the "to" bounds ignore
        // it.
        val availableAmount = exchangeAmountsHelper.adjustBalanceForFees(
            state.exchangeType,
            option.feeFactor,
            state.sellCurrency.currency,
            state.fromBalance,
            state.balances,
            state.fees
        )

        val fromLimits: Limits
        val toLimits: Limits
        // The buy info holds the bounds of the quote (fiat) amount, the sell info those of the coin amount: BUY takes
        // the "from" bounds from the buy info and the "to" bounds from the sell info. SELL swaps the two.
        if (state.exchangeType == TradeSide.BUY) {
            // BigDecimal.min keeps the smaller value: a rate max of 5000 with 1200 available gives
            // an upper bound of 1200.
            fromLimits = Limits(rate.buyInfo.min, rate.buyInfo.max.min(availableAmount))
            toLimits = Limits(rate.sellInfo.min, rate.sellInfo.max)
        } else {
            fromLimits = Limits(rate.sellInfo.min, rate.sellInfo.max.min(availableAmount))
            toLimits = Limits(rate.buyInfo.min, rate.buyInfo.max)
        }

        // The from side goes through validateInput, which shows the full range. The to side goes
        // through validateAgainstLimits, which shows only the minimum unless the max is exceeded.
        val from = validateInput(calculatedFromAmount, fromLimits, state.fromCurrency.precisionOrDefault)
        val to = validateAgainstLimits(calculatedToAmount, toLimits, state.toCurrency.precisionOrDefault)
        // Continue is enabled only when both amounts are non-null and inside their bounds.
        val isValid = from.isValid && to.isValid

        return LimitOrderLimitsUiModel(
            fromLimits = from.formattedLimits,
            showFromLimitsError = from.showLimitsError,
            toLimits = to.formattedLimits,
            showToLimitsError = to.showLimitsError,
            isContinueEnabled = isValid
        )
    }

    private fun validateInput(
        input: BigDecimal?,
        limits: Limits,
        decimalPlaces: Int
    ): InputValidation {
        // A null amount raises no error flag but still counts as invalid, so continue stays off
        // while the full range is shown.
        if (input == null) {
            val formatted = formatRange(limits.min, limits.max, decimalPlaces)
            return InputValidation(formatted, false, false)
        }

        // Out-of-range input replaces the range text with the single bound that was crossed and
        // sets the error flag. A value equal to min or max is accepted.
        return when {
            input < limits.min -> {
                val formatted = formatMin(limits.min, decimalPlaces)
                InputValidation(formatted, true, false)
            }
            input > limits.max -> {
                val formatted = formatMax(limits.max, decimalPlaces)
                InputValidation(formatted, true, false)
            }
            else -> {
                val formatted = formatRange(limits.min, limits.max, decimalPlaces)
                InputValidation(formatted, false, true)
            }
        }
    }

    private fun validateAgainstLimits(
        input: BigDecimal?,
        limits: Limits,
        decimalPlaces: Int
    ): InputValidation {
        // Unlike validateInput, a null or in-range amount shows only the minimum here, never the
        // range.
        if (input == null) {
            val formatted = formatMin(limits.min, decimalPlaces)
            return InputValidation(formatted, false, false)
        }

        return when {
            input < limits.min -> {
                val formatted = formatMin(limits.min, decimalPlaces)
                InputValidation(formatted, true, false)
            }
            input > limits.max -> {
                val formatted = formatMax(limits.max, decimalPlaces)
                InputValidation(formatted, true, false)
            }
            else -> {
                val formatted = formatMin(limits.min, decimalPlaces)
                InputValidation(formatted, false, true)
            }
        }
    }

    /**
     * Min is passed RoundingMode.UP and max RoundingMode.DOWN. With 4 places, a min of 0.00121
     * shows as 0.0013 and a max of 0.00129 as 0.0012, so the shown bounds stay inside the real
     * ones.
     */
    private fun formatRange(min: BigDecimal, max: BigDecimal, decimalPlaces: Int): String {
        val formattedMin = bigDecimalFormatter.format(min, decimalPlaces, decimalPlaces, RoundingMode.UP)
        val formattedMax = bigDecimalFormatter.format(max, decimalPlaces, decimalPlaces, RoundingMode.DOWN)
        return resources.getString(StringIds.limitsRange, formattedMin, formattedMax)
    }

    private fun formatMax(max: BigDecimal, decimalPlaces: Int): String {
        val formattedLimit = bigDecimalFormatter.format(max, decimalPlaces, decimalPlaces, RoundingMode.DOWN)
        return resources.getString(StringIds.limitsMax, formattedLimit)
    }

    private fun formatMin(min: BigDecimal, decimalPlaces: Int): String {
        val formattedLimit = bigDecimalFormatter.format(min, decimalPlaces, decimalPlaces, RoundingMode.UP)
        return resources.getString(StringIds.limitsMin, formattedLimit)
    }

    /**
     * isValid drives the continue button. showLimitsError is true only for a non-null amount
     * outside the bounds.
     */
    private data class InputValidation(
        val formattedLimits: String,
        val showLimitsError: Boolean,
        val isValid: Boolean
    )

    companion object
}
