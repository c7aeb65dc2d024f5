/*
 * Turns a SoccerPreview into the screen's UI model. Both methods first map the dashboard views
 * into day configurations, then derive the calendar items from those configurations, so both lists
 * keep the same order. The selected item is the first calendar item flagged as selected, or null
 * if none is. toUiModel keeps whatever selection the calendar mapper produced, while
 * toUiModelForDate replaces it by comparing dates.
 */
package app.soccer.preview

import app.betting.SoccerPreview
import app.soccer.model.SoccerConfigurationUiModel as SoccerPreviewUiModel

class SoccerPreviewUiMapper(
    private val dashboardViewListUiMapper: DayViewListMapper,
) {

    fun toUiModel(soccerPreview: SoccerPreview): SoccerPreviewUiModel {
        val dayViewConfigurations = dashboardViewListUiMapper.mapDashboardViews(soccerPreview.dashboardViews)
        val calendarItems = dashboardViewListUiMapper.mapDayViewConfigurations(dayViewConfigurations)
        return SoccerPreviewUiModel(
            soccerPreview.targetGroup,
            dayViewConfigurations,
            soccerPreview.leagueName,
            calendarItems,
            calendarItems.firstOrNull { it.isSelected },
            soccerPreview.matchViewUrl,
            soccerPreview.message,
        )
    }

    fun toUiModelForDate(soccerPreview: SoccerPreview, date: String): SoccerPreviewUiModel {
        // Only the calendar item of the given date is marked as selected
        val dayViewConfigurations = dashboardViewListUiMapper.mapDashboardViews(soccerPreview.dashboardViews).map {
            // The comparison is exact string equality, so when no itemId equals date, every item
            // is deselected and the selected slot becomes null.
            it.copy(calendar = it.calendar.copy(isSelected = it.calendar.itemId == date))
        }
        // This runs after the reselection so the calendar items carry the updated isSelected
        // flags.
        val calendarItems = dashboardViewListUiMapper.mapDayViewConfigurations(dayViewConfigurations)
        return SoccerPreviewUiModel(
            soccerPreview.targetGroup,
            dayViewConfigurations,
            soccerPreview.leagueName,
            calendarItems,
            calendarItems.firstOrNull { it.isSelected },
            soccerPreview.matchViewUrl,
            soccerPreview.message,
        )
    }
}
