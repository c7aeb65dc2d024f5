/*
 * Builds a fixed two-entry list of switcher options with ids "0" and "1", reading each label from
 * string resources on every call.
 */
package com.fenretia.wallet.elsato.ui.league.overview.mapper

import android.content.res.Resources
import app.filters.ContentSwitcherItem as FilterOption
import res.StringResources

class MatchFiltersProvider(private val resources: Resources) {

    fun getFilterOptions(): List<FilterOption> {
        // The first entry is the only one passed true as its third argument.
        return listOf(
            FilterOption(
                "0",
                resources.getString(StringResources.firstMatchFilter),
                true,
                false,
            ),
            FilterOption(
                "1",
                resources.getString(StringResources.secondMatchFilter),
                false,
                false,
            ),
        )
    }
}
