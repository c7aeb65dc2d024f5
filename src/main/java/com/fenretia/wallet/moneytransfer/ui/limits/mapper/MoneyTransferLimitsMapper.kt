/*
 * Converts a limits response into the summary model for the limits list: one item each for the
 * daily, weekly and monthly limits, plus the index of the selected period. mapLimits calls
 * buildLimitItem once per period, passing the shared per-transaction threshold and the optional
 * ACH limit. buildLimitItem formats amounts with the currency's id and decimal places, works out
 * the used amount, available amount and progress, and asks buildDescription for the text.
 * buildDescription hands the wording to the LimitPeriod constant and uses its ACH variant only
 * when the response carries an ACH limit.
 */
package com.fenretia.wallet.moneytransfer.ui.limits.mapper

import activityresult.formatCurrency
import android.content.res.Resources
import app.resources4.StringIds.ResourceIds
import app.schedule.Frequency
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo.LimitInfo
import com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo.LimitsInfoResponse
import com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo.ProviderLimit
import com.fenretia.wallet.moneytransfer.ui.limits.MoneyTransferLimitUiModel as LimitItem
import com.fenretia.wallet.moneytransfer.ui.limits.MoneyTransferLimitsListUiModel as LimitsSummary
import java.math.BigDecimal

/**
 * Holds the Resources used for every string lookup, both here and in the LimitPeriod methods it is
 * passed to.
 */
class MoneyTransferLimitsMapper(
    private val res: Resources
) {

    private fun buildLimitItem(
        limitInfo: LimitInfo,
        perTransaction: BigDecimal,
        currency: Currency,
        ach: ProviderLimit?,
        limitType: LimitPeriod
    ): LimitItem {
        // A missing consumed amount counts as zero, so a fresh limit shows nothing used and the
        // full threshold available.
        val consumed = limitInfo.consumed ?: BigDecimal.ZERO
        // The result is not clamped: if consumed exceeds the threshold, the available amount is
        // negative, e.g. a threshold of 500 and consumed 620 give -120.
        val available = limitInfo.threshold.minus(consumed)
        return LimitItem(
            totalLimit = formatCurrency(limitInfo.threshold, currency.id, currency.decimalPlaces),
            usedLimit = res.getString(
                ResourceIds.limitInUse,
                formatCurrency(consumed, currency.id, currency.decimalPlaces)
            ),
            leftLimit = res.getString(
                ResourceIds.limitAvailable,
                formatCurrency(available, currency.id, currency.decimalPlaces)
            ),
            progress = calculatePercentage(consumed.toDouble(), limitInfo.threshold.toDouble()),
            descriptionText = buildDescription(perTransaction, currency, limitInfo, ach, limitType),
            infoText = limitType.getInfoText(res)
        )
    }

    /**
     * Truncates toward zero instead of rounding: 120 of 500 gives 24, and 1 of 3 gives 33.33,
     * which becomes 33. Results above 100 occur when consumed exceeds the total. With a zero
     * total, 0/0 is NaN and converts to 0, while any positive consumed amount gives Infinity and
     * converts to Int.MAX_VALUE.
     */
    private fun calculatePercentage(consumedAmount: Double, totalAmount: Double): Int {
        val result = (consumedAmount / totalAmount) * 100
        return result.toInt()
    }

    private fun buildDescription(
        perTransaction: BigDecimal,
        currency: Currency,
        limitInfo: LimitInfo,
        ach: ProviderLimit?,
        limitType: LimitPeriod
    ): String {
        val perTransactionAmount =
            formatCurrency(perTransaction, currency.id, currency.decimalPlaces)
        val totalTransactionAmount =
            formatCurrency(limitInfo.threshold, currency.id, currency.decimalPlaces)
        // Without an ACH limit, only the per-transaction and total amounts are formatted. With
        // one, the ACH per-transaction amount and the period-specific ACH total are added, and the
        // ACH template is used.
        return if(ach == null) {
            limitType.getDescriptionTextWithoutAch(
                res,
                perTransactionAmount,
                totalTransactionAmount
            )
        } else {
            val achPerTransactionAmount = formatCurrency(
                ach.perTransaction,
                currency.id,
                currency.decimalPlaces
            )
            val achTotalTransactionAmount = limitType.getAchTotalTransactionAmountText(ach, currency)
            limitType.getDescriptionTextWithAch(
                res,
                perTransactionAmount,
                totalTransactionAmount,
                achPerTransactionAmount,
                achTotalTransactionAmount
            )
        }
    }

    // Position of the selected period in the daily/weekly/monthly list.
    private fun Frequency.toPeriodIndex(): Int {
        // Any Frequency other than WEEKLY or MONTHLY maps to 0, the daily item. These indices
        // depend on the daily, weekly, monthly order used in mapLimits.
        return when (this) {
            Frequency.WEEKLY -> 1
            Frequency.MONTHLY -> 2
            else -> 0
        }
    }

    fun mapLimits(
        currency: Currency,
        limitsInfoResponse: LimitsInfoResponse
    ): LimitsSummary {
        // All three items share the same per-transaction threshold and ACH limit; only the
        // period's LimitInfo and its LimitPeriod constant differ. Reordering this list would make
        // selectedLimitsPosition point at the wrong item.
        return LimitsSummary(
            limitsList = listOf(
                buildLimitItem(
                    limitInfo = limitsInfoResponse.daily,
                    perTransaction = limitsInfoResponse.perTransaction.threshold,
                    currency = currency,
                    ach = limitsInfoResponse.ach,
                    limitType = LimitPeriod.DAILY
                ),
                buildLimitItem(
                    limitInfo = limitsInfoResponse.weekly,
                    perTransaction = limitsInfoResponse.perTransaction.threshold,
                    currency = currency,
                    ach = limitsInfoResponse.ach,
                    limitType = LimitPeriod.WEEKLY
                ),
                buildLimitItem(
                    limitInfo = limitsInfoResponse.monthly,
                    perTransaction = limitsInfoResponse.perTransaction.threshold,
                    currency = currency,
                    ach = limitsInfoResponse.ach,
                    limitType = LimitPeriod.MONTHLY
                )
            ),
            selectedLimitsPosition = limitsInfoResponse.selected.toPeriodIndex()
        )
    }

    companion object

}
