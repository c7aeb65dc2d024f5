/*
 * Decides what the exchange limits area shows for the entered amount: whether the balance is short
 * or zero, which limit message appears, and whether continuing is allowed. getState gets the
 * allowed range and the fee-adjusted available balance from the helper, then picks a preset state
 * by checking conditions in a fixed order. Every preset except the above-max one goes through
 * buildState, which shows the minimum rounded up. The above-max state shows the maximum rounded
 * down, so neither shown limit falls outside the real range.
 */
package app.exchange2

import android.content.res.Resources
import app.crypto.R
import app.crypto.exchange.ExchangeData
import app.crypto.exchange.Limits2
import app.crypto.exchange.LimitsUiModel
import app.crypto.model.TradeSide
import com.fenretia.wallet.crypto.ui.common.util.BigDecimalFormatter
import com.fenretia.wallet.crypto.ui.exchange.util.ExchangeAmountsHelper
import java.math.BigDecimal
import java.math.RoundingMode

class ExchangeStateMapper(
    private val resources: Resources,
    private val exchangeAmountsHelper: ExchangeAmountsHelper,
    private val bigDecimalFormatter: BigDecimalFormatter
) {

    /**
     * Used only for BUY when the available balance cannot cover the trade. isBalanceZero separates
     * an exactly zero balance from one that is merely too small.
     */
    private fun zeroBalanceState(
        limits: Limits2,
        exchangeData: ExchangeData,
        isBalanceZero: Boolean
    ): LimitsUiModel = buildState(
        limits,
        exchangeData,
        isBalanceInsufficient = true,
        isBalanceZero = isBalanceZero,
        shouldShowLimitsError = false,
        isContinueEnabled = false
    )

    /**
     * The text always carries the minimum, formatted with the from-currency's decimal places and
     * RoundingMode.UP, whatever the flags say.
     */
    private fun buildState(
        limits: Limits2,
        exchangeData: ExchangeData,
        isBalanceInsufficient: Boolean,
        isBalanceZero: Boolean,
        shouldShowLimitsError: Boolean,
        isContinueEnabled: Boolean
    ): LimitsUiModel = LimitsUiModel(
        isBalanceInsufficient = isBalanceInsufficient,
        isBalanceZero = isBalanceZero,
        limitsText = resources.getString(
            R.string.exchange_min_amount_error,
            bigDecimalFormatter.format(
                limits.min,
                exchangeData.fromCurrency.decimalPlaces,
                exchangeData.fromCurrency.decimalPlaces,
                RoundingMode.UP
            )
        ),
        shouldShowLimitsError = shouldShowLimitsError,
        isContinueEnabled = isContinueEnabled
    )

    private fun belowMinState(
        limits: Limits2,
        exchangeData: ExchangeData
    ): LimitsUiModel = buildState(
        limits,
        exchangeData,
        isBalanceInsufficient = false,
        isBalanceZero = false,
        shouldShowLimitsError = false,
        isContinueEnabled = false
    )

    /**
     * Builds its own model instead of calling buildState, because only this state shows the
     * maximum, rounded down, with the limits error visible.
     */
    private fun aboveMaxState(
        limits: Limits2,
        exchangeData: ExchangeData
    ): LimitsUiModel = LimitsUiModel(
        isBalanceInsufficient = false,
        isBalanceZero = false,
        limitsText = resources.getString(
            R.string.exchange_max_amount_error,
            bigDecimalFormatter.format(
                limits.max,
                exchangeData.fromCurrency.decimalPlaces,
                exchangeData.fromCurrency.decimalPlaces,
                RoundingMode.DOWN
            )
        ),
        shouldShowLimitsError = true,
        isContinueEnabled = false
    )

    private fun limitsErrorState(
        limits: Limits2,
        exchangeData: ExchangeData
    ): LimitsUiModel = buildState(
        limits,
        exchangeData,
        isBalanceInsufficient = false,
        isBalanceZero = false,
        shouldShowLimitsError = true,
        isContinueEnabled = false
    )

    private fun continueEnabledState(
        limits: Limits2,
        exchangeData: ExchangeData
    ): LimitsUiModel = buildState(
        limits,
        exchangeData,
        isBalanceInsufficient = false,
        isBalanceZero = false,
        shouldShowLimitsError = false,
        isContinueEnabled = true
    )

    /**
     * A missing rate or option returns an all-off state with empty text before either helper is
     * called.
     */
    fun getState(exchangeData: ExchangeData, calculatedFromAmount: BigDecimal?): LimitsUiModel {
        if (exchangeData.exchangeRate == null || exchangeData.exchangeOption == null) {
            return LimitsUiModel(
                isBalanceInsufficient = false,
                isBalanceZero = false,
                limitsText = "",
                shouldShowLimitsError = false,
                isContinueEnabled = false
            )
        }
        val limits = exchangeAmountsHelper.resolveAmountRange(
            exchangeType = exchangeData.exchangeType,
            buyInfo = exchangeData.exchangeRate.buyInfo,
            sellInfo = exchangeData.exchangeRate.sellInfo,
            fromBalance = exchangeData.fromBalance
        )
        val availableAmount = exchangeAmountsHelper.adjustBalanceForFees(
            exchangeType = exchangeData.exchangeType,
            feeFactor = exchangeData.exchangeOption.feeFactor,
            quoteCurrency = exchangeData.secondaryCurrency,
            fromBalance = exchangeData.fromBalance,
            balances = exchangeData.balances,
            fees = exchangeData.fees
        )
        // The first matching branch wins. Example for BUY with min 10, max 100 and available 50:
        // entering 120 is above max even though it also exceeds the balance; 60 is insufficient
        // balance; 5 is a limits error; 30 enables continue. With available 0, any amount up to
        // 100, or none, gives the zero-balance state.
        return when {
            calculatedFromAmount?.let { it > limits.max } ?: false -> aboveMaxState(limits, exchangeData)
            exchangeData.exchangeType == TradeSide.BUY && availableAmount.compareTo(BigDecimal.ZERO) == 0 -> {
                zeroBalanceState(limits, exchangeData, true)
            }
            exchangeData.exchangeType == TradeSide.BUY && availableAmount < limits.min -> {
                zeroBalanceState(limits, exchangeData, false)
            }
            // Reached with a null amount only after the max and BUY balance checks pass. Continue
            // stays off without showing the limits error.
            calculatedFromAmount == null -> belowMinState(limits, exchangeData)
            // From here on, calculatedFromAmount is smart-cast to non-null, since the null case
            // returned above.
            exchangeData.exchangeType == TradeSide.BUY && calculatedFromAmount > availableAmount -> {
                zeroBalanceState(limits, exchangeData, false)
            }
            // SELL reaches this point with no balance check at all, so only the range decides.
            calculatedFromAmount < limits.min -> {
                limitsErrorState(limits, exchangeData)
            }
            else -> continueEnabledState(limits, exchangeData)
        }
    }
}
