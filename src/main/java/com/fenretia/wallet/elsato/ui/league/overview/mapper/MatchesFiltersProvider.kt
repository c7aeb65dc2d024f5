/*
 * Builds the two-option matches filter for a content switcher and marks which option is selected.
 * An empty active id selects option "0", otherwise only the option whose id equals it is selected.
 */
package com.fenretia.wallet.elsato.ui.league.overview.mapper

import android.content.res.Resources
import app.filters.ContentSwitcherItem
import app.resources6.StringResources

class MatchesFiltersProvider(private val resources: Resources) {

    /**
     * Example: with active "" option "0" gets true and "1" gets false; with "1" they get false and
     * true; with an unknown id like "7" neither is selected.
     */
    private fun isFilterSelected(
        activeFilterId: String,
        filterId: String,
        default: Boolean
    ): Boolean {
        return if (activeFilterId.isNotEmpty()) {
            activeFilterId == filterId
        } else {
            default
        }
    }

    fun buildFilters(activeFilterId: String): List<ContentSwitcherItem> {
        return listOf(
            ContentSwitcherItem(
                id = "0",
                text = resources.getString(StringResources.firstMatchesFilter),
                isSelected = isFilterSelected(activeFilterId, "0", true),
                hasIndicator = false
            ),
            ContentSwitcherItem(
                id = "1",
                text = resources.getString(StringResources.secondMatchesFilter),
                isSelected = isFilterSelected(activeFilterId, "1", false),
                hasIndicator = false
            )
        )
    }
}
