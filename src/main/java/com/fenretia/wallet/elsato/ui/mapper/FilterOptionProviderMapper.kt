/*
 * Supplies the two options for an all-games versus live-games switcher, each keyed by a constant
 * id.
 */
package com.fenretia.wallet.elsato.ui.mapper

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.filters.ContentSwitcherItem as FilterOption
import res.StringResources

internal class FilterOptionProviderMapper(private val resources: Resources) {

    /**
     * A new list is built on every call, so labels follow the current Resources configuration. The
     * all-games entry is the only one passed true as its third argument.
     */
    fun getFilterOptions(): List<FilterOption> {
        return listOf(
            FilterOption(
                ALL_GAMES_FILTER_OPTION_ID,
                resources.getString(StringResources.allGames),
                true,
                false,
            ),
            FilterOption(
                LIVE_GAMES_FILTER_OPTION_ID,
                resources.getString(StringResources.liveGames),
                false,
                false,
            )
        )
    }

    companion object {
        /**
         * These ids are widened only so tests can compare option ids without depending on
         * translated labels.
         */
        @VisibleForTesting
        const val ALL_GAMES_FILTER_OPTION_ID: String = "1"

        @VisibleForTesting
        const val LIVE_GAMES_FILTER_OPTION_ID: String = "2"
    }
}
