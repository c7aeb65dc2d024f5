/*
 * Converts filter domain models into content switcher items for the filter tabs, with the
 * indicator always turned off.
 */
package app.predictions.ui

import app.betting.PredictionFilter
import app.betting.PredictionStatus
import app.betting.VotesHistoryFilter
import app.filters.ContentSwitcherItem

class FilterUiMapper() {

    fun toFilterModels(
        filters: List<PredictionFilter>,
        previousFilterType: PredictionStatus?
    ): List<ContentSwitcherItem> {
        return filters.map {
            // A previous selection overrides each filter's own flag. With MISSED stored, only the
            // filter whose id equals MISSED is selected. With none stored, isSelected is kept as
            // received.
            val isSelected = previousFilterType?.let { previousFilter ->
                it.id == previousFilter
            } ?: it.isSelected
            ContentSwitcherItem(
                id = it.id.toString(),
                text = it.text,
                isSelected = isSelected,
                hasIndicator = false,
            )
        }
    }

    /**
     * Initial filters already carry string ids, so every field is copied as is.
     */
    fun toInitialFilterModels(filters: List<VotesHistoryFilter>): List<ContentSwitcherItem> {
        return filters.map {
            ContentSwitcherItem(
                id = it.id,
                text = it.text,
                isSelected = it.isSelected,
                hasIndicator = false,
            )
        }
    }
}
