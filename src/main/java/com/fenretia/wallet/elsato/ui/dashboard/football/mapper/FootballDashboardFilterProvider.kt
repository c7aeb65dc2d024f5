/*
 * Builds the football dashboard's two filter options, future and live, with localized names.
 */
package com.fenretia.wallet.elsato.ui.dashboard.football.mapper

import android.content.res.Resources
import dd.FilterOption
import h40.StringResIds

class FootballDashboardFilterProvider(private val resources: Resources) {

    /**
     * The flag selects live and its negation selects future, so exactly one option is selected:
     * false gives future selected and live not.
     */
    fun createFilters(isLiveFilterSelected: Boolean): List<FilterOption> {
        return listOf(
            FilterOption(id = FILTER_ID_FUTURE, name = resources.getString(StringResIds.dashboard_football_filter_future), isSelected = !isLiveFilterSelected, false),
            FilterOption(id = FILTER_ID_LIVE, name = resources.getString(StringResIds.dashboard_football_filter_live), isSelected = isLiveFilterSelected, false)
        )
    }

    companion object {
        private const val FILTER_ID_FUTURE = "1"
        private const val FILTER_ID_LIVE = "2"
    }
}
