/*
 * Turns the card's limit list into localized text for the limits screen. toLimitsUi looks up the
 * purchase and withdrawal entries separately, and buildLimitDisplay formats each one into
 * remaining, total and remaining-transaction strings through the injected Resources.
 */
package app.prepaid.mapper

import activityresult.formatCurrency
import android.content.res.Resources
import app.cards3.LimitType
import app.cards3.PrepaidCardManageLimit
import app.prepaidcard.LimitsDataHolder
import app.prepaidcard.PrepaidCardLimitsUiModel
import res.ResourceIds

class CardLimitsMapper(private val resources: Resources) {

    /**
     * Takes the first limit of the given type, so any later duplicate is ignored, and returns null
     * when none matches. Amounts are formatted in the limit's own customerCurrency.
     */
    private fun buildLimitDisplay(limits: List<PrepaidCardManageLimit>, limitType: LimitType): LimitsDataHolder? {
        val limit = limits.firstOrNull { limit ->
            limit.limitType == limitType
        } ?: return null
        val remainingLimits = resources.getString(
            ResourceIds.REMAINING_LIMITS,
            limit.remainingLimit.formatCurrency(limit.customerCurrency, 2)
        )
        val totalLimit = resources.getString(
            ResourceIds.TOTAL_LIMIT,
            limit.totalLimit.formatCurrency(limit.customerCurrency, 2)
        )
        val remainingVelocity = resources.getString(
            ResourceIds.REMAINING_TRANSACTIONS,
            limit.remainingVelocity.toString()
        )
        return LimitsDataHolder(
            remainingLimits = remainingLimits,
            remainingVelocity = remainingVelocity,
            totalLimit = totalLimit
        )
    }

    /**
     * Each section may be null independently: a list with only a PURCHASES entry gives
     * withdrawLimits = null.
     */
    fun toLimitsUi(limits: List<PrepaidCardManageLimit>, lastFourDigits: String?): PrepaidCardLimitsUiModel =
        PrepaidCardLimitsUiModel(
            lastFourDigits = lastFourDigits,
            purchaseLimits = buildLimitDisplay(limits, LimitType.PURCHASES),
            withdrawLimits = buildLimitDisplay(limits, LimitType.WITHDRAWS)
        )
}
