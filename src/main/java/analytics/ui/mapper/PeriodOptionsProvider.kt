/*
 * Builds the period choices for a content switcher in a fixed order: week, month, quarter, half,
 * year. Each choice gets a localized label from resources and is marked selected when it equals
 * the given period.
 */
package analytics.ui.mapper

import android.content.res.Resources
import app.analytics.StringRes
import app.cashflow.AnalyticsPeriod
import app.filters.ContentSwitcherItem

class PeriodOptionsProvider(private val resources: Resources) {

    /**
     * Item ids come from the enum's toString, so each id matches its constant's name unless
     * AnalyticsPeriod overrides toString. If selectedPeriod is none of these five, no item is
     * selected; otherwise exactly one is.
     */
    fun createPeriodOptions(
        selectedPeriod: AnalyticsPeriod
    ): List<ContentSwitcherItem> {
        // Every item gets the same trailing positional false, and a new list is built on each
        // call.
        return listOf(
            ContentSwitcherItem(
                id = AnalyticsPeriod.WEEK.toString(),
                text = resources.getString(StringRes.weekPeriodLabel),
                isSelected = selectedPeriod == AnalyticsPeriod.WEEK,
                false
            ),
            ContentSwitcherItem(
                id = AnalyticsPeriod.MONTH.toString(),
                text = resources.getString(StringRes.monthPeriodLabel),
                isSelected = selectedPeriod == AnalyticsPeriod.MONTH,
                false
            ),
            ContentSwitcherItem(
                id = AnalyticsPeriod.QUARTER.toString(),
                text = resources.getString(StringRes.quarterPeriodLabel),
                isSelected = selectedPeriod == AnalyticsPeriod.QUARTER,
                false
            ),
            ContentSwitcherItem(
                id = AnalyticsPeriod.HALF.toString(),
                text = resources.getString(StringRes.halfPeriodLabel),
                isSelected = selectedPeriod == AnalyticsPeriod.HALF,
                false
            ),
            ContentSwitcherItem(
                id = AnalyticsPeriod.YEAR.toString(),
                text = resources.getString(StringRes.yearPeriodLabel),
                isSelected = selectedPeriod == AnalyticsPeriod.YEAR,
                false
            )
        )
    }
}
